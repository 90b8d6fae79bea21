package com.fenvatia.cc.bank.card.controler;

import android.content.Context;

/**
 * The screen a DemoPresenter reports its progress and result to.
 */
public interface DemoView {

    /**
     * The screen's own Context, which the presenter works with.
     */
    Context getActiviti();

    void setMessage(String message);
}
