/*
 * Sends a faceId request by POST through the face SDK's WeOkHttp client and defines the request
 * and reply shapes for that call. requestExec appends the order number to the URL as a query
 * parameter, sends the whole GetFaceIdParam as a JSON body and passes the parsed GetFaceIdResponse
 * to the given callback. GetFaceIdResponse adds nothing to BaseResponse but fixes its result type
 * to Result, which carries the order number, business sequence number and faceId.
 */
package com.xy.xsy.WbCloudFace;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.tencent.cloud.huiyansdkface.normal.net.BaseResponse;
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 获取faceId接口
 * 请求方式：POST
 */
public class GetFaceId {

    /**
     * orderNo is joined to the URL by plain string concatenation with no encoding, so it appears
     * in the query exactly as set; a null orderNo becomes the text null.
     */
    public static void requestExec(WeOkHttp weOkHttp, String url, GetFaceIdParam param, WeReq.Callback<GetFaceIdResponse> callback) {
        weOkHttp.post(url + "?orderNo=" + param.orderNo).bodyJson(param).execute(callback);
    }

    // 入参
    public static class GetFaceIdParam {
        // APPID，唯一标识APP。
        public String appId;
        // 本次核身流程的orderNo。
        public String orderNo;
        // 姓名。
        public String name;
        // 身份证号。
        public String idNo;
        // 用户标识（用户唯一ID）。
        public String userId;
        // 人像图。
        public String sourcePhotoStr;
        // 人像图的类型。
        public String sourcePhotoType;
        // 版本号。
        public String version = "1.0.0";
        // 随机字符串。
        public String nonce;
        // 签名信息。
        public String sign;
        /**
         * liveService has no default, unlike version, so it stays null unless the caller sets it.
         */
        public String liveService;
        // 意愿类型。
        public String willType;
        //意愿对应的传入内容
        public WbFaceWillContent[] willContentList;
        //双录报告语言
        public String willLanguage;

        /**
         * Prints every field as given, including name, idNo, sourcePhotoStr and sign, and uses
         * Arrays.toString so the will-content array shows its elements rather than an array
         * reference.
         */
        @Override
        public String toString() {
            return "GetFaceIdParam{" +
                    "appId='" + appId + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", name='" + name + '\'' +
                    ", idNo='" + idNo + '\'' +
                    ", userId='" + userId + '\'' +
                    ", sourcePhotoStr='" + sourcePhotoStr + '\'' +
                    ", sourcePhotoType='" + sourcePhotoType + '\'' +
                    ", version='" + version + '\'' +
                    ", nonce='" + nonce + '\'' +
                    ", sign='" + sign + '\'' +
                    ", liveService='" + liveService + '\'' +
                    ", willType='" + willType + '\'' +
                    ", willContentList=" + Arrays.toString(willContentList) +
                    ", willLanguage='" + willLanguage + '\'' +
                    '}';
        }
    }

    // 返回
    public static class GetFaceIdResponse extends BaseResponse<Result> {
    }

    /**
     * Result implements Serializable, so the parsed result of a reply can be passed through Java
     * serialization.
     */
    public static class Result implements Serializable {
        // 订单号。
        public String orderNo;
        // 本次核身流程的biz_seq_no。
        public String bizSeqNo;
        // 用于调起实名核身的faceId。
        public String faceId;
    }
}
