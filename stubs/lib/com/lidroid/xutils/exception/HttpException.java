/* Part of the xUtils 2 HttpUtils stand-in (see com.lidroid.xutils.HttpUtils): a failed request. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
