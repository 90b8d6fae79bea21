package com.drabetec.instance;

import com.xy.xsy.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps a copy of a check's data in the app's external files, for looking into a check. */
public class SaveTestPhotoInstance {
    private static final SaveTestPhotoInstance INSTANCE = new SaveTestPhotoInstance();

    public static SaveTestPhotoInstance getInstance() {
        return INSTANCE;
    }

    public void saveTestData(byte[] data, String name) throws IOException {
        // A file with the same name is overwritten. The stream is closed even when the write
        // fails.
        try (FileOutputStream out = new FileOutputStream(new File(BaseApplication.getInstance().getExternalFilesDir(null), name))) {
            out.write(data);
        }
    }
}
