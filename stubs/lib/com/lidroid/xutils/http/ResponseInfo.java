/* Part of the xUtils 2 HttpUtils stand-in (see com.lidroid.xutils.HttpUtils): a finished request's result. */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
