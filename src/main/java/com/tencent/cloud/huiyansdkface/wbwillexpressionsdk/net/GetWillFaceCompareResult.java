/*
 * Builds and sends one asynchronous multipart POST that submits a face-comparison result. The
 * plain fields go into a FaceWillResultParam, which is serialized to JSON, encrypted with the
 * given sign and wrapped in an EnRequestParam together with the encrypted key. Non-empty video
 * byte arrays are attached as separate form parts. The order number, rotation, CSRF token and
 * version are read from Param at call time, so Param must already hold them. The server reply
 * reaches the caller's callback as a GetWillFaceResultResponse.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.common.WbCloudNetSecurityManger;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillResultParam;
import com.tencent.cloud.huiyansdkface.wehttp2.BodyReq;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;
import com.tencent.cloud.huiyansdkface.wejson.WeJson;

import java.io.Serializable;

public class GetWillFaceCompareResult {

    private static final String TAG = "GetWillFaceCompareResult";

    public static void requestExec(WeOkHttp okHttp,
                                   String url,
                                   String sign,
                                   String encryptedAESKey,
                                   String requestTimeoutInMillis,
                                   byte[] yTVideoByte,
                                   byte[] wbVideoByte,
                                   String videoMd5,
                                   String activeType,
                                   String luxJudge,
                                   FlashReq flashReqDTO,
                                   String answerAudio,
                                   String scrnShotImage,
                                   WeReq.Callback<GetWillFaceResultResponse> callback) {

        // The order number is appended with a leading question mark, so the given URL must not
        // already carry a query string.
        url = url + "?Tag_orderNo=" + Param.getOrderNo();
        // Throws NumberFormatException for a null or non-numeric timeout before any request is
        // built.
        int timeOutInt = Integer.parseInt(requestTimeoutInMillis);
        BodyReq bodyReq = okHttp.post(url)
                .callTimeoutInMillis(timeOutInt)
                .formData();

        FaceWillResultParam param = new FaceWillResultParam();
        param.activeType = activeType;
        param.luxJudge = luxJudge;
        param.flashReqDTO = flashReqDTO;
        param.videoMd5 = videoMd5;
        param.answerAudio = answerAudio;
        param.scrnShotImage = scrnShotImage;

        // An empty array is treated like null, and the part is left out.
        if (yTVideoByte != null && yTVideoByte.length != 0) {
            WLogger.d(TAG, "has ytVideo");
            bodyReq.addPart("videoFile", "videoFile", yTVideoByte, null);
        } else {
            WLogger.d(TAG, "null ytVideo");
        }
        if (wbVideoByte != null && wbVideoByte.length != 0) {
            // Rotation is recorded only when the wbVideo part is sent.
            param.rotate = Param.getRolateInfo();
            bodyReq.addPart("wbVideo", "wbVideo", wbVideoByte, null);
            WLogger.d(TAG, "has wbVideo:" + param.rotate);
        } else {
            WLogger.d(TAG, "null wbVideo");
        }

        WLogger.d(TAG, "param=" + param.toString());
        WeJson weJson = new WeJson();
        String requestBody = null;
        try {
            // If serialization or encryption throws, the error is logged and tracked and
            // requestBody stays null, but the request is still sent.
            requestBody = WbCloudNetSecurityManger.base64Encry(weJson.toJson(param), sign);
        } catch (Exception e) {
            e.printStackTrace();
            WLogger.w(TAG, "encry request failed:" + e.toString());
            KycWaSDK.getInstance().trackCustomKVEvent(null, "faceservice_data_serialize_encry_fail",
                          "encry GetFaceResult failed!" + e.toString(), null);
        }

        EnRequestParam enRequestParam = new EnRequestParam();
        enRequestParam.requestBody = requestBody;
        enRequestParam.encryptedAESKey = encryptedAESKey;

        bodyReq.body(enRequestParam)
                .execute(callback);
    }

    public static class EnRequestParam {
        public String csrfToken;
        public String version;
        public String orderNo;
        public String requestBody;// 加密后的数据
        public String encryptedAESKey;//加密后aes密钥

        /**
         * The constructor copies the CSRF token, version and order number from Param, so those
         * values must be set before it runs.
         */
        public EnRequestParam() {
            this.csrfToken = Param.getCsrfToken();
            this.version = Param.getVersion();
            this.orderNo = Param.getOrderNo();
        }

    }

    /**
     * Holds the reply passed to the callback; nothing in this class reads its fields.
     */
    public static class GetWillFaceResultResponse implements Serializable {
        public String code;
        public String msg;
        public String enMsg;
        public String debugMsg;

    }
}
