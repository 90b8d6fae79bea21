/*
 * Drives a credit-card registration screen: it loads the merchant's existing card record, locks or
 * unlocks the form to match that record's status, and lets the user photograph or pick front and
 * back card images, choose a bank and submit. Photos come from the camera or the gallery through
 * onActivityResult into compressBitmap. They are then shown in the preview views, Base64-encoded
 * into mFrontBase64 or mBackBase64, and sent to a recognition endpoint by scanCard, which fills
 * the card-number field. The bank picker built in getCardHead fills bank_name and mHeadID from a
 * searchable bottom sheet. Submitting validates the fields and posts them with the stored images,
 * and a successful reply calls getCard again to refresh the status. init must create mTipDialog
 * before any request, since every network call shows and dismisses it.
 */
package com.xy.xsy.fragment

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.lidroid.xutils.http.RequestParams
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xy.xsy.BaseApplication
import com.xy.xsy.Bean.BaseRequestBean
import com.xy.xsy.Bean.CardHeadDTO
import com.xy.xsy.Bean.CreditBandBean
import com.xy.xsy.Bean.UploadRequestDTO
import com.xy.xsy.R
import com.xy.xsy.adapter.HeadAdapter
import com.xy.xsy.base.BaseFragment
import com.xy.xsy.utils.BitmapUtils
import com.xy.xsy.utils.Des3Util
import com.xy.xsy.utils.HideNumberUtil
import com.xy.xsy.utils.ToastUtil
import com.xy.xsy.utils.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

/**
 * All screen state lives on the fragment itself, and views are looked up through requireView() on
 * each use, so any method or callback that touches views throws if it runs while the fragment has
 * no view.
 */
class CreditCardFragment : BaseFragment(), View.OnClickListener {
    /**
     * Result list inside the bank picker's header view; it is reassigned every time getCardHead
     * builds a sheet, and the search watcher reads it to swap in a filtered adapter.
     */
    lateinit var mMListView: ListView
    /**
     * Shared loading dialog created by getDialog during init; every request shows it and its
     * success and error callbacks dismiss it, so a single dialog covers whichever request is
     * running.
     */
    lateinit var mTipDialog: QMUITipDialog
    /**
     * The four request codes are distinct, so onActivityResult can tell both the card side and the
     * source (camera or gallery) from requestCode alone.
     */
    private val UPLOAD_FROUNT_TAKE = 2//正面拍照
    private val UPLOAD_FROUNT_CHOICE = 3//正面打开相册
    private val UPLOAD_BACK_TAKE = 4//背面拍照
    private val UPLOAD_BACK_CHOICE = 5//背面打开相册
    lateinit var mProvince_search: TextView
    /**
     * File Uri for the camera capture, set by takePhoto and choicePhoto; it is saved in
     * onSaveInstanceState and restored in onCreate, so the camera result can still be read if the
     * fragment is recreated while the camera app is in front.
     */
    private var imageUri: Uri? = null
    var valueDate: String = ""
    /**
     * Base64 of the compressed front image, set at the same moment as the img_frount preview and
     * sent as creditFont on submit; it stays empty until a front photo has been processed.
     */
    private var mFrontBase64 = ""
    /**
     * Back-side counterpart of mFrontBase64, sent as creditBack; submit does not check it, so an
     * empty string is sent when no back photo was taken.
     */
    private var mBackBase64 = ""
    lateinit var mStation_key_words: EditText
    lateinit var mItemAdapter: HeadAdapter
    private var timer: TimeCount? = null
    /**
     * Holds the bankid of the list item last tapped in the bank picker, set together with the
     * bank_name text.
     */
    var mHeadID: String = ""//银行ID

