/*
 * Collects the permissions not yet granted. If none are missing it starts PictureUploadActivity at
 * once; otherwise it requests the missing ones with request code 0. The result arrives in the
 * activity's onRequestPermissionsResult, where hasAllPermissionGranted judges it. After a refusal,
 * the dialog offers leaving through the caller's listener or opening the app's system settings
 * page.
 */
package com.drabetec.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xy.xsy.activity.PictureUploadActivity;

import java.util.ArrayList;
import java.util.List;

/** Asks for the permissions a check needs, and once they are granted starts its first screen. */
public class CheckPermServer {
    /** The ID-card and liveness capture: the camera, and storage for the check's data. */
    public static final String[] PERMISSION_BODY = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Activity mActivity;
    private final DialogInterface.OnClickListener mOnRefused;

    public CheckPermServer(Activity activity, DialogInterface.OnClickListener onRefused) {
        mActivity = activity;
        mOnRefused = onRefused;
    }

    /**
     * Works on the activity passed in, not on the one given to the constructor, which only the
     * dialog uses.
     */
    public void permissionSet(Activity activity, String[] permissions) {
        // Only the permissions still missing are requested. For example, with the camera already
        // granted, only storage is asked for.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            activity.startActivity(new Intent(activity, PictureUploadActivity.class));
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
        }
    }

    /**
     * An empty grantResults array counts as all granted, because the loop never finds a refusal.
     */
    public boolean hasAllPermissionGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user has to choose one of its two buttons. The
        // negative button runs the caller's listener as it is.
        new AlertDialog.Builder(mActivity).setTitle("提示")
                .setMessage("缺少相机或存储权限，无法检测。请在设置中打开所需权限。")
                .setNegativeButton("退出", mOnRefused)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system's details page for this app's package, where the user
                        // can grant the permissions by hand.
                        mActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + mActivity.getPackageName())));
                    }
                }).setCancelable(false).show();
    }
}
