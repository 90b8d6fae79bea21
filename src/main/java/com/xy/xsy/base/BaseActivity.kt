/*
 * Gives activities a shared setup: onCreate initializes Fresco, sets the layout from initLayout(),
 * makes the status bar translucent, fills context, resource, TAG and a non-cancelable loading tip
 * dialog, then calls the subclass's init(). It also offers helpers for toasting server errors,
 * reading string resources and a spinner ProgressDialog, which initProgress() must create before
 * the show or close helpers are used.
 */
package com.xy.xsy.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.facebook.drawee.backends.pipeline.Fresco
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.xsy.utils.ToastUtil

abstract class BaseActivity : AppCompatActivity() {

    lateinit var context: Activity
        protected set

    lateinit var progressDlg: ProgressDialog
    val builder: ProgressDialog get() = progressDlg

    lateinit var resource: Resources


    lateinit var TAG: String

    lateinit var mTipDialog: QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresco is initialized before setContentView so Fresco views in the layout can be
        // inflated; initLayout() runs here too, before the lateinit fields below are set, so it
        // must not read them.
        Fresco.initialize(this)
        setContentView(initLayout())
        QMUIStatusBarHelper.translucent(this)
        context = this@BaseActivity
        resource = getApplicationContext().getResources()
        TAG = localClassName
        initDialog()

        // Called last so subclasses can use context, resource, TAG and mTipDialog inside init().
        init()

    }

    private fun initDialog(): QMUITipDialog {
        mTipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍等...")
                .create()
        mTipDialog.setCancelable(false)
        mTipDialog.setCanceledOnTouchOutside(false)
        return mTipDialog
    }

    /**
     * e 从服务器访问返回异常信息
     * dialog 当前界面显示的dialog
     */
    fun showErrorInfo(e: Exception, dialog: QMUITipDialog) {
        try {
            dialog.dismiss()
            // Picks the message by matching the exception's string form: a SocketTimeoutException
            // gives the timeout toast, anything else the general connection-error toast.
            if (e.toString().contains("java.net.SocketTimeoutException")) {
                ToastUtil.ToastShort(context, "服务器连接超时，请稍后再试！")
            } else {
                ToastUtil.ToastShort(context, "服务器连接异常，请稍后再试！")
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * 返回strings资源文件的值
     */
    fun getLabel(id: Int): String {
        return resource.getString(id)
    }

    fun showProgressDialog(text: String, cancelable: Boolean) {
        // 通过runOnUiThread()方法回到主线程处理逻辑
        this.runOnUiThread {
            builder.setCancelable(cancelable)
            builder.setMessage(text)
            builder.show()
            builder.setOnDismissListener {
            }
        }

    }

    fun closeProgressDialog() {
        builder.dismiss()
    }

    fun initProgress() {
        progressDlg = ProgressDialog(context)
        progressDlg.setMessage("正在上传数据，请勿操作...")
        progressDlg.isIndeterminate = true
        progressDlg.setCancelable(false)
        progressDlg.setCanceledOnTouchOutside(false)
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    }

    abstract fun initLayout(): Int
    abstract fun init()
}
