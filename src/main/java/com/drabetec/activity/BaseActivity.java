package com.drabetec.activity;

import android.app.Activity;
import android.os.Bundle;

import com.drabetec.util.App;

/** The capture chain's screens: each is known to App while it lives. */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that App.ExitApp can finish this screen together with the rest of the
        // chain.
        App.ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        App.ACTIVITIES.remove(this);
        super.onDestroy();
    }
}
