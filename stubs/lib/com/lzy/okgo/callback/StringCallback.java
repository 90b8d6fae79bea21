/* Part of the OkGo 2.x stand-in (see com.lzy.okgo.OkGo): a callback that receives the body as text. */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(String body) {
        return body;
    }
}
