/*
 * Loads the native BcEngine library when the class is first used, and declares the native entry
 * points for licensing, engine setup, image loading and text recognition. Recognition progress
 * comes back through the static GetState callback, which posts messages to the Handler kept in a
 * static field. That field is shared by all instances, so an instance must be built with a Handler
 * before the native side reports state.
 */
package ym.bankcard.ocr;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * BcOcr中JNI类
 */
public class NativeBcOcr {

    /**
     * Static so the parameterless GetState can reach it; the most recent Handler constructor
     * overwrites it for every instance, and the no-argument constructor leaves it unchanged.
     */
    private static  Handler mHandler=null;
    private static final String LIB = "BcEngine";
    static {
        try {
            // Android maps this name to libBcEngine.so; the static block runs once per class load,
            // before any native method can be called.
            System.loadLibrary(LIB);
        }
        catch (Exception ignore) {
        }
    }

    public NativeBcOcr(){

    }

    /**
     * Replaces the shared handler, so earlier instances will also report to this one.
     */
    public NativeBcOcr(Handler handler) {
         mHandler=handler;
    }

    public native int LicenseStr(byte[] license);

    public native int Initialize();
    public native int GetCharInfoThread(int[] rect,int len);
    public native int GetCardNumRectThread(int[] rect);
    public native long GetTrnImageThread();
    public native long GetCardNum(byte[] cardNum,int len);
    public native long loadImageMem(long data,long len,int BytesPerColor,int w,int h);
    public native long SaveImageJpg(long imageHandle,byte[] tem);
    public native int CheckTextBinInfo(byte[] bcardnum, byte[] cardtype,int charlen);
    public native int GetCardBinInfo(long lcardNum,byte[] cardinfo,int infolen);
    public native int startOCR(long[] handle,byte[] config,byte[] license);
    public native int doLineOCR(long handle, long cardNum,byte[] result,int len);
    public native int closeOCR(long[] handle);
    public native int freeImage(long engine, long[] image);

    //=============================加载识字模块===========================================/
    /**
     *
     * @param imageBuf  yuv图像数据
     * @param width  图像的宽
     * @param height 图像的高
     * @param detectRect 裁切的区域  如果裁切的区域将图像框了其中 rect={0,0,w,h} 则未进行裁切
     * @param preProcessConfig_IAR 为0 代表不啟用进行预处理
     * @param retChars_IAR 输出结果
     */
    public native int RecYuvImg(byte[] imageBuf, int width, int height, int[] detectRect, int[] preProcessConfig_IAR, byte[] retChars_IAR, byte[] extraInfo_OPTION);

    /**
     * Same call as the overload above, without the extra-info output buffer.
     */
    public native int RecYuvImg(byte[] imageBuf, int width, int height, int[] detectRect, int[] preProcessConfig_IAR, byte[] retChars_IAR);

    /**
     * @param imageBuf  yuv图像数据
     * @param width  图像的宽
     * @param height 高
     * @param detectRect 裁切的区域
     */
    public native int RecYuvImgVertical(byte[] imageBuf, int width, int height, int[] detectRect, int[] preProcessConfig_IAR, byte[] retChars_IAR, byte[] extraInfo_OPTION);
    public native int RecYuvImgVertical(byte[] imageBuf, int width, int height, int[] detectRect, int[] preProcessConfig_IAR, byte[] retChars_IAR);

    /**
     * 识别本地图片 如某路径下裁切的银行卡图片
     */
    public native int RecognizeFile(byte[] imageFile, byte[] extraInfo_IN, int preProcessConfig_IAR, byte[] retChars_IAR, byte[] extraInfo_IOR);
    public native int RecognizeFile(byte[] imageFile, byte[] extraInfo_IN, int preProcessConfig_IAR, byte[] retChars_IAR);
    //===================================================================================/

    // Callback invoked from the native engine to report the recognition state
    private static int GetState(int value) {
        Log.d("tag","-----state--1-------->"+value);
        // State 1 posts message 201 and state 2 posts 208; any other value, for example 5, becomes
        // message 204 carrying that value.
        switch (value){
            case 1:
                mHandler.sendEmptyMessage(201);
                break;
            case 2:
                mHandler.sendEmptyMessage(208);
                break;
            default:
                // obtainMessage(what, obj) boxes the int into an Integer in msg.obj, so receivers
                // must cast it back.
                Message stateMsg=mHandler.obtainMessage(204,value);
                mHandler.sendMessage(stateMsg);
                break;
        }
        // The same constant is returned whatever the state, so the caller cannot tell the cases
        // apart from it.
        return 1234;
    }

}
