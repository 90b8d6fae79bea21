/*
 * Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: only the members the app calls,
 * over OkHttp 3. Callbacks arrive on the main thread, as OkGo delivers them.
 *
 * Setting: the system property "okgo.server" (for example http://127.0.0.1:8080), when set,
 * replaces the scheme, host and port of every request; path and query are kept.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
