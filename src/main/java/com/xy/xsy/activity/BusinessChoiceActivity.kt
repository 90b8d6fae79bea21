/*
 * Lets a merchant pick a default resource pool (a "business") to follow. The merchant narrows a
 * server-side pool search by province, city, area, industry (mcc) and typed text, and tapping a
 * result makes it the followed one. Province, city, area and industry lists are fetched on demand
 * and shown in bottom sheets. Each pick stores a code in a shared field, and the later levels are
 * fetched with the earlier code, so a tap on a higher level clears the lower ones. init wires the
 * views, loads the followed entry and a location-based default list, and seeds the codes from
 * stored values. The shared mTipDialog is shown before most requests and dismissed in their
 * callbacks.
 */
package com.xy.xsy.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.AreaBean
import com.xy.xsy.Bean.FocusBean
import com.xy.xsy.Bean.MccBean
import com.xy.xsy.Bean.OrderBean
import com.xy.xsy.Bean.OrderCityBean
import com.xy.xsy.Bean.OrderProvinceBean
import com.xy.xsy.Bean.PoolBean
import com.xy.xsy.R
import com.xy.xsy.adapter.FocusAdapter
import com.xy.xsy.adapter.PoolAdapter
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.ToastUtil

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

/**
 * The activity itself is the click listener for the views, the item listener for both list
 * adapters and the global layout listener. A single onItemClick(id, name) satisfies both adapter
 * interfaces, so taps on default rows and on search rows take the same follow path.
 */
