/*
 * Reads and writes through the default shared preferences on every call and caches nothing. The
 * capture settings use keys from string resources and are stored as strings, while the login data
 * uses literal keys.
 */
package com.drabetec.instance;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.drabetec.R;
import com.drabetec.util.Check;
import com.xy.xsy.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The capture chain's settings and the remembered entries, in the app's default preferences (the
 * ones the settings screen writes).
 */
public class SharedPrefCfgInstance {
    private static final SharedPrefCfgInstance INSTANCE = new SharedPrefCfgInstance();

    public static SharedPrefCfgInstance getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    private String setting(int keyId, String defaultValue) {
        // Each setting is read as a string under the key its resource names.
        return prefs().getString(BaseApplication.getInstance().getString(keyId), defaultValue);
    }

    public String getUserName() {
        return prefs().getString("user_name", "");
    }

    public String getUserIdcard() {
        return prefs().getString("user_idcard", "");
    }

    public void setLoginInfo(String name, String idcard) {
        prefs().edit().putString("user_name", name).putString("user_idcard", idcard).apply();
    }

    public boolean isRemLogin() {
        return prefs().getBoolean("rem_login", true);
    }

    public void setRemLogin(boolean remember) {
        prefs().edit().putBoolean("rem_login", remember).apply();
    }

    /** The history, newest first, each entry once, joined by ",". */
    public String getLoginHis() {
        return prefs().getString("login_his", "");
    }

    /**
     * The new entry goes first, followed by the older entries that differ from it, so a repeated
     * entry moves to the front instead of appearing twice. For example, a history of "b,a" plus
     * entry "a" becomes "a,b".
     */
    public void setLoginHis(String entry) {
        List<String> history = new ArrayList<>();
        history.add(entry);
        // An empty history would split into one empty string and store "a," for entry "a". This
        // check keeps that empty entry out.
        if (!Check.IsStringNULL(getLoginHis())) {
            for (String old : getLoginHis().split(",")) {
                if (!old.equals(entry)) history.add(old);
            }
        }
        // apply writes in the background, but later reads in this process already see the new
        // value.
        prefs().edit().putString("login_his", TextUtils.join(",", history)).apply();
    }

    public String getProjectLicense() {
        return setting(R.string.project_id_key, "");
    }

    public String getServHttpProjectUrl() {
        return setting(R.string.server_address_key, "");
    }

    public int getActionCount() {
        // The value is parsed each time and falls back to "3" when unset. A value that is not a
        // number throws NumberFormatException.
        return Integer.parseInt(setting(R.string.action_count_options_key, "3"));
    }

    public int getDiffLevel() {
        return Integer.parseInt(setting(R.string.difficulty_level_options_key, "1"));
    }
}
