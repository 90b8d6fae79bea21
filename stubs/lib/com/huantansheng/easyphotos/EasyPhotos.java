/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos, not served): the album and the camera
 * the app opens, over the platform's image pick and capture intents (see AlbumBuilder).
 */
package com.huantansheng.easyphotos;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        // Ignores isShowCamera, useWidth and imageEngine, unlike EasyPhotos.
        return new AlbumBuilder(activity, false);
    }

    public static AlbumBuilder createCamera(FragmentActivity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true);
    }

    /** EasyPhotos preloads its own album here; the platform's picker loads its own images. */
    public static void preLoad(Context context) {
    }
}