class BusinessChoiceActivity : BaseActivity(), View.OnClickListener, FocusAdapter.ItemClickListener, PoolAdapter.ItemClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Assigned only when the province request succeeds. The province sheet's click handler reads
     * it, and that handler exists only after the assignment, so it never sees it uninitialised.
     */
    lateinit var provinceList: List<OrderProvinceBean.ResponseBean>
    /**
     * These codes and mccCode hold the current filter picks, with an empty string meaning not
     * chosen. getCity and getArea refuse to run while their parent code is empty, and
     * getSearchResourcePool sends all of them as they are.
     */
    var provinceCode = "";
    var areaCode = "";
    var cityCode = "";
    var mccCode = "";
    /**
     * Refreshed from the trimmed search box text at the start of every search and sent as the
     * mccNum parameter. For example, typing "  abc " sends "abc".
     */
    private var mccNum = ""

    private var directPoolNum = ""

    /**
     * Runs on each layout pass of the tree until removed. It waits for order_list to reach a
     * non-zero height, which happens once an adapter's rows are laid out. It then unregisters
     * itself, so it acts once, and closes both the progress dialog and the tip dialog left open by
     * the startup requests.
     */
    override fun onGlobalLayout() {
        val recyclerView = findViewById<RecyclerView>(R.id.order_list)
        if (recyclerView.height != 0) {
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            closeProgressDialog()
            mTipDialog.dismiss()
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_business_choice
    }

    /**
     * Both adapters route row taps here. An empty id only shows a toast and sends nothing.
     * Otherwise it posts the stored merchant number with the row id as bussId, and on success it
     * re-runs getFocused so the followed card shows the new choice.
     */
    override fun onItemClick(id: String, name: String) {
        if (id.length == 0) {
            ToastUtil.ToastShort(context, "资源池编号为空")
        } else {
            mTipDialog.show()

            OkGo.post<String>("http://billing.example/customBilling/setDefaultMerchant.action")
                    .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                    .params("bussId", id)
                    .execute(object : StringCallback() {
                        override fun onSuccess(t: String, call: Call?, response: Response?) {
                            mTipDialog.dismiss()
                            LogUtils.d("关注结果" + t)
                            // A body that is not JSON goes to showErrorInfo and returns before any
                            // field is read.
                            val jsonObject = try {
                                JSONObject(t)
                            } catch (e: Exception) {
                                showErrorInfo(e, mTipDialog)
                                return
                            }
                            // This call checks a "flag" field, while the other requests check
                            // "code". When it is not "0000", the raw flag value itself is shown as
                            // the toast text.
                            if (jsonObject.getString("flag") == "0000") {

                                getFocused()

                                ToastUtil.ToastShort(context, "已关注")
                            } else {
                                ToastUtil.ToastShort(context, jsonObject.getString("flag"))
                            }
                        }

                        override fun onError(call: Call?, response: Response?, e: Exception?) {
                            super.onError(call, response, e)
                            showErrorInfo(e!!, mTipDialog)
                        }
                    })
        }
    }

    /**
     * One handler for every registered view, dispatched on view id. Ids not listed here are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back -> {
                finish()
            }
            // The city and area lists depend on the province, so their codes and labels are
            // cleared before the province sheet is loaded. provinceCode keeps its old value until
            // a new province is picked from the sheet.
            R.id.tV_province -> {
                cityCode = ""
                findViewById<TextView>(R.id.tV_city).text = cityCode
                areaCode = ""
                findViewById<TextView>(R.id.tv_area).text = areaCode
                getProvince()
            }
            R.id.tv_area -> getArea()
            // A new city invalidates the area, so only the area is cleared. The province stays as
            // it was.
            R.id.tV_city -> {
                areaCode = ""
                findViewById<TextView>(R.id.tv_area).text = areaCode
                getCity()
            }
            // Success is judged by "0000" appearing anywhere in the raw body rather than by a
            // parsed field. On success the followed card is hidden and the empty hint shown
            // directly, without calling getFocused again.
            R.id.tv_cancel -> {
                //取消关注
                mTipDialog.show()

                OkGo.post<String>("http://billing.example/customBilling/cancelDefaultMerchant.action")
                        .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                        .params("telephone", "android")
                        .execute(object : StringCallback() {
                            override fun onSuccess(s: String, call: Call, response: Response) {
                                LogUtils.d(s)
                                mTipDialog.dismiss()
                                if (s.contains("0000")) {
                                    ToastUtil.ToastShort(context, "已取消")
                                    findViewById<RelativeLayout>(R.id.ll_focused).visibility = View.GONE
                                    findViewById<TextView>(R.id.tv_none).visibility = View.VISIBLE
                                } else {
                                    ToastUtil.ToastShort(context, "取消失败")
                                }
                            }

                            override fun onError(call: Call?, response: Response?, e: Exception?) {
                                super.onError(call, response, e)
                                showErrorInfo(e!!, mTipDialog)
                            }
                        })
            }

            R.id.tv_mcc -> {
                getMcc()
            }
            // Opens the fee screen with no extras, so it does not depend on any filter chosen
            // here.
            R.id.ll_fee -> {
                startActivity(Intent(context, BusinessFeeActivity::class.java))
            }
        }
    }

    /**
     * Fetches the industry list and shows its names in a bottom sheet. The sheet position indexes
     * mccList directly, so items must be added in list order for a tap to map to the right code.
     */
    private fun getMcc() {
        mTipDialog.show()
        OkGo.post<String>("http://billing.example/customBilling/mcc.action")
                .params("telephone", "android")
                .execute(object : StringCallback() {
                    override fun onSuccess(t: String, call: Call?, response: Response?) {
                        mTipDialog.dismiss()
                        LogUtils.d(t)
                        val mccBean = try {
                            Gson().fromJson(t, MccBean::class.java)
                        } catch (e: Exception) {
                            showErrorInfo(e, mTipDialog)
                            return
                        }
                        // A non-"0000" code shows the server's msg. An empty list with a "0000"
                        // code shows a separate "no industry" toast.
                        if (mccBean.code == "0000") {
                            val mccList = mccBean.response
                            if (mccList.isNotEmpty()) {
                                val builder = QMUIBottomSheet.BottomListSheetBuilder(context)
                                for (i in 0 until mccList.size) {
                                    builder.addItem(mccList[i].mccName)
                                }
                                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                                    dialog.dismiss()
                                    mccCode = mccList[position].mccCode
                                    findViewById<TextView>(R.id.tv_mcc).text = mccList[position].mccName
                                    // An industry picked before any province is only stored, and
                                    // later searches then include it. With a province set, the
                                    // pick searches at once.
                                    if (provinceCode.isNotEmpty()) {
                                        getSearchResourcePool()
                                    }
                                }.build().show()
                            } else {
                                ToastUtil.ToastShort(context, "没有查询到行业类型")
                            }
                        } else {
                            ToastUtil.ToastShort(context, mccBean.msg)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mTipDialog)
                    }

                })
    }

    /**
     * Loads the default tied to the merchant's location. It fills the province and city labels
     * and, if any pools come back, lists them with a FocusAdapter. It does not change provinceCode
     * or cityCode, which init takes from the stored provinceCity value.
     */
    private fun getDefaultValue() {
        mTipDialog.show()
        OkGo.post<String>("http://billing.example/customBilling/locationResourcePool.action")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .params("telephone", "android")
                .execute(object : StringCallback() {
                    // Besides the error info, this also closes the progress dialog, which
                    // otherwise would be closed only by onGlobalLayout once the list has content.
                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mTipDialog)
                        closeProgressDialog()
                    }

                    override fun onSuccess(s: String, call: Call, response: Response) {
                        // Any exception from dismissing the dialog is swallowed, so the response
                        // is still parsed and shown.
                        try {
                            mTipDialog.dismiss()
                        } catch (e: Exception) {

                        }
                        LogUtils.d(s)
                        try {
                            val orderBean = Gson().fromJson(s, OrderBean::class.java)

                            // Each label has its own try. If the response has no province object,
                            // reading its name throws, and the label is blanked without affecting
                            // the city label or the pool list.
                            try {
                                findViewById<TextView>(R.id.tV_province).text = orderBean.province.provinceName

                            } catch (e: Exception) {
                                findViewById<TextView>(R.id.tV_province).text = ""
                            }

                            try {
                                findViewById<TextView>(R.id.tV_city).text = orderBean.city.name

                            } catch (e: Exception) {
                                findViewById<TextView>(R.id.tV_city).text = ""
                            }



                            // With an empty pool list no adapter is set and order_list keeps what
                            // it had. The adapter is built on a worker thread, but it is attached
                            // through runOnUiThread because views may only be changed on the main
                            // thread. Its taps go to this activity's onItemClick.
                            if (orderBean.resourcePool.isNotEmpty()) {
                                //设置默认资源池
                                Thread(object : Runnable {
                                    override fun run() {

                                        val orderAdapter = FocusAdapter(context, orderBean.resourcePool, orderBean.province, orderBean.city)
                                        orderAdapter.mItemClickListener = this@BusinessChoiceActivity

                                        runOnUiThread {
                                            findViewById<RecyclerView>(R.id.order_list).adapter = orderAdapter
                                        }
                                    }

                                }).start()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.ToastShort(context, "获取默认资源池失败")
                            closeProgressDialog()
                            mTipDialog.dismiss()
                        }
                    }
                })
    }

    /**
     * Areas are fetched by cityCode, so it stops with a toast until a city is chosen. Picking an
     * area stores areaCode, shows its name and starts a search right away.
     */
    private fun getArea() {
        if (cityCode.length == 0) {
            ToastUtil.ToastShort(context, "请先选择城市")
            return
        }
        mTipDialog.show()
        OkGo.post<String>("http://billing.example/customBilling/area.action")
                .params("telephone", "android")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .params("cityCode", cityCode)
                .execute(object : StringCallback() {
                    override fun onSuccess(t: String, call: Call?, response: Response?) {
                        mTipDialog.dismiss()
                        LogUtils.d(t)
                        val areaBean = try {
                            Gson().fromJson(t, AreaBean::class.java)
                        } catch (e: Exception) {
                            showErrorInfo(e, mTipDialog)
                            return
                        }

                        // Only code "0000" shows the sheet; any other code shows the server's msg.
                        // An empty list shows a "no data" toast instead of an empty sheet.
                        if (areaBean.code == "0000") {
                            val areaList = areaBean.response
                            if (areaList.isEmpty()) {
                                ToastUtil.ToastShort(context, "没有查询到数据")
                            } else {
                                val builder = QMUIBottomSheet.BottomListSheetBuilder(context)

                                for (i in 0 until areaList.size) {
                                    builder.addItem(areaList[i].area)
                                }

                                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                                    dialog.dismiss()
                                    areaCode = areaList[position].areaCode
                                    findViewById<TextView>(R.id.tv_area).text = areaList[position].area

                                    LogUtils.d("区编码--" + areaList[position].citycode)

                                    getSearchResourcePool()
                                }.build().show()
                            }
                        } else {
                            ToastUtil.ToastShort(context, areaBean.msg)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mTipDialog)
                    }
                })
    }

    /**
     * Cities are fetched by provinceCode, so it stops with a toast until a province is chosen.
     * Picking a city stores cityCode and searches at once, with areaCode already cleared by the
     * city tap in onClick.
     */
    private fun getCity() {
        if (provinceCode.length == 0) {
            ToastUtil.ToastShort(context, "请先选择省份")
            return
        }
        mTipDialog.show()
        OkGo.post<String>("http://billing.example/customBilling/city.action")
                .params("telephone", "android")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .params("province", provinceCode)
                .execute(object : StringCallback() {
                    override fun onSuccess(t: String, call: Call?, response: Response?) {
                        mTipDialog.dismiss()
                        LogUtils.d(t)
                        val orderCityBean = try {
                            Gson().fromJson(t, OrderCityBean::class.java)
                        } catch (e: Exception) {
                            showErrorInfo(e, mTipDialog)
                            return
                        }
                        if (orderCityBean.code == "0000") {
                            val orderList = orderCityBean.response
                            if (orderList.isEmpty()) {
                                ToastUtil.ToastShort(context, "没有查询到数据")
                            } else {
                                val builder = QMUIBottomSheet.BottomListSheetBuilder(context)

                                for (i in 0 until orderList.size) {
                                    builder.addItem(orderList[i].name)
                                }

                                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                                    dialog.dismiss()
                                    cityCode = orderList[position].cityCode
                                    findViewById<TextView>(R.id.tV_city).text = orderList[position].name

                                    LogUtils.d("市编码--" + orderList[position].cityCode)

                                    getSearchResourcePool()
                                }.build().show()
                            }
                        } else {
                            ToastUtil.ToastShort(context, orderCityBean.msg)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mTipDialog)
                    }
                })

    }

    /**
     * Stores the result in provinceList so the sheet handler can map a position to a code. Unlike
     * the city, area and industry picks, choosing a province only sets the code and label and does
     * not search.
     */
    private fun getProvince() {
        mTipDialog.show()
        OkGo.post<String>("http://billing.example/customBilling/province.action")
                .params("telephone", "android")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .execute(object : StringCallback() {
                    override fun onSuccess(t: String?, call: Call?, response: Response?) {
                        mTipDialog.dismiss()
                        LogUtils.d(t)
                        val orderProvinceBean = try {
                            Gson().fromJson(t, OrderProvinceBean::class.java)
                        } catch (e: Exception) {
                            showErrorInfo(e, mTipDialog)
                            return
                        }
                        if (orderProvinceBean.code == "0000") {
                            provinceList = orderProvinceBean.response
                            if (provinceList.isEmpty()) {
                                ToastUtil.ToastShort(context, "没有查询到数据")
                            } else {
                                val builder = QMUIBottomSheet.BottomListSheetBuilder(context)

                                for (i in 0 until provinceList.size) {
                                    builder.addItem(provinceList[i].provinceName)
                                }

                                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                                    dialog.dismiss()
                                    provinceCode = provinceList[position].provinceCode

                                    findViewById<TextView>(R.id.tV_province).text = provinceList[position].provinceName

                                    LogUtils.d("省编码--" + provinceList[position].provinceCode)

                                }.build().show()
                            }
                        } else {
                            ToastUtil.ToastShort(context, orderProvinceBean.msg)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mTipDialog)
                    }
                })

    }

    /**
     * Sends all five filter codes plus the search text, so unchosen levels are sent empty. It is
     * called from city, area and industry picks and from the keyboard search action. It reads the
     * search box at call time, so typed text applies to every later search, not just keyboard
     * ones.
     */
    fun getSearchResourcePool() {
        mTipDialog.show()
        mccNum = findViewById<EditText>(R.id.et_search).text.toString().trim()

        OkGo.post<String>("http://billing.example/customBilling/resourcePool.action")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .params("provinceCode", provinceCode)
                .params("cityCode", cityCode)
                .params("areaCode", areaCode)
                .params("mccCode", mccCode)
                .params("mccNum", mccNum)
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mTipDialog)
                    }

                    // As in getDefaultValue, a failure while dismissing the dialog is ignored so
                    // the result still renders.
                    override fun onSuccess(s: String, call: Call?, response: Response?) {
                        try {
                            mTipDialog.dismiss()
                        } catch (e: Exception) {

                        }

                        LogUtils.d(s)

                        val poolBean = try {
                            Gson().fromJson(s, PoolBean::class.java)
                        } catch (e: Exception) {
                            showErrorInfo(e, mTipDialog)
                            return
                        }

                        // An empty result hides order_list and returns before an adapter is set. A
                        // non-empty one makes the list visible and replaces its adapter, including
                        // the FocusAdapter from getDefaultValue, with a PoolAdapter whose taps go
                        // to onItemClick.
                        if (poolBean.code == "0000") {
                            if (poolBean.response.isEmpty()) {
                                findViewById<RecyclerView>(R.id.order_list).visibility = View.GONE
                                ToastUtil.ToastCenter(context, "未查询到用户")
                                return
                            } else {
                                if (poolBean.response.size == 0) {
                                    ToastUtil.ToastCenter(context, "未查询到用户")
                                }
                                findViewById<RecyclerView>(R.id.order_list).visibility = View.VISIBLE

                                val adapter = PoolAdapter(context, poolBean.response)
                                adapter.mItemClickListener = this@BusinessChoiceActivity
                                findViewById<RecyclerView>(R.id.order_list).adapter = adapter
                            }
                        } else {
                            // Any code other than "0000" shows the server's msg and leaves the
                            // list as it was.
                            ToastUtil.ToastShort(context, poolBean.msg)
                        }
                    }

                })

    }

    /**
     * Order matters here. Views and listeners are wired first, then the followed-entry and
     * default-pool requests start, then the layout listener is added to close their dialogs. Last,
     * province and city labels and codes are seeded from stored values. The default-value
     * response, when it arrives, overwrites these labels but not the codes.
     */
    override fun init() {
        findViewById<TextView>(R.id.top_left).text = resource.getString(R.string.main)
        findViewById<TextView>(R.id.top_title).text = resource.getString(R.string.choice_business)

        // Sets up the progress dialog that onGlobalLayout and the getDefaultValue callbacks close
        // later.
        initProgress()

        findViewById<LinearLayout>(R.id.top_back).setOnClickListener(this)

        findViewById<TextView>(R.id.tV_province).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tV_city).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_area).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_mcc).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.ll_fee).setOnClickListener(this)

        // A vertical, non-reversed list. The same manager serves both the default and the search
        // adapters.
        findViewById<RecyclerView>(R.id.order_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Clearing the text also makes the TextWatcher below hide the icon. The explicit hide here
        // covers the same case directly.
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<EditText>(R.id.et_search).setText("")
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            }

        })
        // Keeps the delete icon in step with the box. It is visible while there is any text and
        // hidden when the box is empty.
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Only the keyboard's search action starts a search. Returning false leaves the event
        // unconsumed, so the default editor action handling still runs.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchResourcePool()
                }
                return false
            }
        })

        // getFocused does not show the tip dialog, so it runs alongside getDefaultValue, which
        // does.
        getFocused()

        getDefaultValue()

        findViewById<RecyclerView>(R.id.order_list).viewTreeObserver.addOnGlobalLayoutListener(this)

        try {
            findViewById<TextView>(R.id.tV_province).text = BaseApplication.getInstance().get("bankpro", "")
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tV_province).text = ""
        }

        try {
            findViewById<TextView>(R.id.tV_city).text = BaseApplication.getInstance().get("bankcity", "")
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tV_city).text = ""
        }

        // A stored value such as "A-B" gives provinceCode "A" and cityCode "B". A value with no
        // "-" splits into one element, so provinceCode takes the whole string, split[1] throws,
        // and the catch leaves cityCode unchanged.
        try {
            val split = BaseApplication.getInstance().get("provinceCity", "").split("-")

            provinceCode = split[0]
            cityCode = split[1]
        } catch (e: Exception) {

        }
    }

    /**
     * Fills the followed-entry card. A body containing the text "code" is read as a status reply,
     * and "0000" there means nothing is followed, so the empty hint is shown. With "code" present
     * but another value, neither view is changed. Any other body is parsed as a FocusBean and
     * shown in the card.
     */
    private fun getFocused() {
        OkGo.post<String>("http://billing.example/customBilling/searchDefaultBus.action")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .execute(object : StringCallback() {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        LogUtils.d("已关注用户 " + s)

                        if (s.contains("code")) {
                            val jsonObject = JSONObject(s)
                            if (jsonObject.getString("code") == "0000") {
                                findViewById<RelativeLayout>(R.id.ll_focused).visibility = View.GONE
                                findViewById<TextView>(R.id.tv_none).visibility = View.VISIBLE
                            }
                        } else {
                            // The card is made visible before parsing. The catch below reverts to
                            // the empty hint if the body does not parse.
                            findViewById<RelativeLayout>(R.id.ll_focused).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_none).visibility = View.GONE
                            val focusBean = try {
                                Gson().fromJson(s, FocusBean::class.java)
                            } catch (e: Exception) {
                                showErrorInfo(e, mTipDialog)
                                findViewById<RelativeLayout>(R.id.ll_focused).visibility = View.GONE
                                findViewById<TextView>(R.id.tv_none).visibility = View.VISIBLE
                                return
                            }
                            val search = focusBean.searchDefault
                            findViewById<TextView>(R.id.business_name).text = "" + search.businessName
                            findViewById<TextView>(R.id.pc).text = search.provinceName + " " + search.cityName
                            // Counts and volumes are shown in fixed phrases. For example, a
                            // countNumber of 12 reads "交易笔数：12 笔" and a volume of 300 reads
                            // "交易额：300 元".
                            findViewById<TextView>(R.id.count).text = "交易笔数：" + search.countNumber + " 笔"
                            findViewById<TextView>(R.id.money).text = "交易额：" + search.totalTransactionVolume + " 元"
                        }
                    }

                    // A failed request is shown as if nothing were followed, with the card hidden
                    // and the empty hint visible.
                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        showErrorInfo(e!!, mTipDialog)
                        findViewById<RelativeLayout>(R.id.ll_focused).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_none).visibility = View.VISIBLE
                    }
                })
    }
}
