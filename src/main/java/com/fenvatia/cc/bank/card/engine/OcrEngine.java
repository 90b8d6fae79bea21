/*
 * Wraps a native bank-card OCR engine for Java callers, turning Rects, strings and buffers into
 * the arrays and byte strings the native calls take. Handles come back from native code through
 * one-slot arrays and are copied into long fields that later calls pass back in. A typical
 * sequence is startOCR, then loadImageMem, then doLineOCR, then freeImage, then closeOCR. The YUV,
 * file and thread-style queries go straight to the native object without the stored handles.
 */
package com.fenvatia.cc.bank.card.engine;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import com.fenvatia.cc.bank.card.controler.StringManager;

import java.io.UnsupportedEncodingException;

import ym.bankcard.ocr.NativeBcOcr;

public class OcrEngine {
	/**
	 * One-slot arrays that native calls write handles into; the matching scalar fields below cache
	 * the same handle values.
	 */
	protected long []m_ppEngine = null;
	protected long []m_ppImage = null; 
	protected long []m_ppField = null;
	protected long m_pEngine   =0;	
	protected long m_pImage    =0; 
	protected long m_pField    =0;
	protected long m_pCurField =0;										
	protected NativeBcOcr mOcr = null;
	

	public OcrEngine() {
		mOcr = new NativeBcOcr();		
	}
	/**
	 * Only this constructor allocates the engine and image slots that startOCR, loadImageMem and
	 * freeImage write through.
	 */
	public OcrEngine(Handler mHandler) {
		
		m_ppEngine =new long[1];
		m_ppImage  =new long[1];
		
		
		mOcr = new NativeBcOcr(mHandler);
	}

   @Override
   public void finalize() {
	   m_ppEngine =null;
	   m_ppImage  =null; 
	   m_ppField  =null;
	   mOcr       =null; 
	   m_pEngine  =0;	  
	   m_pImage   =0; 
	   m_pField   =0; 	
	   
   }

	public void closeOCR()
	{
		if(m_ppEngine!=null && mOcr!=null)
		{
			mOcr.closeOCR(m_ppEngine);
			// Zeroing both the slot and the cached handle means calls made afterwards pass 0
			// instead of the closed engine.
			m_ppEngine[0] =0;
			m_pEngine =0;
		}
	}	
	public void freeImage()
	{
		if(mOcr!=null)
		{
			// Uses the engine from startOCR and the image slot filled by loadImageMem.
			mOcr.freeImage(m_pEngine, m_ppImage);
			m_ppImage[0] =0;
			m_pImage =0;
		}
	}
	public void saveImgJpg(long mpImage,String sImgName)
	{
		if(mOcr!=null)
		{
			String s = new StringBuffer(sImgName).append('0').toString();
	    	 byte[] data=null;			    	
	    	 try {				    			
				 data=s.getBytes("gbk");
				 }
	    	  catch (UnsupportedEncodingException e) {
				e.printStackTrace();
	    	  }
	    	 // the appended placeholder byte becomes the native string terminator
	    	 data[data.length-1] = 0;
			mOcr.SaveImageJpg(mpImage, data);
		}
	}

	public void saveImgJpg(String sImgName)
	{
		if(mOcr!=null)
		{
			String s = new StringBuffer(sImgName).append('0').toString();
	    	 byte[] data=null;			    	
	    	 try {				    			
				 data=s.getBytes("gbk");
				 }
	    	  catch (UnsupportedEncodingException e) {
				e.printStackTrace();
	    	  }
	    	 // the appended placeholder byte becomes the native string terminator
	    	 data[data.length-1] = 0;
			mOcr.SaveImageJpg(m_pImage, data);
		}
	}
	
	 /**
	  * Orders the edges left, top, right, bottom, so Rect(10,20,110,80) becomes {10,20,110,80}.
	  */
	 private int[] rectToi(Rect r)
	 {
	 	 return new int[]{r.left, r.top, r.right, r.bottom};
	 }
	 
	 public int RecYuvImg(byte[] data, int cowWidth, int rowHeight, 
			 Rect rBorder, Rect rInvalidTop, byte []rawOutput) 
	 {		    	
		 int[] border = rectToi(rBorder);
		 int[] invalidTop = rectToi(rInvalidTop);
		 return mOcr.RecYuvImg(data, cowWidth, rowHeight,border,invalidTop,rawOutput);
	 }
	 
	 public int RecYuvImg(byte[] data, int cowWidth, int rowHeight, 
			 Rect rBorder, Rect rInvalidTop, byte []rawOutput, String strImgName) 
	 {		
		 int[] border = rectToi(rBorder);
		 int[] invalidTop = rectToi(rInvalidTop);
		 byte[] imgName = StringManager.convertToUnicode(strImgName);
		 return mOcr.RecYuvImg(data, cowWidth, rowHeight,border,invalidTop,rawOutput,imgName);
	 }
	 
