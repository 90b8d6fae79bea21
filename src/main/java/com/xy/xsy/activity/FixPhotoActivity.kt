/*
 * Lets a merchant attach identity-card and bank-card photos and send them to the server. init
 * wires the title bar and the four photo frames, reads the merchant number saved under
 * "business_number" in the "login" preferences, and then loads that merchant's details with
 * getInfoData. Each frame opens a bottom sheet offering album or camera, and the picked picture
 * goes through setPhoto, which shows it and keeps it as Base64 in one of four fields chosen by a
 * slot number. The submit button requires three of those fields, posts them as JSON passed through
 * Des3Util.encode, and closes the screen when the reply code is "0000".
 */
package com.xy.xsy.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.nanchen.compresshelper.CompressHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.xy.xsy.Bean.InfoBean
import com.xy.xsy.MainActivity
import com.xy.xsy.R
import com.xy.xsy.base.BaseActivity
import com.xy.xsy.utils.BitmapUtils
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.GlideEngine
import com.xy.xsy.utils.HideNumberUtil
import com.xy.xsy.utils.ToastUtil
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.HashMap
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

class FixPhotoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Overwritten in init from the "type" intent extra. It is only compared with "login" after a
     * successful submit, to decide whether MainActivity is opened before finishing.
     */
    var type = "main"
    /**
     * Set once in init. It is sent to findByMercNum, shown in tv_merc and put into the submission
     * map. It is an empty string when the preference is missing, because getString is given "" as
     * its default.
     */
    private var mercNum = ""
    override fun init() {
        findViewById<TextView>(R.id.top_left).text = resource.getString(R.string.back)
        findViewById<LinearLayout>(R.id.top_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.top_title).text = "图片补充"
        // Callers must supply a "type" string extra; without it the !! throws and init stops here.
        type = intent!!.getStringExtra("type")!!
        mercNum = getSharedPreferences("login", Context.MODE_PRIVATE).getString("business_number", "")!!
        findViewById<FrameLayout>(R.id.fl_id_front).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_id_back).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_card_back).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_card_front).setOnClickListener(this)
        findViewById<Button>(R.id.bt_check).setOnClickListener(this)
        // A failure in preLoad is only printed, so the rest of init still runs, including the info
        // request.
        try {
            EasyPhotos.preLoad(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs last because the request sends mercNum, which has to be read from preferences
        // first.
        getInfoData()
    }

    /**
     * Shows the tip dialog and posts mercNum. It then fills the phone, ID, merchant and card text
     * views from the reply. The dialog is dismissed on both the success and the error path.
     */
    private fun getInfoData() {
        mTipDialog.show()
        OkGo.post<String>("https://api.example/merController/findByMercNum.action")
            .params("mercNum", mercNum)
            .execute(object : StringCallback() {
                override fun onSuccess(body: String, call: Call, response: Response) {
                    mTipDialog.dismiss()
                    LogUtils.d(body)
                    try {
                        // A body Gson cannot parse lands in the outer catch and shows the failure
                        // toast, leaving every view as it was.
                        var bean: InfoBean = Gson().fromJson(body, InfoBean::class.java)
                        // Any code other than "0000" shows the server's msg and returns before any
                        // view is touched.
                        if (bean.code != "0000") {
                            ToastUtil.ToastShort(context, bean.msg)
                            return
                        }
                        var data = bean.response
                        // Each field is decoded and shown in its own try. A value that fails to
                        // decode leaves only its own view unchanged, while the other views still
                        // fill.
                        try {
                            // The phone is passed through Des3Util.decode and then through
                            // hideCardNo with 3 and 4. The ID and card numbers below use 6 and 4
                            // instead.
                            findViewById<TextView>(R.id.tv_phone).text =
                                HideNumberUtil.hideCardNo(3, 4, Des3Util.decode(data.phone))
                        } catch (e: Exception) {

                        }
                        try {
                            findViewById<TextView>(R.id.tv_id).text =
                                HideNumberUtil.hideCardNo(6, 4, Des3Util.decode(data.crpIdNo))
                        } catch (e: Exception) {

                        }
                        // Shows the locally stored merchant number, not a field from the reply.
                        findViewById<TextView>(R.id.tv_merc).text = mercNum

                        try {
                            findViewById<TextView>(R.id.tv_card).text =
                                HideNumberUtil.hideCardNo(6, 4, Des3Util.decode(data.clrMerc))
                        } catch (e: Exception) {
                        }

                    } catch (e: Exception) {
                        ToastUtil.ToastShort(context, "获取失败")
                    }
                }

                // Called for network or HTTP failures. The dialog is closed and a generic toast is
                // shown.
                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    mTipDialog.dismiss()
                    ToastUtil.ToastShort(context, "系统异常")
                }
            })
    }

    override fun initLayout(): Int {
        return R.layout.activity_fix_photo
    }

    /**
     * The four Base64 fields are written only by setPhoto, using slots 1 to 4. An empty string
     * means no photo has been picked yet for that slot, and picking again overwrites the old
     * value.
     */
    private var idFrontBase64 = ""
    private var idBackBase64 = ""
    private var cardBase64 = ""
    private var cardBack64 = ""
    /**
     * Dispatches by view id. bt_check submits, and each of the four frames opens a picker for its
     * own slot.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.bt_check -> {
                // The checks run in the order front, back, bank card. The first empty one shows
                // its prompt and returns, so no request is sent until all three are set.
                if (idFrontBase64.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请选择身份证正面照片")
                    return
                }
                if (idBackBase64.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请选择身份证反面照片")
                    return
                }
                if (cardBase64.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请选择银行卡照片")
                    return
                }
                mTipDialog.show()
                // The map is turned into JSON and encoded with Des3Util.encode. The result is sent
                // as the single form field requestData.
                val map = HashMap<String, String>()
                map["mercNum"] = mercNum
                map["idCardFront"] = idFrontBase64
                map["idCardBehind"] = idBackBase64
                map["bankCardFront"] = cardBase64
                var mapData = Gson().toJson(map)
                OkGo.post<String>("https://api.example/pmsmerchantinfo/supplementImage.action")
                    .params("requestData", Des3Util.encode(mapData))
                    .execute(object : StringCallback() {
                        override fun onSuccess(body: String, call: Call, response: Response) {
                            mTipDialog.dismiss()
                            try {
                                LogUtils.d(body)
                                // The reply must be a JSON object whose "responseData" string
                                // decodes to a second JSON object holding code and msg. A missing
                                // key or a failed decode throws into the catch below, which only
                                // prints. The dialog is already closed, so the user then sees no
                                // toast.
                                var obj = JSONObject(body).getString("responseData")
                                obj = Des3Util.decode(obj)
                                LogUtils.d(obj)
                                var json = JSONObject(obj)
                                if (json.getString("code") == "0000") {
                                    Toasty.success(context, "提交成功").show()
                                    // With type "login", MainActivity is started before finish, so
                                    // the user lands there. Any other type just returns to the
                                    // previous screen.
                                    if (type == "login") {
                                        startActivity(Intent(context, MainActivity::class.java))
                                    }
                                    finish()
                                } else {
                                    ToastUtil.ToastShort(context, json.getString("msg"))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(call: Call?, response: Response?, e: java.lang.Exception?) {
                            super.onError(call, response, e)
                            mTipDialog.dismiss()
                            Toasty.error(context, "服务器异常").show()
                        }
                    })

            }
            // The four frames each build the same three-item sheet and differ only in their
            // ImageView and slot number. Position 0 opens the album and 1 the camera. Position 2
            // matches no branch, so it only dismisses the sheet.
            R.id.fl_id_front -> {// 身份正
                var builder = QMUIBottomSheet.BottomListSheetBuilder(this)
                builder.addItem("选择相册")
                builder.addItem("开始拍照")
                builder.addItem("取消")
                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    when (position) {
                        0 -> {
                            // Only the first returned photo is used. The !! throws if the library
                            // delivers a null list. Cancelling does nothing, so the slot keeps its
                            // earlier value.
                            EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance()).start(object : SelectCallback() {
                                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                    setPhoto(findViewById<ImageView>(R.id.iv_id_front), photos!![0].path, 1)
                                }

                                override fun onCancel() {
                                }
                            })
                        }
                        1 -> {
                            // The camera is handed the authority packageName + ".fileprovider",
                            // which has to match a FileProvider authority the app declares.
                            EasyPhotos.createCamera(this, false)
                                .setFileProviderAuthority(application.packageName + ".fileprovider")
                                .start(object : SelectCallback() {
                                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                        setPhoto(findViewById<ImageView>(R.id.iv_id_front), photos!![0].path, 1)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                    // Runs for every position, right after the picker has been started.
                    dialog?.dismiss()
                }
                builder.build().show()

            }
            // Same sheet as the front frame, writing slot 2 and iv_id_back.
            R.id.fl_id_back -> { // 身份反
                var builder = QMUIBottomSheet.BottomListSheetBuilder(this)
                builder.addItem("选择相册")
                builder.addItem("开始拍照")
                builder.addItem("取消")
                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    when (position) {
                        0 -> {
                            EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance()).start(object : SelectCallback() {
                                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                    setPhoto(findViewById<ImageView>(R.id.iv_id_back), photos!![0].path, 2)
                                }

                                override fun onCancel() {
                                }
                            })
                        }
                        1 -> {
                            EasyPhotos.createCamera(this, false)
                                .setFileProviderAuthority(application.packageName + ".fileprovider")
                                .start(object : SelectCallback() {
                                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                        setPhoto(findViewById<ImageView>(R.id.iv_id_back), photos!![0].path, 2)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                    dialog?.dismiss()
                }
                builder.build().show()

            }
            // Same sheet, writing slot 3, which fills cardBase64, the field the submit check
            // requires for the bank card.
            R.id.fl_card_front -> {// 银行卡
                var builder = QMUIBottomSheet.BottomListSheetBuilder(this)
                builder.addItem("选择相册")
                builder.addItem("开始拍照")
                builder.addItem("取消")
                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    when (position) {
                        0 -> {
                            EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance()).start(object : SelectCallback() {
                                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                    setPhoto(findViewById<ImageView>(R.id.iv_card_front), photos!![0].path, 3)
                                }

                                override fun onCancel() {
                                }
                            })
                        }
                        1 -> {
                            EasyPhotos.createCamera(this, false)
                                .setFileProviderAuthority(application.packageName + ".fileprovider")
                                .start(object : SelectCallback() {
                                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                        setPhoto(findViewById<ImageView>(R.id.iv_card_front), photos!![0].path, 3)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                    dialog?.dismiss()
                }
                builder.build().show()

            }
            // Same sheet, writing slot 4 and iv_card_back.
            R.id.fl_card_back -> {// 卡片反
                var builder = QMUIBottomSheet.BottomListSheetBuilder(this)
                builder.addItem("选择相册")
                builder.addItem("开始拍照")
                builder.addItem("取消")
                builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    when (position) {
                        0 -> {
                            EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance()).start(object : SelectCallback() {
                                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                    setPhoto(findViewById<ImageView>(R.id.iv_card_back), photos!![0].path, 4)
                                }

                                override fun onCancel() {
                                }
                            })
                        }
                        1 -> {
                            EasyPhotos.createCamera(this, false)
                                .setFileProviderAuthority(application.packageName + ".fileprovider")
                                .start(object : SelectCallback() {
                                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                        setPhoto(findViewById<ImageView>(R.id.iv_card_back), photos!![0].path, 4)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                    dialog?.dismiss()
                }
                builder.build().show()
            }
        }
    }

    /**
     * Loads the picture at path, shows it in iv and stores its Base64 in the field chosen by type.
     * Slot 1 is the ID front, 2 the ID back, 3 the bank card and 4 cardBack64. The parameter type
     * hides the class field of the same name inside this method.
     */
    fun setPhoto(iv: ImageView, path: String, type: Int) {
        // CompressHelper is tried first, and if it throws, the file is decoded uncompressed. If
        // that also throws, an error toast is shown and the method returns, so the old image and
        // field stay as they were.
        var bitmap: Bitmap = try {
            CompressHelper.getDefault(this).compressToBitmap(File(path))
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                BitmapFactory.decodeFile(path)
            } catch (e: java.lang.Exception) {
                ToastUtil.ToastCenter(context, "照片错误，请重新选择")
                return
            }
        }
        try {
            // The image is set before encoding, so if bitmapToBase64 throws, the new picture is
            // visible but its field still holds the previous value.
            iv.setImageBitmap(bitmap)
            var base64 = BitmapUtils.bitmapToBase64(bitmap)
            // For example, setPhoto(iv, path, 3) sets cardBase64. Any value outside 1 to 4 shows
            // the image but stores nothing.
            when (type) {
                1 -> idFrontBase64 = base64
                2 -> idBackBase64 = base64
                3 -> cardBase64 = base64
                4 -> cardBack64 = base64
            }
        } catch (e: Exception) {
            // Shows the same prompt as a failed decode, asking the user to pick the photo again.
            ToastUtil.ToastCenter(context, "照片错误，请重新选择")
        }
    }
}
