package com.xy.xsy.Bean;

/**
 * The envelope the app posts as requestData: {"data": the request DTO}.
 */
public class BaseRequestBean<T> {

    /**
     * Serialized under the key "data", so the field name must stay as it is.
     */
    private T data;

    public BaseRequestBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