	 public int RecYuvImg(byte[] data, int cowWidth, int rowHeight, 
			 Rect rBorder, Rect rInvalidTop, byte []rawOutput,int screenType) 
	 {		    	
		 int[] border = rectToi(rBorder);
		 int[] invalidTop = rectToi(rInvalidTop);
		 // Only 90 selects the vertical recognizer; 0, 180, 270 or any other value takes the
		 // standard path.
		 if(screenType==90)
		 {
			 return mOcr.RecYuvImgVertical(data, cowWidth, rowHeight,border,invalidTop,rawOutput);
		 }
		 else
		 {
			 return mOcr.RecYuvImg(data, cowWidth, rowHeight,border,invalidTop,rawOutput);
		 }
	 }
	 
	 
	public String GetCardNum(){
		
	   	// The native call fills at most 32 bytes, and all 32 are decoded with the default charset,
	   	// including any unused trailing bytes.
	   	byte[] cardNum = new byte[32];		    	 	   	   
	   	mOcr.GetCardNum(cardNum,32);		   	

		return new String(cardNum);
		
	}
	
	public long GetTrnImageThread (){
		
		return mOcr.GetTrnImageThread();

		
	}	
	
	public int GetCardNumRectThread(int[] rect){
		return mOcr.GetCardNumRectThread(rect);				
	}
	
	public int GetCharInfoThread(int[] fields)
	{
		// The array length is passed as its capacity.
		return mOcr.GetCharInfoThread(fields,fields.length);		
	
	}	
	
	public int GetCardBinInfo(byte[] mBinInfo){
		
		// Needs the engine handle set by a successful startOCR.
		int ret =   mOcr.GetCardBinInfo(m_pEngine,mBinInfo,mBinInfo.length);
		Log.d("tag", "--x-bin-------->>"+ret);
		return ret;		
	}   	
	
	public int CheckTextBinInfo(byte[] mBinfull,byte[] mBinFour){
		// Only the four-digit buffer's length is passed.
		return   mOcr.CheckTextBinInfo(mBinfull,mBinFour,mBinFour.length);
		 
	}

    public String getLicense(){
    	
     	byte[] data = new byte[1024];
    	mOcr.LicenseStr(data);
        
    	String sRet;
    	try {
			// On an unsupported encoding the exception text is returned in place of the license
			// string.
			sRet =new String(data,"gbk");
		} catch (UnsupportedEncodingException e) {
			sRet = e.toString();
			e.printStackTrace();
		}
    	return sRet;
    }   	
 
    
    public int RecognizeFile(String imgPath, byte []status, byte []lpRect)
    {
    	byte[] sImgPath = StringManager.convertToUnicode(imgPath);

    	return mOcr.RecognizeFile(sImgPath,status, status.length,lpRect);
    }
    
    public int RecognizeFile(String imgPath, byte []status, byte []lpRect,String logPath)
    {
    	byte[] sImgPath = StringManager.convertToUnicode(imgPath);
    	byte[] sLogPath = StringManager.convertToUnicode(logPath);
    	return mOcr.RecognizeFile(sImgPath,status, status.length,lpRect,sLogPath);
    }
    
	public boolean loadImageMem(long imgAddr, int nWidth, int nHeight, int nPixelDepth)
	{
		boolean ok =false;
		// An address of 0 is rejected without calling native code.
		if(imgAddr!=0)
		{
			m_pImage = mOcr.loadImageMem(m_pEngine, imgAddr, nWidth, nHeight, nPixelDepth);
			if(m_pImage!=0)
			{
				// Mirrored into the slot so freeImage can release this image.
				m_ppImage[0] =m_pImage;
				ok =true;
			}
		}
		return ok;
	}
	
	public boolean doLineOCR(byte []strResult)
	{
		boolean ok =false;
		Log.d("tag", ""+m_pEngine+"<<---doLineOCR----->>"+m_pImage);
		int ret = mOcr.doLineOCR(m_pEngine, m_pImage, strResult, strResult.length);		
		Log.d("tag", "---ret----->>"+ret);
		// Only a native result of exactly 1 counts as success.
		if(ret==1)
		{
			ok =true;
		}
		return ok;
	}
	
	public int startOCR(String ini_path,String hbs_path)
	{
		int ret =1;
		// The hbs path goes first and the ini path second, the reverse of this method's parameter
		// order, and the initial value of ret is always overwritten.
		ret = mOcr.startOCR(m_ppEngine,StringManager.convertUnicodeToAscii(hbs_path),StringManager.convertUnicodeToAscii(ini_path));
		Log.d("tag", ""+m_ppEngine[0]+"<--startOCR-ret----->"+ret);
		// The handle written into the slot is cached only on success, so a failed start leaves
		// m_pEngine unchanged.
		if(ret==1)
		{
			m_pEngine =m_ppEngine[0];
			Log.d("tag", "---m----->"+m_pEngine);
			 
		}
		return ret;
	}
	
	public int Initialize()
	{
		return mOcr.Initialize();
	} 		
	
}