    /**
     * Dispatches the clicks wired in init; tv_code is also registered but has no branch here, so
     * tapping it does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_submit -> {
                // The front preview only receives a bitmap after a photo has been processed, so an
                // empty drawable means no front image is ready to send.
                if (requireView().findViewById<ImageView>(R.id.img_frount).drawable == null) {
                    ToastUtil.ToastCenter(context, "请上传信用卡照片")
                    return
                }
                val creditCard = requireView().findViewById<EditText>(R.id.credit_card).text
                // Validation stops at the first failing check in the order photo, card number,
                // phone, name, bank, and shows one toast for it.
                if (creditCard.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请输入卡号")
                    return
                }
                val creditPhone = requireView().findViewById<EditText>(R.id.credit_phone).text
                if (creditPhone.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请输入手机号")
                    return
                }
                val creditName = requireView().findViewById<TextView>(R.id.credit_name).text
                if (creditName.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请输入持卡人姓名")
                    return
                }
                val bankName = requireView().findViewById<TextView>(R.id.bank_name).text
                if (bankName.isEmpty()) {
                    ToastUtil.ToastCenter(context, "请选择银行")
                    return
                }

                mTipDialog.show()
                // Each sensitive value goes through Des3Util.encode inside its own try; if
                // encoding throws, that key is left out of the map and the request is still sent
                // without it.
                var params= HashMap<String,String>()
                try {
                    params.put("userName", Des3Util.encode(requireView().findViewById<TextView>(R.id.credit_name).text.toString().trim()))
                }catch (e:Exception){}
                try {
                    params.put("phoneNum", Des3Util.encode(requireView().findViewById<EditText>(R.id.credit_phone).text.toString().trim()))
                }catch (e:Exception){}
                try {
                    params.put("cardNo", Des3Util.encode(requireView().findViewById<EditText>(R.id.credit_card).text.toString().trim()))
                }catch (e:Exception){}
                // mercNum is read from the application-wide store under business_number, falling
                // back to an empty string when nothing is stored.
                params.put("mercNum",  BaseApplication.getInstance().get("business_number", ""))
                params.put("bankName", bankName.toString().trim())
                // validity and cvv2 are always sent empty and cardType is fixed to "1", whatever
                // the et_value and et_cvv2 fields contain.
                params.put("validity", "")
                params.put("cardType", "1")
                params.put("cvv2", "")
                // The log call runs before the two Base64 images are added, so the logged map
                // holds only the short text fields.
                LogUtils.d(params.toString())
                params.put("creditFont", mFrontBase64)
                params.put("creditBack", mBackBase64)
                OkGo.post<String>("https://backend.example/pmsmerchantcreditcard/register.action")
                    .params(params)
                        .execute(object : StringCallback() {
                            override fun onSuccess(s: String, call: Call?, response: Response?) {
                                mTipDialog.dismiss()
                                // A body that is not valid JSON shows a toast and returns; the
                                // dialog has already been dismissed on the line above.
                                var node = try { JSONObject(s) } catch (e: Exception) { ToastUtil.ToastCenter(context, "服务器异常"); return }
                                // On code 0000 the server message is shown and getCard runs again
                                // after 500 ms, which reloads the record and, for the returned
                                // status, locks the form or reopens it.
                                if(node.getString("code")=="0000"){
                                    ToastUtil.ToastCenter(context, node.getString("msg"))
                                    Handler().postDelayed(Runnable {
                                        getCard()
                                    }, 500)
                                }else{
                                    ToastUtil.ToastCenter(context, node.getString("msg"))
                                }
                            }

                            // Network or HTTP failure: the dialog is closed and a generic toast
                            // shown; the form keeps everything the user entered, so submit can
                            // simply be tapped again.
                            override fun onError(call: Call?, response: Response?, e: Exception?) {
                                super.onError(call, response, e)
                                mTipDialog.dismiss()
                                ToastUtil.ToastCenter(context, "服务器异常")
                            }
                        })




            }
            // The bank list is fetched again on every tap, and each fetch builds a fresh sheet.
            R.id.bank_name -> getCardHead()
            // Back-side picker: position 0 of the sheet is the camera, any other position the
            // gallery. Each path checks its own permission first; when it is missing only the
            // request is made, with code 0 or 1 handled in onRequestPermissionsResult, and the
            // user has to tap again after granting.
            R.id.rl_back -> {
                // （先判断是否有相机权限）用意图跳转
                val build = QMUIBottomSheet.BottomListSheetBuilder(context)
                build.addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                            dialog.dismiss()
                            when (position) {
                                0 -> {
                                    if (ContextCompat.checkSelfPermission(
                                                    context as Activity,
                                                    Manifest.permission.CAMERA
                                            ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        takePhoto(UPLOAD_BACK_TAKE)
                                    } else {
                                        ActivityCompat.requestPermissions(
                                                context as Activity,
                                                arrayOf(Manifest.permission.CAMERA),
                                                0
                                        )
                                    }
                                }
                                else -> {
                                    if (ContextCompat.checkSelfPermission(
                                                    context as Activity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        choicePhoto(UPLOAD_BACK_CHOICE)
                                    } else {
                                        ActivityCompat.requestPermissions(
                                                context as Activity,
                                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                1
                                        )
                                    }
                                }
                            }
                        }.build().show()
            }
            // Same flow as rl_back but with the front request codes, so the result updates
            // img_frount, ll_tag and mFrontBase64.
            R.id.rl_frount -> {
                // （先判断是否有相机权限）用意图跳转
                val build = QMUIBottomSheet.BottomListSheetBuilder(context)
                build.addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                            dialog.dismiss()
                            when (position) {
                                0 -> {
                                    if (ContextCompat.checkSelfPermission(
                                                    context as Activity,
                                                    Manifest.permission.CAMERA
                                            ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        takePhoto(UPLOAD_FROUNT_TAKE)
                                    } else {
                                        ActivityCompat.requestPermissions(
                                                context as Activity,
                                                arrayOf(Manifest.permission.CAMERA),
                                                0
                                        )
                                    }
                                }
                                else -> {
                                    if (ContextCompat.checkSelfPermission(
                                                    context as Activity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        choicePhoto(UPLOAD_FROUNT_CHOICE)
                                    } else {
                                        ActivityCompat.requestPermissions(
                                                context as Activity,
                                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                1
                                        )
                                    }
                                }
                            }
                        }.build().show()
            }
        }
    }

    /**
     * Recreates an empty outputImage.jpg at the external storage root, points imageUri at it and
     * opens a content picker for images; a failure to create the file is ignored. The picked image
     * itself is later read from the returned intent's data in handleImageOnKitkat, not from
     * imageUri.
     */
    private fun choicePhoto(requestCode: Int) {
        val outputImage = File(Environment.getExternalStorageDirectory(), "outputImage.jpg")
        if (outputImage.exists()) {
            outputImage.delete()
        }
        try {
            outputImage.createNewFile()
        } catch (e: IOException) {
        }
        imageUri = Uri.fromFile(outputImage)
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "image/*"
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, requestCode)
    }

    private fun takePhoto(requestCode: Int) {
        val outputImage = File(Environment.getExternalStorageDirectory(), "tempImage.jpg")
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        imageUri = Uri.fromFile(outputImage)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)//这一步和上面的拍照结合起来就是把拍到的照片保存在指定文件夹中
        startActivityForResult(intent, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation, so imageUri stays null until one of the
        // photo methods sets it.
        imageUri = savedInstanceState?.getParcelable("imageUri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imageUri", imageUri)
    }

    /**
     * Only RESULT_OK is handled; a cancelled or failed result leaves previews and Base64 fields
     * unchanged. Gallery codes go to handleImageOnKitkat, while camera codes decode the file that
     * imageUri points to.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println(resultCode)
        println(requestCode)
        when (resultCode) {
            RESULT_OK -> {
                if (requestCode == UPLOAD_FROUNT_CHOICE || requestCode == UPLOAD_BACK_CHOICE) {
                    handleImageOnKitkat(data, requestCode)
                }
                if (requestCode == UPLOAD_FROUNT_TAKE || requestCode == UPLOAD_BACK_TAKE) {
                    try {
                        val bitmap: Bitmap?
                        val file = File(URI(imageUri.toString()))
                        // compressBitmap returns null when the file cannot be decoded, for example
                        // when the camera wrote nothing into it, which leads to the toast and
                        // early return.
                        bitmap = compressBitmap(file.path)
                        if (bitmap == null) {
                            ToastUtil.ToastCenter(context, "照片错误，请重试")
                            return
                        }
                        // The same compressed bitmap is both previewed and encoded, so what the
                        // user sees matches what is stored and later submitted.
                        val base64 = BitmapUtils.bitmapToBase64(bitmap)
                        if (requestCode == UPLOAD_FROUNT_TAKE) {
                            requireView().findViewById<ImageView>(R.id.img_frount).setImageBitmap(bitmap)
                            requireView().findViewById<LinearLayout>(R.id.ll_tag).visibility = View.GONE
                            mFrontBase64 = base64
                        } else if (requestCode == UPLOAD_BACK_TAKE) {
                            requireView().findViewById<ImageView>(R.id.img_back).setImageBitmap(bitmap)
                            requireView().findViewById<LinearLayout>(R.id.back_tag).visibility = View.GONE
                            mBackBase64 = base64
                        }
                        // Recognition runs for either side, so a back photo is also sent to
                        // scanCard and its outcome fills or clears the card-number field.
                        scanCard(base64)
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Writes the string's bytes in the platform default charset to base64.txt at the external
     * storage root, replacing any earlier file; an IOException from opening or writing reaches the
     * caller.
     */
    @Throws(IOException::class)
    fun writeTxt(str: String) {
        val path = Environment.getExternalStorageDirectory().absolutePath
        val file = File(path, "base64.txt")
        if (file.exists()) {
            file.delete()
        }
        val fos = FileOutputStream(file)
        fos.write(str.toByteArray())
        fos.close()

    }

    /**
     * Resolves the Uri returned by the picker to a file path, then compresses, previews, stores
     * and scans the image the same way as the camera path. Document Uris are handled per
     * authority: media documents by an _ID lookup, download documents by a raw: path or a numeric
     * id, and plain content Uris by a direct query. Any other Uri, or a lookup that finds no row,
     * leaves imagePath null and nothing changes.
     */
    private fun handleImageOnKitkat(data: Intent?, requestCode: Int) {
        var imagePath: String? = null
        // A null intent means the picker returned no data, so previews and stored images are left
        // as they were.
        if (data == null) {
            return
        }
        val uri = data.data
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的Uri，则通过document id处理
            val docId = DocumentsContract.getDocumentId(uri)
            if (uri == null) {
                throw NullPointerException()
            }
            if ("com.android.providers.media.documents" == uri.authority) {
                // Media document ids have the form type:number; splitting on the colon and keeping
                // the second part turns "image:42" into "42" and the selection into "_id=42". An
                // id with no colon would make index 1 throw.
                val id = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] //解析出数字格式的ID
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority && docId.startsWith("raw:")) {
                // Drops the four-character "raw:" prefix so the rest is used as a file path, e.g.
                // "raw:/a/b.jpg" becomes "/a/b.jpg".
                imagePath = docId.substring(4)
            } else if ("com.android.providers.downloads.documents" == uri.authority && TextUtils.isDigitsOnly(docId)) {
                // An all-digit download id is appended to the public downloads content Uri, and
                // that row's data column gives the path.
                val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(docId)
                )
                imagePath = getImagePath(contentUri, null)
            }
        } else if (uri == null) {
            throw NullPointerException()
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null)
        }
        if (imagePath != null) {

            // A null bitmap here means the resolved path could not be decoded as an image; only a
            // toast is shown and the earlier image, if any, is kept.
            val bitmap = compressBitmap(imagePath)
            if (bitmap == null) {
                ToastUtil.ToastCenter(context, "照片错误，请重新选择！")
            } else {
                val base64 = BitmapUtils.bitmapToBase64(bitmap)
                if (requestCode == UPLOAD_FROUNT_CHOICE) {
                    requireView().findViewById<ImageView>(R.id.img_frount).setImageBitmap(bitmap)
                    requireView().findViewById<LinearLayout>(R.id.ll_tag).visibility = View.GONE
                    mFrontBase64 = base64
                } else if (requestCode == UPLOAD_BACK_CHOICE) {
                    requireView().findViewById<ImageView>(R.id.img_back).setImageBitmap(bitmap)

                    requireView().findViewById<LinearLayout>(R.id.back_tag).visibility = View.GONE
                    mBackBase64 = base64
                }
                scanCard(base64)
            }
        }
    }

    /**
     * Replaces the process-wide StrictMode VM policy with one built from a fresh builder.
     */
    private fun initPhotoError() {
        val builder =
                StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * Decodes an image file scaled down so that neither side is much larger than 480 pixels,
     * returning null when the file cannot be decoded.
     */
    private fun compressBitmap(pathName: String): Bitmap? {
// 数字越大读出的图片占用的heap必然越小，不然总是溢出
        val newOpts = BitmapFactory.Options()
        // First pass only fills outWidth and outHeight without allocating pixels; the flag is
        // cleared right after so the second decode produces a real bitmap.
        newOpts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, newOpts)
        newOpts.inJustDecodeBounds = false
        val w = newOpts.outWidth.toFloat()
        val h = newOpts.outHeight.toFloat()
        // Each side's ratio to 480 is rounded up and the larger one used: 1920x1080 gives 4 and 3,
        // so inSampleSize 4 and about 480x270 pixels. Images within 480 on both sides keep 1. An
        // undecodable file reports sizes of -1, both ratios round to 0, the size stays 1 and the
        // final decode returns null. The decoder may round the value down to a power of two.
        var isSampleSize =
                Math.ceil((w / 480f).toDouble()).toInt()
        val isSampleSize2 =
                Math.ceil((h / 480f).toDouble()).toInt()
        newOpts.inSampleSize = 1
        if(isSampleSize > 1 || isSampleSize2 > 1) {
// 取宽高两个缩放比中较大的一个
            if (isSampleSize > isSampleSize2) {
                newOpts.inSampleSize = isSampleSize
            } else {
                newOpts.inSampleSize = isSampleSize2
            }
        }
        return BitmapFactory.decodeFile(pathName, newOpts)
    }

    /**
     * 通过Uri和selection来获取真实的图片路径
     */
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        val cursor =
                requireContext().contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(
                        cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA)
                )
            }
            cursor.close()
        }
        return path
    }


    /**
     * 保存bitmap图片为本地文件
     */
    fun saveBitmap(mBitmap: Bitmap) {
        val savePath = Environment.getExternalStorageDirectory().path
        var fileOutStr: FileOutputStream? = null
        val file: File
        try {
            file = File(savePath, "card.jpg")
            if (!file.exists()) {
                val dirFile = file.parentFile
                dirFile.mkdirs()
                file.createNewFile()
            }
            fileOutStr = FileOutputStream(file)
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutStr)
            fileOutStr.flush()
            fileOutStr.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Sends one image for recognition and puts the result into credit_card. The Base64 image goes
     * in an UploadRequestDTO with action bankcard and ext png, wrapped in BaseRequestBean and
     * serialised by Gson into the multipart field requestData.
     */
    fun scanCard(base64: String) {
        mTipDialog.show()
        var uploadRequestDTO = UploadRequestDTO()
        uploadRequestDTO.base64 = base64
        uploadRequestDTO.action = "bankcard"
        uploadRequestDTO.ext="png"
        var baseRequestBean = BaseRequestBean(uploadRequestDTO)
        var toJson = Gson().toJson(baseRequestBean)
        System.out.println(toJson)
        OkGo.post<String>("https://backend.example/Pmsimage/findImageInfo.action")
                .params("requestData", toJson)
                .isMultipart(true)
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        mTipDialog.dismiss()
                        System.out.println(s)
                        try {
                            var jsonObject = JSONObject(s)
                            // A missing or non-object response field throws here and lands in the
                            // catch, which clears the card field exactly like a failed
                            // recognition.
                            var response2 = jsonObject["response"] as JSONObject
                            if (jsonObject["code"] == "0000") {
                                // The literal string "[]" in cardno counts as no result; any other
                                // value, including an empty string, is written into the field as
                                // it is.
                                if (response2.getString("cardno") != "[]") {
                                    requireView().findViewById<EditText>(R.id.credit_card).setText(response2.getString("cardno"))
                                } else {
                                    ToastUtil.ToastCenter(context, "识别失败，请手动输入")
                                    requireView().findViewById<EditText>(R.id.credit_card).setText("")
                                }
                            } else {
                                ToastUtil.ToastCenter(context, "识别失败，请手动输入")
                                requireView().findViewById<EditText>(R.id.credit_card).setText("")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            requireView().findViewById<EditText>(R.id.credit_card).setText("")
                            ToastUtil.ToastCenter(context, "识别失败，请手动输入")
                        }

                    }

                    // On a network error the card field is left as it was, so anything typed or
                    // recognised earlier stays.
                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        ToastUtil.ToastCenter(context, "服务器异常,请稍后再试！")
                    }
                })


    }

    /**
     * Bank picker sheet, kept in a field so the list item listeners can dismiss it; each
     * getCardHead run replaces it.
     */
    lateinit var mBuild: QMUIBottomSheet
    /**
     * Posts an empty requestData field to the bank-list endpoint, parses the reply as CardHeadDTO
     * and shows a bottom sheet whose header holds a search box and a list of all banks. Any
     * exception while parsing or building the sheet is swallowed after the dialog is dismissed, so
     * the tap then has no visible effect.
     */
    private fun getCardHead() {
        mTipDialog.show()
        var params = RequestParams()
        var requestData = ""
        params.addBodyParameter("requestData", requestData)
        OkGo.post<String>("https://backend.example/pmssupportbankinfo/findPSBankInfo.action")
                .params("requestData", requestData)
                .isMultipart(true)
                        .execute(object : StringCallback() {
                            override fun onSuccess(s: String, call: Call, response: Response) {
                                mTipDialog.dismiss()
                                LogUtils.d(s)
                                var cardDTO: CardHeadDTO? = null
                                try {
                                    cardDTO = Gson().fromJson(s, CardHeadDTO::class.java)
                                    var responseBean = cardDTO.response
                                    var responses = responseBean.list
                                    val build = QMUIBottomSheet.BottomListSheetBuilder(context) //并没有添加到界面上，而是返回BottomListSheetBuilder实例

                                    var contentView = View.inflate(context, R.layout.search_layout, null)
                                    mStation_key_words = contentView.findViewById(R.id.station_key_words)
                                    //每次editext有内容变化的时候会调用这个方法
                                    mStation_key_words.addTextChangedListener(object : TextWatcher {
                                        //在我们的edittext改动前会调用这个方法
                                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                                        }

                                        //在我们的edittext改动的时候就调用这个方法
                                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                                        }

                                        //在我们的edittext改动后调用这个方法，按输入的文字筛选银行列表
                                        override fun afterTextChanged(s: Editable) {
                                            // Keeps banks whose name contains the trimmed text: an
                                            // empty key matches every bank and restores the full
                                            // list. When nothing matches, a toast appears and the
                                            // list keeps its previous adapter and listener.
                                            var key = s.toString().trim()
                                            var tmepData: List<CardHeadDTO.ResponseBean.ListBean> = ArrayList()
                                            tmepData = responses.filter {
                                                it.bankname.contains(key)
                                            }
                                            if (tmepData.size == 0) {
                                                ToastUtil.ToastCenter(context, "暂无数据")
                                                return
                                            }
                                            var itemAdapte = HeadAdapter(activity, tmepData)
                                            mMListView.adapter = itemAdapte
                                            itemAdapte!!.notifyDataSetChanged()
                                            ViewUtils.setListViewHeightBasedOnChildren(mMListView)
                                            //设置ListView是否获得焦点
                                            mMListView.isFocusable = true
                                            //设置ListView是否响应点击
                                            mMListView.isClickable = true
                                            // Replaces the listener set when the sheet was built,
                                            // so position indexes into the filtered tmepData
                                            // rather than the full list; without this a tap on a
                                            // filtered row would pick the wrong bank.
                                            mMListView.onItemClickListener = object : AdapterView.OnItemClickListener {
                                                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                                    // The search box may have raised the keyboard, so it
                                                    // is dealt with before the sheet closes.
                                                    hideSoftKey()
                                                    var bank_name = requireView().findViewById<TextView>(R.id.bank_name)
                                                    bank_name.text = tmepData.get(position).bankname
                                                    mHeadID = tmepData.get(position).bankid
                                                    mBuild.dismiss()
                                                }
                                            }
                                        }


                                    })

                                    // The text watcher above is registered before mMListView is
                                    // assigned here; that order works because the watcher only
                                    // reads mMListView when the user types, after this line has
                                    // run.
                                    mProvince_search = contentView.findViewById(R.id.tv_search)
                                    mMListView = contentView.findViewById(R.id.lv_search)
                                    mMListView.isFocusable = true

                                    mMListView.isClickable = true
                                    mItemAdapter = HeadAdapter(context as Activity, responses)
                                    mMListView.adapter = mItemAdapter
                                    ViewUtils.setListViewHeightBasedOnChildren(mMListView)

                                    build.addHeaderView(contentView)
                                    // The built sheet is stored before either list listener can
                                    // fire, so mBuild.dismiss() in them always closes this sheet.
                                    mBuild = build.build()
                                    mBuild.show()
                                    //设置listview点击事件
                                    mMListView.onItemClickListener = object : AdapterView.OnItemClickListener {
                                        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                            var bank_name = requireView().findViewById<TextView>(R.id.bank_name)
                                            bank_name.text = responseBean.list.get(position).bankname
                                            mHeadID = responseBean.list.get(position).bankid
                                            mBuild.dismiss()
                                        }

                                    }
                                } catch (e: Exception) {
                                }

                            }

                            override fun onError(call: Call?, response: Response?, e: Exception?) {
                                super.onError(call, response, e)
                                mTipDialog.dismiss()
                                ToastUtil.ToastCenter(context, "服务器异常")
                            }
                        })
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftKey() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Wires the click listeners and pre-fills phone and name from values in the application store
     * passed through Des3Util.decode; a decode failure leaves that field as the layout had it.
     * getDialog has to run before getCard, which shows the lateinit mTipDialog at once.
     */
    override fun init() {
        requireView(). findViewById<TextView>(R.id.tv_code).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.bank_name).setOnClickListener(this)//银行
        requireView().findViewById<Button>(R.id.bt_submit).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.rl_frount).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.rl_back).setOnClickListener(this)
        //持卡人手机号
        try {
            requireView(). findViewById<EditText>(R.id.credit_phone).setText(Des3Util.decode(BaseApplication.getInstance().get("phone", "")))
        }catch (e:Exception){}
        //持卡人姓名
        try {
            requireView(). findViewById<TextView>(R.id.credit_name).setText(Des3Util.decode(BaseApplication.getInstance().get("corporatname", "")))
        }catch (e:Exception){}
        getDialog()
        getCard()
        // The permission check is delayed 300 ms and skipped if the fragment has been detached
        // meanwhile, since checkPermission casts context to an Activity.
        Handler().postDelayed(Runnable {
            if (isAdded) checkPermission()
        }, 300)
    }

    /**
     * When either permission is missing only CAMERA is requested, with code 0; storage is then
     * requested from onRequestPermissionsResult once the camera is granted, so the two prompts
     * come one after the other.
     */
    private fun checkPermission() {
        val cameraGranted = ContextCompat.checkSelfPermission(context as Activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val storageGranted = ContextCompat.checkSelfPermission(context as Activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val isGranted = cameraGranted && storageGranted
        if (!isGranted) {
            ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf(Manifest.permission.CAMERA),
                    0
            )
        }
    }

    /**
     * Code 0 is the camera request and code 1 storage, matching the codes used in onClick and
     * checkPermission; only the first grant result is read because each request asks for one
     * permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastCenter(context, "请先授予相机权限")
            } else {
                // After a camera grant, storage is asked for only when it is still missing, so a
                // user who already granted it sees no second prompt.
                if (ContextCompat.checkSelfPermission(context as Activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            context as Activity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                    )
                }
            }
        }
        if (requestCode == 1) {
            println()
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastCenter(context, "请先授予SD卡权限")
            }
        }
    }


    /**
     * Asks whether the merchant has a registered card and sets the form accordingly. Code 0000
     * means a record exists: the form is locked first, then data.status picks the view. Any other
     * code reopens an editable form through openStatus. Exceptions in the status handling are
     * swallowed, leaving the form locked.
     */
    fun getCard() {
        mTipDialog.show()
        OkGo.post<String>("https://backend.example/pmsmerchantcreditcard/isRegister.action")
                .params("mercNum", BaseApplication.getInstance().get("business_number", ""))
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call?, response: Response?) {
                        // The reply may arrive after the view is gone; then only the dialog is
                        // dismissed, because every later step calls requireView().
                        if (view == null) { mTipDialog.dismiss(); return }
                        // rl_root is made visible only once a reply or an error arrives, so the
                        // form appears after its locked or open state can be decided.
                        requireView().findViewById<LinearLayout>(R.id.rl_root).visibility = View.VISIBLE
                        LogUtils.d(s)
                        mTipDialog.dismiss()
                        var jsonObject = try { JSONObject(s) } catch (e: Exception) { ToastUtil.ToastCenter(activity, "服务器异常"); return }
                        if(jsonObject.getString("code")=="0000"){
                            var bean = Gson().fromJson(s, CreditBandBean::class.java)
                            requireView().findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.up_grey)
                            requireView().findViewById<Button>(R.id.bt_submit).visibility = View.GONE
                            setEnable(false)
                            try {
                                var data = bean.data
                                try {
                                    // Status 0: banner hidden, form locked, and the stored name,
                                    // card number and phone shown after Des3Util.decode and
                                    // HideNumberUtil.hideCardNo; each field has its own try so one
                                    // failure does not block the others.
                                    if (data.status.equals("0")) {
                                        requireView().findViewById<LinearLayout>(R.id.ll_info).visibility = View.GONE
                                        closeStatus()
                                        try {
                                            requireView().findViewById<TextView>(R.id.credit_name).text =HideNumberUtil.hideCardNo(1,0, Des3Util.decode(data.username))
                                        }catch (e:Exception){
                                        }
                                        try {
                                            requireView().findViewById<EditText>(R.id.credit_card).setText(HideNumberUtil.hideCardNo(6,4, Des3Util.decode(data.cardNo)))
                                        }catch (e:Exception){
                                        }
                                        try {
                                            requireView().findViewById<EditText>(R.id.credit_phone).setText(HideNumberUtil.hideCardNo(3,4, Des3Util.decode(data.mobile)))
                                        }catch (e:Exception){
                                        }
                                        requireView().findViewById<TextView>(R.id.bank_name).text =data.bankName
                                        requireView().findViewById<EditText>(R.id.et_value).setText(data.validity)//信用卡有效期
                                    }else if (data.status.equals("1")){
                                        requireView().findViewById<LinearLayout>(R.id.ll_info).visibility = View.VISIBLE
                                        requireView().findViewById<TextView>(R.id.tv_info).setText(  "注销")
                                        openStatus()
                                    }else if (data.status.equals("2")) {//审核中
                                        requireView().findViewById<LinearLayout>(R.id.ll_info).visibility = View.VISIBLE
                                        requireView().findViewById<TextView>(R.id.tv_info).setText(  "审核中")
                                        try {
                                            requireView().findViewById<TextView>(R.id.credit_name).text =HideNumberUtil.hideCardNo(1,0, Des3Util.decode(data.username))
                                        }catch (e:Exception){
                                        }
                                        try {
                                            requireView().findViewById<EditText>(R.id.credit_card).setText(HideNumberUtil.hideCardNo(6,4, Des3Util.decode(data.cardNo)))
                                        }catch (e:Exception){
                                        }
                                        requireView().findViewById<TextView>(R.id.bank_name).text =data.bankName
                                        requireView().findViewById<EditText>(R.id.et_value).setText(data.validity)//信用卡有效期

                                        try {
                                            requireView().findViewById<EditText>(R.id.credit_phone).setText(HideNumberUtil.hideCardNo(3,4, Des3Util.decode(data.mobile)))
                                        }catch (e:Exception){
                                            requireView().findViewById<EditText>(R.id.credit_phone).setText(data.mobile)
                                        }
                                        closeStatus()
                                    }else if (data.status.equals("3")) {//审核被驳回
                                        requireView().findViewById<LinearLayout>(R.id.ll_info).visibility = View.VISIBLE
                                        if (TextUtils.isEmpty(data.rejectionMsg)) {
                                            requireView().findViewById<TextView>(R.id.tv_info).setText(  "审核被驳回")
                                        } else {
                                            requireView().findViewById<TextView>(R.id.tv_info).setText(  data.rejectionMsg )
                                        }
                                        openStatus()
                                    } else {
                                            requireView().findViewById<LinearLayout>(R.id.ll_info).visibility = View.GONE
                                            openStatus()
                                        }

                                } catch (e: Exception) {

                                }
                            }catch (e:Exception){
                            }
                        }else{
                            openStatus()
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        mTipDialog.dismiss()
                        if (view == null) return
                        requireView().findViewById<LinearLayout>(R.id.rl_root).visibility = View.VISIBLE
                        ToastUtil.ToastCenter(activity, "服务器异常")
                    }
                })
    }

    /**
     * Shows the submit button with the active background and re-enables every form field through
     * setEnable(true).
     */
    fun openStatus() {
        requireView().findViewById<Button>(R.id.bt_submit).visibility=View.VISIBLE
        requireView().findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.round_gold_bg)
        requireView().findViewById<Button>(R.id.bt_submit).isClickable = true
        setEnable(true)
    }

    /**
     * Greys out and hides the submit button and disables the form fields through setEnable(false).
     */
    fun closeStatus() {
        requireView().findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.up_grey)
        requireView().findViewById<Button>(R.id.bt_submit).visibility=View.GONE
        setEnable(false)
    }

    /**
     * Locking hides only the front picker rl_frount; rl_back keeps its visibility. The flag also
     * covers the name, bank, validity, cvv2, card and phone fields, and a disabled bank_name no
     * longer opens the bank picker.
     */
    private fun setEnable(b: Boolean) {
        if (!b) {
            requireView().findViewById<LinearLayout>(R.id.rl_frount).visibility = View.GONE//正面信用卡标记
        } else {
            requireView().findViewById<Button>(R.id.bt_submit).visibility=View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.rl_frount).visibility = View.VISIBLE//正面信用卡标记
        }
        requireView().findViewById<Button>(R.id.bt_submit).isClickable = b
        requireView().findViewById<TextView>(R.id.credit_name).isEnabled = b//本名
        requireView().findViewById<TextView>(R.id.bank_name).isEnabled = b//银行名
        requireView().findViewById<EditText>(R.id.et_value).isEnabled = b//信用卡有效期
        requireView().findViewById<EditText>(R.id.et_cvv2).isEnabled = b//cvv2授权码
        requireView().findViewById<EditText>(R.id.credit_card).isEnabled = b//信用卡号
        requireView().findViewById<EditText>(R.id.credit_phone).isEnabled = b//手机号
    }


    /**
     * Formats with the pattern yyyy-MM-dd in the default locale, creating a new formatter on each
     * call.
     */
    private fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * Counts down on tv_code: each tick shows the whole seconds left and keeps it unclickable,
     * e.g. 59400 ms left shows 59 before the unit, and onFinish restores the retry text and
     * clickability. Both callbacks use requireView(), which throws if one fires while the fragment
     * has no view.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture,
            countDownInterval) {

        override fun onFinish() {
            requireView(). findViewById<TextView>(R.id.tv_code).text = "重新获取"
            requireView(). findViewById<TextView>(R.id.tv_code).isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            requireView(). findViewById<TextView>(R.id.tv_code).text = (millisUntilFinished / 1000).toString() + "秒"
            requireView().findViewById<TextView>(R.id.tv_code).isClickable = false
        }
    }

    /**
     * Inflating with a null parent means the root element's layout_ attributes are not applied
     * until the view is attached.
     */
    override fun initLayout(): View {
        return LayoutInflater.from(context).inflate(R.layout.card_fragment, null)

    }

    /**
     * Creates the loading dialog, stores it in mTipDialog and returns it; init calls this once,
     * before the first request.
     */
    private fun getDialog(): QMUITipDialog {
        mTipDialog =
                QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在加载")
                        .create()
        return mTipDialog
    }
}
