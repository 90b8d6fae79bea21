package com.drabetec.util.http;

import okhttp3.OkHttpClient;

/** The one HTTP client of the capture chain's own server calls. */
public class HttpConnectionManager {
    /**
     * One shared client, so every call reuses the same connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getHttpClient() {
        return CLIENT;
    }
}
