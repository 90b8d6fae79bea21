package com.xy.xsy.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.xy.xsy.BaseApplication;

import java.util.UUID;

/**
 * The device's id sent with a payment: the system's ANDROID_ID, or, where the device has none, a
 * random id made once and kept in the app's store.
 */
public class DeviceIDUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null or empty on some devices, hence the stored fallback.
        if (TextUtils.isEmpty(id)) {
            id = BaseApplication.getInstance().get("device_id", "");
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString();
                // Stored under "device_id", so later calls return the same id instead of a new
                // random one.
                BaseApplication.getInstance().set("device_id", id);
            }
        }
        return id;
    }
}
