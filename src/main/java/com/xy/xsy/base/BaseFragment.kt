/*
 * Lets fragments supply their view through initLayout(), returned from onCreateView, and run setup
 * in init(), which is called from onActivityCreated once that view exists and the host activity is
 * created.
 */
package com.xy.xsy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseFragment : Fragment() {

    private lateinit var mTipDialog: QMUITipDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?
                              , savedInstanceState: Bundle?): View? {
        return initLayout()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    abstract fun initLayout(): View?
    abstract fun init()
    private fun initDialog(): QMUITipDialog {
        // Uses the fragment's context, so this only yields a dialog while the fragment is
        // attached.
        mTipDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍等...")
                .create()
        mTipDialog.setCancelable(false)
        mTipDialog.setCanceledOnTouchOutside(false)
        return mTipDialog
    }
}
