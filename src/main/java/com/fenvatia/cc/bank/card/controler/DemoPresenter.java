package com.fenvatia.cc.bank.card.controler;

/**
 * The batch recognition test (DemoPresenterImp) as its view drives it.
 */
public interface DemoPresenter {

    /**
     * Set the view before startTest; progress and result are reported to it.
     */
    void setDemoView(DemoView demoView);

    void startTest();

    boolean isRecorgnize();
}
