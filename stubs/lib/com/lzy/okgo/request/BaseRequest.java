/* Part of the OkGo 2.x stand-in (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<T, R extends BaseRequest> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    BaseRequest(String url) {
        this.url = url;
    }

    /** isReplace as OkGo has it, always true here: a key holds one value. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    /** The URL the request goes to: the given one, or on the server that "okgo.server" names. */
    protected HttpUrl target() {
        HttpUrl given = HttpUrl.get(url);
        String server = System.getProperty("okgo.server");
        if (server == null || server.isEmpty()) {
            return given;
        }
        HttpUrl base = HttpUrl.get(server);
        return given.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    protected abstract Request buildRequest();

    /** Generic in the callback's type, as OkGo 2.x is: Java's untyped OkGo.post(url) takes a StringCallback too. */
    public <C> void execute(final AbsCallback<C> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body().string();
                MAIN.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(callback.convertSuccess(body), call, response);
                    } else {
                        callback.onError(call, response, new IllegalStateException("HTTP " + response.code()));
                    }
                });
            }
        });
    }
}
