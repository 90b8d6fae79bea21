/*
 * Wraps OcrEngine for bank-card recognition and holds the licence bytes that every recognition
 * call passes along. The constructors read up to 256 bytes of the license.info asset and ignore
 * any IOException. Camera-frame recognBC overloads report asynchronously by posting message codes
 * to the Handler. The file-path overloads return a filled BankCardInfo, mapping engine codes to
 * RECOGN_* values and parsing the engine's GBK JSON through doJson. Only the Handler constructor
 * calls Initialize and sets mHandler, so the frame overloads need that constructor.
 */
package com.fenvatia.cc.bank.card.controler;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import com.fenvatia.cc.bank.card.engine.OcrEngine;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class OcrManager {

	public static final int RECOGN_OK = 1;
	public static final int RECOGN_BLUR = 3;
	public static final int RECOGN_LANGUAGE = 4;
	
	private static final int RECOGN_NONE = 0;
	
	public static final int RECOGN_FAIL = -2;
	
	private static final int RECOGN_IMEI_ERROR = 5;
	
	private static final int RECOGN_CANCEL = -1;
	
	private static final int RECOGN_FAIL_CDMA = 6;

	public static final int RECOGN_TIME_OUT = 7;
	
	public final static int RECOGN_OCRMSG_ERROR = 8;
	public final static int RECOGN_ENGINE_INIT_ERROR = 9;
	public final static int RECOGN_ENGINE_NUMBER_OUT = 10;
	
	/**初始化引擎失败*/
	public final static int RECOGN_NUMBER_TO_CRETAE_FAILED = 12;

	/**初始化引擎设置时间失败*/
	public final static int RECOGN_TIME_TO_CRETAE_FAILED = 13;
	/**识别超时 */
	public final static int RECOGN_LOCAL_TIME_OUT = 11;
	private OcrEngine ocrEngine;
	private byte[] license;
	
	private String TAG = "ocr_manager";
	private Handler mHandler;
	private Context mContext;
	
	/**
	 * This constructor neither initializes the engine nor sets mHandler.
	 */
	public OcrManager(Context mContext){
		ocrEngine = new OcrEngine();
		license = new byte[256];
		
		AssetManager am = mContext.getAssets();
		try {
			InputStream is = am.open("license.info");
			// A single read may fill fewer than 256 bytes, and the rest of the buffer is left as
			// allocated.
			is.read(license);
			is.close();
		} catch (IOException e) {
		} 
	}
	
	public OcrManager(Handler mHandler,Context context){
		this.mHandler = mHandler;
		ocrEngine = new OcrEngine(mHandler);
		ocrEngine.Initialize();
		license = new byte[256];
		AssetManager am = context.getAssets();
		try {
			InputStream is;
			is = am.open("license.info");
			is.read(license);
			is.close();
		} catch (IOException e) {
		} 
	}

	public void closeEngine(){
		ocrEngine.closeOCR();
	}
	
	public void recognBC(byte[] data, int width, int height, Rect cropRect,
			Rect rotatedCropRect) {

		Log.d("tag", "------start----");
        //声明变量记录识别结果
        int recStatus;

		recStatus = ocrEngine.RecYuvImg(data, width, height, cropRect,
				rotatedCropRect, license);
		//没有识别结果
		if(recStatus == 100){
			mHandler.sendEmptyMessage(203);
		}else if(recStatus < 0){
			mHandler.sendEmptyMessage(205);
		}else if(recStatus >= 0 && recStatus <=15){
			mHandler.sendMessage(
					mHandler.obtainMessage(207, recStatus));
		}else{
			//识别成功
			mHandler.sendMessage(
					mHandler.obtainMessage(204, recStatus));
		}
		Log.d("tag", "------end---->"+recStatus);
	}

	/**
	 * yuv 指定模板
	 * @param data
	 * @param width
	 * @param height
	 * @param cropRect
	 * @param rotatedCropRect
	 * @param type
	 */
	public void recognBC(byte[] data, int width, int height, Rect cropRect,
			Rect rotatedCropRect,String type) {
		// Same dispatch as the first overload, but the engine is also given a template name.
		Log.d("tag", "------start----");
		int recStatus;
		recStatus = ocrEngine.RecYuvImg(data, width, height, cropRect,
				rotatedCropRect, license,type);
		//没有识别结果
		if(recStatus == 100){
			mHandler.sendEmptyMessage(203);
		}else if(recStatus < 0){
			mHandler.sendEmptyMessage(205);
		}else if(recStatus >= 0 && recStatus <=15){
			mHandler.sendMessage(
					mHandler.obtainMessage(207, recStatus));
		}else{
			//识别成功
			mHandler.sendMessage(
					mHandler.obtainMessage(204, recStatus));
		}
		Log.d("tag", "------end---->"+recStatus);
	}

	/**
	 * yuv 指定模板
	 * @param data
	 * @param width
	 * @param height
	 * @param cropRect
	 * @param rotatedCropRect
	 * @param type
	 */
	public void recognBC(byte[] data, int width, int height, Rect cropRect,
			Rect rotatedCropRect,int type) {
		// Same dispatch as the first overload, with the template given as an int.
		Log.d("tag", "------start----");
		int recStatus;
		recStatus = ocrEngine.RecYuvImg(data, width, height, cropRect,
				rotatedCropRect, license,type);
		//没有识别结果
		if(recStatus == 100){
			mHandler.sendEmptyMessage(203);
		}else if(recStatus < 0){
			mHandler.sendEmptyMessage(205);
		}else if(recStatus >= 0 && recStatus <=15){
			mHandler.sendMessage(
					mHandler.obtainMessage(207, recStatus));
		}else{
			//识别成功
			mHandler.sendMessage(
					mHandler.obtainMessage(204, recStatus));
		}
		Log.d("tag", "------end---->"+recStatus);
	}
	
	public BankCardInfo recognBC(String filePath, String saveImagePath){
		return recognBankCard(filePath, saveImagePath,null);
	}
	
	public BankCardInfo recognBC(String filePath, String saveImagePath,String savePath){
		return recognBankCard(filePath, saveImagePath,savePath);
	}
	
	/**
	 * Engine codes are mapped as 1 to RECOGN_OK, 100 to 11, 101 to 7, 200 to 8, 300 to 10, 900 to
	 * 12 and 901 to 13, and any other code is stored unchanged. The engine is closed before
	 * returning whatever the status.
	 */
	private BankCardInfo recognBankCard(String filePath, String saveImagePath,String savePath){
		
		BankCardInfo vo = new BankCardInfo();
		// Receives the engine's GBK-encoded JSON text for the card.
		byte[] cardInfo = new byte[512];
		int recStatus = 0;
		
		if(null==savePath)
			recStatus = ocrEngine.RecognizeFile(filePath, cardInfo, license);
		else
			recStatus = ocrEngine.RecognizeFile(filePath, cardInfo, license,savePath);
		if (recStatus == 1) {
			try{
				vo.setNum(getNum());
				 
				//获取图像
				long img = ocrEngine.GetTrnImageThread();
				ocrEngine.saveImgJpg(img, saveImagePath);
				
				vo.setImgPath(saveImagePath);
				//获取卡号位置信息
				int[] location = new int[4];
				ocrEngine.GetCardNumRectThread(location);
				vo.setNumRect(location);
				
				//获取字符信息
				int[] infor = new int[128];
				ocrEngine.GetCharInfoThread(infor);
				vo.setCharInfo(infor);
				
				// Set before parsing, so a JSON failure still returns RECOGN_OK with only the
				// fields filled so far.
				vo.setRecStatus(RECOGN_OK);
				// trim also drops the unused zero bytes at the end of the 512-byte buffer, because
				// it removes every char at or below space.
				String result = new String(cardInfo, "gbk").trim();
				vo.setBinInfo(cardInfo);
				// Overwrites the number from getNum with the JSON Num value.
				doJson(vo, result);
				
			}catch (Exception e) {
				e.printStackTrace();
			}
		} else if (recStatus == 100){
			//设备过期错误码
			vo.setRecStatus(RECOGN_LOCAL_TIME_OUT);
		}
        else if(recStatus == 101){
			vo.setRecStatus(OcrManager.RECOGN_TIME_OUT);
        }
        else if(recStatus == 200){
        	vo.setRecStatus(OcrManager.RECOGN_OCRMSG_ERROR);
        }
        else if(recStatus == 300){
        	vo.setRecStatus(OcrManager.RECOGN_ENGINE_NUMBER_OUT);

        }else if(recStatus == 900){
        	//初始化引擎失败
        	vo.setRecStatus(OcrManager.RECOGN_NUMBER_TO_CRETAE_FAILED);
        }else if(recStatus == 901){
        	//初始化引擎设置时间失败
        	vo.setRecStatus(OcrManager.RECOGN_TIME_TO_CRETAE_FAILED);
        }else{
	        vo.setRecStatus(recStatus);
        }
		closeEngine();
		return vo;
	}
	
	private String getNum(){
		return ocrEngine.GetCardNum();
	}
	
	/**
	 * Reads the last recognition's results from engine state without setting a status. The bin
	 * text comes from GetCardBinInfo instead of a RecognizeFile output buffer.
	 */
	public BankCardInfo getResult(String saveImagePath){
		
		BankCardInfo vo = new BankCardInfo();
		vo.setNum(getNum());
		 
		//获取图像
		long img = ocrEngine.GetTrnImageThread();
		ocrEngine.saveImgJpg(img, saveImagePath);
		
		vo.setImgPath(saveImagePath);
		//获取卡号位置信息
		int[] location = new int[4];
		ocrEngine.GetCardNumRectThread(location);
		vo.setNumRect(location);
		
		//获取字符信息
		int[] infor = new int[128];
		ocrEngine.GetCharInfoThread(infor);
		vo.setCharInfo(infor);
		
		byte[] cardInfo = new byte[512];
		ocrEngine.GetCardBinInfo(cardInfo);
		vo.setBinInfo(cardInfo);
		String result;
		try {
			result = new String(cardInfo, "gbk").trim();
			doJson(vo, result);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("tag", "----->>"+e);
		} 
		
		return vo;
	}
	
	/**
	 * getString throws on a missing key, so parsing stops there and the later setters are skipped.
	 */
	private void doJson(BankCardInfo vo, String result) throws Exception {
		
		Log.d("tag", "----->"+result);
		JSONObject json = new JSONObject(result);
		vo.setNum(json.getString("Num"));
		vo.setCardType(json.getString("Cardtype"));
		vo.setCardName(json.getString("Cardname"));
		vo.setBankName(json.getString("Bankname"));
		vo.setValidDate(json.getString("Validdate"));
		vo.setHolderName(json.getString("Holdername"));
		vo.setNameCode(json.getString("name_code"));
	}
	
	
	
	public String CheckTextBinInfo(String avNum) {
		String result = "";
		byte[] cardInfo = new byte[512];
		// avNum is encoded with the platform default charset, while the reply is decoded as GBK;
		// if decoding throws, the empty string is returned.
		ocrEngine.CheckTextBinInfo(avNum.getBytes(), cardInfo);
		try {
			result = new String(cardInfo, "gbk").trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public String getLicense(){
		return ocrEngine.getLicense();
	}
	
	/**
	 * Returns the engine's own result code; the Handler constructor has already called this once.
	 */
	public int Initialize(){
		return ocrEngine.Initialize();
	}
	
	
}
