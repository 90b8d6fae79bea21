/*
 * Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils, not served): download(url, target, ...)
 * fetches the URL with OkHttp into the target file on a worker thread and reports to the callback
 * on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(final String url, final String target, boolean autoResume, boolean autoRename,
                         final RequestCallBack<File> callBack) {
        // autoResume and autoRename are ignored, so the whole file is always fetched into target;
        // xUtils 2 can resume and rename.
        callBack.onStart();
        new Thread(() -> {
            File file = new File(target);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new HttpException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        final long done = current;
                        main.post(() -> callBack.onLoading(Math.max(total, done), done, false));
                    }
                }
                main.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
            } catch (Exception e) {
                final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e.getMessage());
                main.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        }).start();
    }
}
