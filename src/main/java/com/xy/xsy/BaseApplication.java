package com.xy.xsy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's Application: one instance, and a small key-value store that keeps the merchant's
 * session values (business_number, phone, consolidatedSwitch ...) in SharedPreferences.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getInstance returns null before onCreate runs, for example from a
        // ContentProvider created earlier.
        instance = this;
        preferences = getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void set(String key, String value) {
        // apply writes to disk in the background, but the new value reads back from memory at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
