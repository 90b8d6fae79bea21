package com.xy.xsy.activity;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xy.xsy.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Base of the merchant-join screens: each screen sets its own layout in onCreate, sends its
 * requests in requestData, and hands every reply to handleResponse, which passes a good one
 * (code "0000") to the screen's processBusinessWork and shows the server's msg for any other.
 */
public abstract class BaseJoinActivity extends AppCompatActivity {

    /**
     * Created on first use and then reused, so every show and dismiss act on one dialog.
     */
    private QMUITipDialog tipDialog;

    public abstract void initView();

    public abstract void requestData(int type, String... param) throws IOException;

    /** The screen's check of what the user entered before a request; true when it may go. */
    public abstract boolean filter();

    public abstract Dialog getDialog();

    public abstract void processBusinessWork(Activity activityPro, JSONObject resulte, int flag, String... param) throws IOException, JSONException;

    /** The loading tip shown while a request runs. */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("请稍等...")
                    .create();
        }
        return tipDialog;
    }

    public void handleResponse(Activity activity, String result, int flag) {
        try {
            JSONObject json = new JSONObject(result);
            // Only "0000" counts as success. A missing code reads as "" through optString and ends
            // in the msg toast.
            if ("0000".equals(json.optString("code"))) {
                // flag passes through unchanged so the screen can tell which request replied; no
                // extra params are given.
                processBusinessWork(activity, json, flag);
            } else {
                ToastUtil.ToastShort(activity, json.optString("msg"));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ToastUtil.ToastShort(activity, "数据异常");
        }
    }
}
