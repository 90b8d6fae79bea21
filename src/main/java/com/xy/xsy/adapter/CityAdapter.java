/*
 * Fills NameRowAdapter's province_item rows from CityResponseDTO items, giving getName() as the
 * text each row's tv_name shows.
 */
package com.xy.xsy.adapter;

import android.content.Context;

import com.xy.xsy.Bean.CityResponseDTO;

import java.util.List;

/**
 * City or county rows showing each one's name.
 */
public class CityAdapter extends NameRowAdapter<CityResponseDTO> {

    public CityAdapter(Context context, List<CityResponseDTO> list) {
        super(context, list);
    }

    @Override
    String nameOf(CityResponseDTO item) {
        return item.getName();
    }
}
