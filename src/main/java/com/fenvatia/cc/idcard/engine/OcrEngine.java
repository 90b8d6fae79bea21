/*
 * Wraps a NativeOcr recognizer for card images. Callers pass YUV camera frames with a region of
 * interest, then read back the card number, result bytes, character boxes or image handles. Native
 * handles are kept both as plain longs and as one-element long arrays. The native close and free
 * calls receive the array, and the wrapper then zeroes both forms. Paths and text bound for native
 * code are encoded as GBK bytes, and native text is decoded from fixed-size buffers.
 */
package com.fenvatia.cc.idcard.engine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import com.ym.idcard.reg.NativeOcr;
import com.fenvatia.android.other.StringUtil;

import java.io.UnsupportedEncodingException;

public class OcrEngine{

  /**
   * Single-slot arrays act as out-parameters for native calls. The engine and image slots are
   * allocated in the constructor. m_ppField is left null here.
   */
  protected long[] m_ppEngine;
  protected long[] m_ppImage;
  protected long[] m_ppField;
  protected long   m_pEngine;
  protected long   m_pImage;
  protected long   m_pField;
  protected long   m_pCurField;

  protected NativeOcr mOcr = null;

  /**
   * The handler is passed straight to NativeOcr. All handles start at zero.
   */
  public OcrEngine(Handler handler) {
    m_pEngine = 0;
    m_pImage  = 0;
    m_pField  = 0;
    m_pCurField  = 0;
    m_ppEngine = null;
    m_ppImage  = null;
    m_ppField  = null;
    
    m_ppEngine = new long[1];
    m_ppImage  = new long[1];

    mOcr = new NativeOcr(handler);
  }

  /**
   * Only drops references and zeroes the handle fields. It never calls closeOCR or freeImage, so
   * native resources must be released explicitly before the object is discarded.
   */
  @Override
  public void finalize() {
    m_ppEngine = null;
    m_ppImage = null;
    m_ppField = null;
    mOcr = null;
    m_pEngine = 0;
    m_pImage  = 0;
    m_pField  = 0;
  }
  
  public void closeOCR() {
    if (m_ppEngine != null && mOcr != null) {
      mOcr.closeOCR(m_ppEngine);
      // Clearing both the slot and m_pEngine leaves no stale engine handle for later calls such as
      // freeImage or GetCardBinInfo.
      m_ppEngine[0] = 0;
      m_pEngine  = 0;      
    } 
  }
  
  //free image
  public void freeImage() {
    if (mOcr != null) {
      // The image is freed against the current engine handle. The image slot and m_pImage are then
      // cleared in the same way closeOCR clears the engine.
      mOcr.freeImage(m_pEngine, m_ppImage);
      m_ppImage[0] = 0;
      m_pImage  = 0;      
    } 
  }
  
  /*
   * 存储图片到指定路径（路径以GBK编码、0结尾传入）
   */
  public void saveImgJpg(long pImage, String path) {
    if (mOcr != null) {
      // A placeholder '0' is appended so the encoded bytes gain one extra position. That byte is
      // overwritten with 0 below to form the terminator. For example, "a.jpg" becomes "a.jpg0",
      // and its last byte is set to 0.
      StringBuffer sb = new StringBuffer(path).append('0');
      byte[] btPath = null;
      try{
        btPath = sb.toString().getBytes("gbk");
      }catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      btPath[btPath.length - 1] = 0;
      mOcr.SaveImage(pImage, btPath);
    }
  }

  public void saveImgJpg(String path) {
    if (mOcr != null) {
      StringBuffer sb = new StringBuffer(path).append('0');
      byte[] btPath = null;
      try{
        btPath = sb.toString().getBytes("gbk");
      }catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      btPath[btPath.length - 1] = 0;
      // Same as the overload above, but it saves the image held in m_pImage.
      mOcr.SaveImage(m_pImage, btPath);
    }
  }
 
  //*** OCR ***
  //Yuv input
  public int RecYuvImg(byte[] data, int nWdt, int nHgt, Rect nRoi, byte[] btErr,String dirPath,String text)
  {
    // Rect corners are flattened in the order left, top, right, bottom. Every RecYuvImg variant
    // builds this four-int array before delegating.
    int[] roi = new int[4];
    
    roi[0] = nRoi.left;
    roi[1] = nRoi.top;
    roi[2] = nRoi.right;
    roi[3] = nRoi.bottom;
    
    // The directory path and the text are converted to GBK bytes before the native call, matching
    // the encoding used for paths elsewhere.
    byte[] btDirPath = StringUtil.convertUnicodeToGbk(dirPath);
    byte[] btText = StringUtil.convertUnicodeToGbk(text);
    return mOcr.RecYuvImg(data, nWdt, nHgt, roi, btErr,btDirPath,btText);
  }
  
