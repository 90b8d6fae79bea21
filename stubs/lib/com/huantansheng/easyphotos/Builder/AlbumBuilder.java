/*
 * Part of the EasyPhotos stand-in (see com.huantansheng.easyphotos.EasyPhotos): the album starts
 * the platform's image picker and copies the picked image into a file; the camera starts the
 * platform's capture intent writing into a file shared through the FileProvider authority.
 * Either reports the file's path to the SelectCallback, or onCancel when nothing came back.
 */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {

    private final FragmentActivity activity;
    private final boolean camera;
    private String fileProviderAuthority;

    public AlbumBuilder(FragmentActivity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public void start(SelectCallback callback) {
        File dir = new File(activity.getCacheDir(), "easyPhotos");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent;
        if (camera) {
            Uri output = FileProvider.getUriForFile(activity, fileProviderAuthority, file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        }
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> started = activity.getActivityResultRegistry().register(
                "easyPhotos" + file.getName(), new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK && (camera || copy(result.getData(), file))
                            && file.length() > 0) {
                        ArrayList<Photo> photos = new ArrayList<>();
                        photos.add(new Photo(file.getPath()));
                        // The result is always one photo, with isOriginal false; the real
                        // EasyPhotos album can return several chosen photos.
                        callback.onResult(photos, false);
                    } else {
                        callback.onCancel();
                    }
                });
        launcher[0] = started;
        started.launch(intent);
    }

    /** Copies the picked image into the file; false when there is none. */
    private boolean copy(Intent data, File file) {
        if (data == null || data.getData() == null) {
            return false;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
