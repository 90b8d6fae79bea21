package com.drabetec.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The capture chain's open screens, so that it can close them all. */
public class App {
    public static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void ExitApp() {
        // Iterates over a copy, so the removals in BaseActivity.onDestroy cannot disturb the loop.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }
}
