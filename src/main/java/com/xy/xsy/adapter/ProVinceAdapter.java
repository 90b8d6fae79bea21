/*
 * Fills NameRowAdapter's province_item rows from ProvinceResponseDTO items, giving
 * getProvinceName() as the text each row's tv_name shows.
 */
package com.xy.xsy.adapter;

import android.content.Context;

import com.xy.xsy.Bean.ProvinceResponseDTO;

import java.util.List;

/**
 * Province rows showing each province's name.
 */
public class ProVinceAdapter extends NameRowAdapter<ProvinceResponseDTO> {

    public ProVinceAdapter(Context context, List<ProvinceResponseDTO> list) {
        super(context, list);
    }

    @Override
    String nameOf(ProvinceResponseDTO item) {
        return item.getProvinceName();
    }
}
