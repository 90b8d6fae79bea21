/*
 * Keeps one form post's state across calls and needs a set order: InitHttpUrl and
 * setNameValuePairs store the target and fields, setHttpEntity builds the body, then
 * PostandResponse sends it and blocks the calling thread until the reply. breakOff acts on the
 * call that PostandResponse stored last.
 */
package com.drabetec.util.http;

import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** One form post at a time to a URL, answered as text; the values come URL-encoded already. */
public class HttpConnection {
    private final OkHttpClient mClient;
    private String mUrl;
    private List<BasicNameValuePair> mPairs;
    private FormBody mBody;
    private Call mCall;

    public HttpConnection(OkHttpClient client) {
        mClient = client;
    }

    public void InitHttpUrl(String url) {
        mUrl = url;
    }

    public void setNameValuePairs(List<BasicNameValuePair> pairs) {
        mPairs = pairs;
    }

    public boolean setHttpEntity() {
        FormBody.Builder builder = new FormBody.Builder();
        // setNameValuePairs must run first, because a null list throws here.
        for (BasicNameValuePair pair : mPairs) {
            builder.addEncoded(pair.getName(), pair.getValue());
        }
        mBody = builder.build();
        // Always returns true. A failure shows up only as an exception from the builder.
        return true;
    }

    /** The reply's text, or null when the post fails. */
    public String PostandResponse() {
        mCall = mClient.newCall(new Request.Builder().url(mUrl).post(mBody).build());
        // try-with-resources closes the response after its body is read. Any non-2xx status also
        // gives null.
        try (Response response = mCall.execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void breakOff() {
        // Cancelling a call in flight makes execute throw an IOException, so the blocked
        // PostandResponse returns null.
        if (mCall != null) mCall.cancel();
    }
}
