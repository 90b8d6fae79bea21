/*
 * Runs on a background thread and, only after a successful liveness check, prepares face data for
 * the native library and reports it through the Handler. For each best face photo the library
 * reports, it reads NV21 frame data, encodes it to JPEG, rotates it, scales it down to a fixed
 * size and gives the JPEG back to the library. It then passes the selfie JPEG to the library,
 * reads the combined data buffer, Base64-encodes it and posts it as message 1. A separate upload
 * path builds form fields for the ReceiveBestPhotoServlet and parses its JSON reply into the
 * shared CollectInfoInstance. It sends the result code through the Handler; iTryCount limits the
 * tries, and bForceBreak silences the reply after breakOff.
 */
package com.drabetec.instance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.NV21PhotoBufParam;
import com.drabetec.so.struct.OFDataParam;
import com.drabetec.util.Base64ImgUtil;
import com.drabetec.util.BaseThread;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.Check;
import com.drabetec.util.http.HttpConnection;
import com.drabetec.util.http.HttpConnectionManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhotoThread extends BaseThread {
	private CollectInfoInstance mInfoInstance;
	private Handler mHandler = null;
	/**
	 * Attempt counter for the comparison upload. run resets it to 1, and _GetBestPhotoResult
	 * raises it on each empty reply.
	 */
	private int iTryCount;
	private HttpConnection mHttpUpConnection = null;
	private Bitmap mBMPTemp = null;                //原始图片转NV21格式后的Bitmap对象
	private YuvImage mYuvImg = null;
	/**
	 * The stream, YuvImage and bitmap fields are reused for each photo and released in the finally
	 * block of the NV21 conversion.
	 */
	private ByteArrayOutputStream mOutStream;
	/**
	 * Set only by breakOff when a connection exists. Once set, _sendFinishMsg posts nothing more.
	 */
	private boolean bForceBreak;

	public UploadPhotoThread(CollectInfoInstance mInfoInstance,Handler handler){
		this.mInfoInstance = mInfoInstance;
		this.mHandler = handler;
		bForceBreak = false;
	}

	/**
	 * 处理最优照片和DATA数据，结果通过Handler发送
	 */
	@Override
	public void run() {
		// With no collected info there is nothing to process, so the thread ends without sending
		// any message.
		if (null == mInfoInstance) {
			return;
		}
		if (null == mHttpUpConnection) {
			// The connection is created once and kept, so breakOff can reach the same instance to
			// interrupt a request in progress.
			mHttpUpConnection = new HttpConnection(HttpConnectionManager.getHttpClient());
		}

		iTryCount = 1;
		if (mInfoInstance.isBodySuccess()) {
			/* 活体检测成功才进行处理 */
			int iPhotoNum = 0;
			/* 增加多张NV21照片上传 */
			if (null != InvokeSoLib.getInstance()) {
				// If the native library is not available the count stays 0, and the photo loop
				// below does nothing.
				iPhotoNum = InvokeSoLib.getInstance().getOFPhotoNum();
				Log.i("LWH2","最优人脸照片数量:" + iPhotoNum);
			}
			for(int i=0;i<iPhotoNum;i++){
				NV21PhotoBufParam nv21PhotoBuffer = new NV21PhotoBufParam();
				_getBestPhotoFromBottom(nv21PhotoBuffer,i);
			}
			/*  设置自拍照片的JPG数据 */
			if(null!=mInfoInstance){
				if(null!=InvokeSoLib.getInstance()){
					// The selfie JPEG is set after all best photos have been converted, so the
					// library holds every image before the data buffer is read below.
					InvokeSoLib.getInstance().setSelfPhotoJpgBuffer(mInfoInstance.getSelBuffer());
				}
			}
			/* 增加DATA数据上传 */
			String strDataPhoto = null;
			OFDataParam dataInfo = new OFDataParam();
			// Returns null if the library gives no buffer or the read throws. In that case message
			// 1 carries a null obj.
			strDataPhoto = _getBestPhotoFromBottom(dataInfo);
			Log.e("aa","strDataPhoto-------------------"+strDataPhoto);
			/*  图片或mDataBase64上传完毕*/
			Message msg = new Message();
			// What code 1 marks the end of the photo and data preparation. The Base64 data string
			// travels in obj.
			msg.what = 1;
			msg.obj = strDataPhoto;
			mHandler.sendMessage(msg);

			if (null != mInfoInstance.getFrontId()) {
				Base64ImgUtil.GetImageStr(mInfoInstance.getFrontId());
			}
		}
	}

	/**************************************************************************************************
	 * 函数：breakOff
	 * 功能：中断请求，回收资源
	 * 参数：
	 *      NULL
	 * 返回：
	 *      NULL
	 * 提示：
	 *      NULL
	 **************************************************************************************************/
	public void breakOff() {
		if (null != mHttpUpConnection) {
			mHttpUpConnection.breakOff();
			bForceBreak = true;
		}
	}

	/**************************************************************************************************
	 * 函数：_GetBestPhotoResult
	 * 功能：上传最佳照片进行人证比对
	 * 参数：
	 *      strActionTemp-证件照片进行比对的摄像头照片数据
	 *      strIDPhotoTemp-身份证照片数据
	 * 返回：
	 *      true-比对完毕
	 *      false-重新连接
	 * 提示：
	 *      NULL
	 **************************************************************************************************/
	private boolean _GetBestPhotoResult(String strActionTemp, String strIDPhotoTemp) {

		String strReceive = null;
		// The servlet path is added to the configured project URL each time, so a changed setting
		// applies to the next upload.
		mHttpUpConnection.InitHttpUrl(SharedPrefCfgInstance.getInstance().getServHttpProjectUrl() + "/servlet/ReceiveBestPhotoServlet");
		/* 上传照片 */
		Log.i("LWH2","开始上传");
		// If the form entity cannot be built, no request is sent and the method still returns
		// true, so the caller does not retry.
		if (_SetOneBestPhoto(mInfoInstance.getName(), mInfoInstance.getIdcard(), mInfoInstance.isBodySuccess(), strActionTemp, strIDPhotoTemp)) {
			strReceive = mHttpUpConnection.PostandResponse();
			if (Check.IsStringNULL(strReceive)) {
				// An empty reply counts as a failed try. With iTryCount starting at 1, the first
				// two empty replies raise it to 2 and then 3 and return false. The third sets code
				// -5 and reports a timeout.
				if (iTryCount == 3) {
					mInfoInstance.setiCompareSucess(-5);
					
					_sendFinishMsg(true);
					Log.i("LWH2","ReceiveBestPhotoServlet"+"超时");
				} else {
					iTryCount = iTryCount + 1;
					return false;
				}
			} else {
				// A reply that is not valid JSON sets code -15. Valid JSON leaves the codes read
				// from it in mInfoInstance.
				if (_ParseCompareResult(strReceive)) {
					Log.i("LWH2","上传成功");
					Message msg = new Message();
					msg.what = mInfoInstance.getiCompareSucess();
					msg.obj = mInfoInstance.getStrCompareResult();
					_sendFinishMsg(false);
				} else {
					Log.i("LWH2","上传失败");
					mInfoInstance.setiCompareSucess(-15);
					_sendFinishMsg(true);
				}
			}
		}
		return true;
	}
	private void _sendFinishMsg(boolean isTimeout){
		if (bForceBreak) {
			return;
		}
		if(mInfoInstance!=null){
			// Timeout and failure reports send only the code as what. A completed comparison also
			// attaches the result text as obj.
			if(isTimeout){
				mHandler.sendEmptyMessage(mInfoInstance.getiCompareSucess());
			}else{
				Message msg = mHandler.obtainMessage();
				msg.what = mInfoInstance.getiCompareSucess();
				msg.obj = mInfoInstance.getStrCompareResult();
				mHandler.sendMessage(msg);
			}
		}
	}

	/**************************************************************************************************
	 * 函数：_getBestPhotoFromBottom
	 * 功能：从底层获取最佳照片的NV21数据，旋转缩放后转为JPG数据再设置回底层
	 * 参数：
	 *      infoTemp 结构体，存储NV21数据相关的信息
	 *      i 照片序号
	 * 返回：
	 *      true-处理完毕
	 *      false-处理异常
	 **************************************************************************************************/

	private boolean _getBestPhotoFromBottom(NV21PhotoBufParam infoTemp,int i) {

		byte[] byVal = null;
		try {
			if (null != InvokeSoLib.getInstance()) {
				/* 最优图片 */
				InvokeSoLib.getInstance().getPhotoNV21Buffer(i, infoTemp);
			}
			// Each call fills one photo buffer by index, so the caller passes a new
			// NV21PhotoBufParam for each index.
			Log.i("LWH2","照片size:" + infoTemp.FeatureBuf.length);
			if (null != infoTemp.FeatureBuf) {
				mOutStream = new ByteArrayOutputStream();
				mYuvImg = new YuvImage(infoTemp.FeatureBuf, ImageFormat.NV21, infoTemp.iWidth, infoTemp.iHeight, null);
				mOutStream.reset();
				// The NV21 frame goes through a full-quality JPEG only so that BitmapFactory can
				// decode it into a Bitmap for rotating and scaling.
				mYuvImg.compressToJpeg(new Rect(0, 0, infoTemp.iWidth, infoTemp.iHeight), 100, mOutStream);
				mBMPTemp = BitmapFactory.decodeByteArray(mOutStream.toByteArray(), 0, mOutStream.size());
				Matrix matrix = new Matrix();
				// The -90 degree turn swaps width and height. The scale factor uses the decoded
				// height, which becomes the width after the turn. For example, a 640x480 frame
				// turns into 480x640, and a factor of 240/480 = 0.5 makes it 240x320.
				matrix.postRotate(-90f);
				if (mBMPTemp.getHeight() > 240) {
					float fScale = 240f / mBMPTemp.getHeight();
					matrix.postScale(fScale, fScale);
				}
				mBMPTemp = Bitmap.createBitmap(mBMPTemp, 0, 0, mBMPTemp.getWidth(), mBMPTemp.getHeight(), matrix, true);
				// The scaled bitmap is encoded to bytes and stored back in the library under the
				// same index it was read from.
				byVal = BmpUtil.Bitmap2Bytes(mBMPTemp);
				InvokeSoLib.getInstance().setPhotoJpgBuffer(i, byVal);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			return false;
		} finally {
			// Runs on success and on failure. The stream is closed and the bitmap recycled, so
			// pixel memory from one photo is freed before the next loop pass.
			try {
				if (null != mOutStream) {
					mOutStream.close();
				}
				mYuvImg = null;
				if (null != mBMPTemp) {
					if (!mBMPTemp.isRecycled()) {
						mBMPTemp.recycle();
					}
					mBMPTemp = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Reads the combined data buffer from the native library and returns it Base64-encoded. It
	 * returns null if the buffer is absent or any exception occurs.
	 */
	private String _getBestPhotoFromBottom(OFDataParam dataInfo) {

		String strDataBase64 = null;

		try {
			if (null != InvokeSoLib.getInstance()) {
				InvokeSoLib.getInstance().getDataBuffer(dataInfo);
			}
			Log.i("LWH2","总size:" + dataInfo.DataBuf.length);
			if (null != dataInfo.DataBuf) {
				strDataBase64 = Base64ImgUtil.GetImageStr(dataInfo.DataBuf);
				// test
				if (null != SaveTestPhotoInstance.getInstance()) {
					// A copy of the raw data buffer is saved as test.data whenever the
					// SaveTestPhotoInstance singleton exists.
					SaveTestPhotoInstance.getInstance().saveTestData(dataInfo.DataBuf, "test.data");
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return strDataBase64;
	}

	/**************************************************************************************************
	 * 函数：_SetOneBestPhoto
	 * 功能：设置用户信息、项目编号和图片数据到NamePairs中
	 * 参数：
	 *      strName-姓名
	 *      strId-身份证号
	 *      bIsSiliving-是否活体检测
	 *      strImgData-原始图片数据转换后的Base64码
	 *      strIDImgData-身份证上提取出来的图片数据转换后的Base64码
	 * 返回：
	 *      true-数据插入NamePair成功
	 *      false-数据插入NamePairStr失败
	 * 提示：
	 *      NULL
	 **************************************************************************************************/
	private boolean _SetOneBestPhoto(String strName, String strId, boolean bIsSiliving, String strImgData,
									 String strIDImgData) {
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("strPersonName", URLEncoder.encode(strName)));
		nameValuePairs.add(new BasicNameValuePair("strPersonId", URLEncoder.encode(strId)));
		nameValuePairs.add(new BasicNameValuePair("bAliveCheck", URLEncoder.encode(String.valueOf(bIsSiliving))));

		// A null photo string leaves its field out entirely, so the server may receive neither
		// photo, one photo or both.
		if (strImgData != null) {
			nameValuePairs.add(new BasicNameValuePair("strPhotoBase64", URLEncoder.encode(strImgData)));
		}
		if (strIDImgData != null) {
			nameValuePairs.add(new BasicNameValuePair("strIDPhotoBase64", URLEncoder.encode(strIDImgData)));
		}
		nameValuePairs.add(new BasicNameValuePair("strProjectNum",
				URLEncoder.encode(SharedPrefCfgInstance.getInstance().getProjectLicense())));

		mHttpUpConnection.setNameValuePairs(nameValuePairs);
		// The pairs are stored on the shared connection, and its returned flag decides whether
		// _GetBestPhotoResult posts at all.
		return mHttpUpConnection.setHttpEntity();
	}

	/**************************************************************************************************
	 * 函数：_ParseCompareResult
	 * 功能：解析比对结果
	 * 参数：
	 *      strData-返回的JSON格式数据
	 * 返回：
	 *      true-比对完毕
	 *      false-比对异常
	 * 提示：
	 *      NULL
	 **************************************************************************************************/
	private boolean _ParseCompareResult(String strData) {

		try {
			// Missing keys leave the matching fields of mInfoInstance unchanged. Only malformed
			// JSON, or a value of the wrong type, throws JSONException and makes the method return
			// false.
			JSONObject jObj = new JSONObject(strData);
			if (null != mInfoInstance) {
				if (jObj.has("result")) {
					// The top-level result integer becomes the compare code that _sendFinishMsg
					// later sends as the message what.
					mInfoInstance.setiCompareSucess(jObj.getInt("result"));

					if (jObj.has("o_response")) {
						// o_response may hold response_l1, response_l2 and response_l3. Each of
						// these is read alone, and each code or info value is copied only if it is
						// present.
						JSONObject jContentObj = jObj.getJSONObject("o_response");
						if (jContentObj.has("response_l1")) {
							JSONObject jDevObj = jContentObj.getJSONObject("response_l1");
							if (jDevObj.has("code")) {
								mInfoInstance.setResponse_l1_code(jDevObj.getInt("code"));
							}
							if (jDevObj.has("info")) {
								mInfoInstance.setResponse_l1_info(jDevObj.getString("info"));
							}
						}

						if (jContentObj.has("response_l2")) {
							JSONObject jDevObj = jContentObj.getJSONObject("response_l2");
							if (jDevObj.has("code")) {
								mInfoInstance.setResponse_l2_code(jDevObj.getInt("code"));
							}
							if (jDevObj.has("info")) {
								mInfoInstance.setResponse_l2_info(jDevObj.getString("info"));
							}
						}

						if (jContentObj.has("response_l3")) {
							JSONObject jDevObj = jContentObj.getJSONObject("response_l3");
							if (jDevObj.has("code")) {
								mInfoInstance.setResponse_l3_code(jDevObj.getInt("code"));
							}
							if (jDevObj.has("info")) {
								mInfoInstance.setResponse_l3_info(jDevObj.getString("info"));
							}
						}
					}
				}
				// Top-level info is read even when result is missing, so the result text can
				// change while the compare code keeps its earlier value.
				if (jObj.has("info")) {
					mInfoInstance.setStrCompareResult(jObj.getString("info"));
				}
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
			return false;
		}

		return true;
	}
}