  //Yuv input
  public int RecYuvImg(byte[] data, int nWdt, int nHgt, Rect nRoi, byte[] btErr)
  {
    int[] roi = new int[4];
    
    roi[0] = nRoi.left;
    roi[1] = nRoi.top;
    roi[2] = nRoi.right;
    roi[3] = nRoi.bottom;
    return mOcr.RecYuvImg(data, nWdt, nHgt, roi, btErr);
  }
  public int RecYuvImg(byte[] data, int nWdt, int nHgt, Rect nRoi, byte[] btErr, int nCardType)
  {
    int[] roi = new int[4];
    
    roi[0] = nRoi.left;
    roi[1] = nRoi.top;
    roi[2] = nRoi.right;
    roi[3] = nRoi.bottom;
    return mOcr.RecYuvImg(data, nWdt, nHgt, roi, btErr, nCardType);
  }
  
  //Yuv input
  public int RecYuvImg(byte[] data, int nWdt, int nHgt, Rect nRoi, byte[] btErr, int nCardType, int card)
  {
    int[] roi = new int[4];
    
    roi[0] = nRoi.left;
    roi[1] = nRoi.top;
    roi[2] = nRoi.right;
    roi[3] = nRoi.bottom;
    return mOcr.RecYuvImg(data, nWdt, nHgt, roi, btErr, nCardType, card);
  }
  
  public int RecYuvImgNew(byte[] data, int nWdt, int nHgt, Rect nRoi, byte[] btErr, int nCardType, int card, int num)
  {
    int[] roi = new int[4];
    
    roi[0] = nRoi.left;
    roi[1] = nRoi.top;
    roi[2] = nRoi.right;
    roi[3] = nRoi.bottom;
    return mOcr.RecYuvImgNew(data, nWdt, nHgt, roi, btErr, nCardType, card, num);
  }
  
  public int RecYuvImg(byte[] data, int nWdt, int nHgt, Rect nRoi, byte[] btErr, int nCardType, Context context)
  {
    int[] roi = new int[4];
    
    roi[0] = nRoi.left;
    roi[1] = nRoi.top;
    roi[2] = nRoi.right;
    roi[3] = nRoi.bottom;
    return mOcr.RecYuvImg(data, nWdt, nHgt, roi, btErr, nCardType, context);
  }
  
  public String GetCardNum() {
    // The card number is read into a fixed 32-byte buffer. It is decoded with the platform default
    // charset, not GBK.
    byte[] btChars = new byte[32];
    mOcr.GetCardNum(btChars ,32);
    return new String(btChars);
  }
 
  //get image from a thread
  public long GetTrnImageThread() {
    return mOcr.GetTrnImageThread();
  }
  
  //card number region in the image
  public int GetCardNumRectThread(int[] xy4) {
    return mOcr.GetCardNumRectThread(xy4);
  }
  
  public int GetCharInfoThread(int[] rect) {
    // The array length is passed as its capacity, so the native side is told how many ints it may
    // fill.
    return mOcr.GetCharInfoThread(rect, rect.length);
  }
  
  //card number result
  public int GetResult(byte[] btResult) {
    // The buffer length is passed as the capacity, so the caller controls how many result bytes
    // can come back.
    return mOcr.GetResult(btResult, btResult.length);
  }
  
  public int GetResultNew(byte[] btResult) {
    return mOcr.GetResultNew(btResult, btResult.length);
  }
  
  public int Interupt(int nFlag) {
    return mOcr.Interupt(nFlag);
  }
  
  public int GetCardBinInfo(byte[] btResult) {
    // Uses the stored engine handle, which is zero after closeOCR.
    int info = mOcr.GetCardBinInfo(m_pEngine, btResult, btResult.length);
    Log.d("tag", "--x-bin-------->>"+info);
    return info;
  }
  
  public long GetHeadInfo(int[] rect) {
    return mOcr.GetHeadInfo(rect);
  }
  
  //dup image
  public long DupImage(long image, int[] rect) {
	if (mOcr != null) {
	    return mOcr.DupImage(image, rect);
	  } else {
	    // -1 signals that no native wrapper is present. It is not a valid image handle.
	    return -1;    
	  }
  }
  
  public String getLicense() {
    // The license text is read into a 1024-byte buffer and decoded as GBK. If decoding fails, the
    // exception's text is returned instead.
    byte[] btStr = new byte[1024];
    mOcr.LicenseStr(btStr);
    String str = null;
    try {
      str = new String(btStr, "gbk");
    } catch (UnsupportedEncodingException e) {
      str = e.toString();
      e.printStackTrace();
    }
    return str;
  }
  
  public void clearAll(int flag) {
    mOcr.ClearAll(flag);
  }
  
//判断是否为复印件
  public boolean isCopyId(long pImage) {
    if (mOcr != null) {
      int copy = mOcr.checkingCopyID(pImage);
      Log.d("tag", "<ret>" + copy);
      // Only a native result of exactly 1 counts as a copy. Any other value, or a missing wrapper,
      // yields false.
      if (copy == 1) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
