/*
 * Photographs the front of an ID card with the back camera, then opens PictureActivity. On resume,
 * if CollectInfoInstance already holds a front-ID image, it is shown rotated by 90 degrees and
 * mInit is false, which skips auto-check setup and stops the preview once the window gains focus.
 * Otherwise init restarts the preview and sets up IdAutoCheckInstance with mHandler. The shoot
 * button toggles between stopping the preview to capture and restarting detection. Results arrive
 * either through mHandler codes (1 picks the best-scored frame, 2 takes the last cached frame, 3
 * autofocuses, 4 advances) or through afterTakePicture, which stores the current frame and checks
 * where a face lies inside it.
 */
package com.xy.xsy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.BitmapInfo;
import com.drabetec.bean.CheckOfRect;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.AfterPictureCallBack;
import com.drabetec.instance.IdAutoCheckInstance;
import com.drabetec.instance.PictureBaseImpl;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.util.App;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.GrayBmpUtil;
import com.drabetec.view.CameraView;
import com.drabetec.view.MaskView;
import com.drabetec.view.VerticalTextView;
import com.xy.xsy.R;

import java.util.List;

public class PictureUploadActivity extends BaseActivity implements AfterPictureCallBack
{
	private CameraView mCameraView;
	private VerticalTextView mHintTxt1,mShotPhotoResult;
	private VerticalTextView mHintTxt2;
	private Button mBtnNext;
	private Button mBtnTakePic;
	private MaskView mImgMask;
	private ImageView mDrawId;
	private boolean mVideo_check;
	private PictureBaseImpl mPicPreCallBack;
	/**
	 * True means auto-check should be set up on resume; false means a stored ID image is on screen
	 * and the preview is held.
	 */
	private boolean mInit=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		  getWindow().setFlags(
	                WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  setContentView(R.layout.activity_picture_upload);
		  // RESULT_OK is set up front, so the caller receives it however this activity finishes.
		  setResult(RESULT_OK);

		  initView();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();		
		if(!initCameraView()) App.ExitApp();		
		
		if(CollectInfoInstance.getInstance()!=null)
		{
			byte[] idBuffer=CollectInfoInstance.getInstance().getFrontId();
			if(idBuffer!=null)
			{
				mInit=false;
				Bitmap idBitmap=BmpUtil.Bytes2Bitmap(idBuffer);
				idBitmap=BmpUtil.getRotateBitmap(idBitmap,90,true);
				
				mDrawId=(ImageView)findViewById(R.id.drawIdImg);
				mDrawId.setImageBitmap(idBitmap);
				mDrawId.setVisibility(View.VISIBLE);
			}
			else
				mInit=true;
		}
				
		if(mInit)
			init();
	}
	
	@Override     
    public void onWindowFocusChanged(boolean hasFocus)     
    {     
		super.onWindowFocusChanged(hasFocus);		
		// With a stored image shown, the live preview is stopped once the window has focus, so
		// only the stored image is seen.
		if(hasFocus&&!mInit)
			mCameraView.stopPreview();
    }     
	
	private void init()
	{
		// Passing false also restarts the preview, disables Next and re-enables the shoot button.
		_IsNextOperationAbled(false);
		if(InvokeSoLib.getInstance()!=null)
			InvokeSoLib.getInstance().Init();

		if(IdAutoCheckInstance.getInstance()==null)
			IdAutoCheckInstance.getInstance(PictureUploadActivity.this);

		if(IdAutoCheckInstance.getInstance()!=null&&!IdAutoCheckInstance.getInstance().IsInit())
		{
			IdAutoCheckInstance.getInstance().Init();
			IdAutoCheckInstance.getInstance().setHandler(mHandler);
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		// Drops any pending auto-advance (code 4), so leaving this screen cannot start
		// PictureActivity later.
		mHandler.removeMessages(4);
		if(IdAutoCheckInstance.getInstance()!=null)
			IdAutoCheckInstance.getInstance().Release();
		if (mCameraView != null)
			mCameraView.releaseCamera();
		if(mPicPreCallBack!=null)
			mPicPreCallBack.clearBmp();
	}
	
	private void initView()
	{
		mVideo_check = getIntent().getBooleanExtra("video_check", false);
		
		mBtnNext=(Button)findViewById(R.id.btn_next);
		mHintTxt1=(VerticalTextView)findViewById(R.id.hint_2);
		mHintTxt2=(VerticalTextView)findViewById(R.id.hint_1);	
		mShotPhotoResult=(VerticalTextView)findViewById(R.id.shotPhotoResult);
		
		mBtnTakePic=(Button)findViewById(R.id.camera_btn);
		mBtnTakePic.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0)
			{				
				// Any tap cancels a pending auto-advance.
				mHandler.removeMessages(4);
				if(mDrawId!=null&&mDrawId.getVisibility()==View.VISIBLE)
					mDrawId.setVisibility(View.GONE);
				
				// Blocks double taps; _IsNextOperationAbled makes the button clickable again.
				if( !mBtnTakePic.isClickable() ) return;
				mBtnTakePic.setClickable(false);

				// While previewing with a cached frame, a tap captures by calling isFinish(false)
				// and stopping the preview. Otherwise a tap restarts: init runs on the first tap
				// after a stored image, the preview restarts, and the detection thread restarts if
				// the preview is running.
				if(mCameraView.isPreviewing()&&IdAutoCheckInstance.getInstance().getLastBmpCache()!=null)
				{
					if(IdAutoCheckInstance.getInstance()!=null)
						IdAutoCheckInstance.getInstance().isFinish(false);
					mCameraView.stopPreview();
				}
				else
				{
					if(!mInit)
					{
						init();
						mInit=true;
					}
					_IsNextOperationAbled(false);
					if(mCameraView.isPreviewing())
						IdAutoCheckInstance.getInstance().startThread();
					mShotPhotoResult.setVisibility(View.INVISIBLE);
				}
			}
		});
		mBtnNext.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0)
			{
				onNext();
			}
		});
	}
	
	public boolean initCameraView()
	{		
		mCameraView=(CameraView)findViewById(R.id.SurfaceView1);		
		if(mCameraView==null) return false;

		// back camera
		mCameraView.setFirstCameraId(0); 
		mCameraView.setFullScreen(true);		

		// Created once and reused; it is attached only when the view has no preview callback.
		if(mPicPreCallBack==null)
			mPicPreCallBack=new PictureBaseImpl(mCameraView,this);
		
		if(mCameraView.getPreviewCallback()==null)
			mCameraView.setPreviewCallback(mPicPreCallBack);
		
		mImgMask=(MaskView)findViewById(R.id.GreenSurface);
		mImgMask.setVisibility(View.VISIBLE);
			
		return true;
	}
	
	private void _IsNextOperationAbled(boolean bFlag)
	{
		if(mCameraView==null) return ;

		if(bFlag)
		{
			if( mHintTxt1!=null)
			{
				mHintTxt1.setText(R.string.picture_IdPhoto_hint5);
				mHintTxt2.setVisibility(View.GONE);
			}
			// View.setAlpha exists only from API 11, so older devices skip the dimming and rely on
			// clickability alone.
			if(Build.VERSION.SDK_INT>=11)
				mBtnNext.setAlpha(1.0f);
			mBtnNext.setClickable(true);
		}
		else
		{
			// Every return to the shooting state passes through here, so this is where the preview
			// restarts.
			mCameraView.startPreview();	
			if(mHintTxt1!=null)
			{
				mHintTxt1.setText(R.string.picture_IdPhoto_hint1);
				mHintTxt2.setVisibility(View.VISIBLE);
			}
			if(Build.VERSION.SDK_INT>=11)
				mBtnNext.setAlpha(0.5f);
			mBtnNext.setClickable(false);
		}	
       // Both branches end by re-enabling the shoot button.
       mBtnTakePic.setClickable(true);
	}	
	
	private void onNext()
	{
	    Intent i=new Intent(getApplicationContext(),PictureActivity.class);
		i.putExtra("video_check",mVideo_check);
		startActivity(i);
		finish();
	}
	
	Handler mHandler=new Handler(){
		
		public void handleMessage(Message msg) 
		{
			// Code 1: scans the scores with <=, so ties go to the later frame. For example, scores
			// 3, 5, 5 pick index 2, and all-zero scores pick the last frame. The chosen frame's
			// bytes are stored, the thread exits, Next is enabled, and code 4 advances after 2000
			// ms.
			if(msg.what==1)
			{
				mCameraView.stopPreview();
				List<BitmapInfo> bitmapList = IdAutoCheckInstance.getInstance().getBmpList();
				int index =0;
				int nBig=0;
				
				// pick the frame with the highest score
				for (int i=0; i<bitmapList.size(); i++)
				{
					if(nBig<=bitmapList.get(i).getScore()){
						nBig = bitmapList.get(i).getScore();
						index = i;
					}
				}
				byte[] hold=BmpUtil.Bitmap2Bytes(bitmapList.get(index).getBitmap());
				CollectInfoInstance.getInstance().setFrontId(hold);
				
				IdAutoCheckInstance.getInstance().exitThread();

				_IsNextOperationAbled(true);
				mHandler.sendEmptyMessageDelayed(4, 2000);
			}
			
			// Code 2: stores the last cached frame and shows an error text if the instance reports
			// it unqualified. Next is enabled either way.
			if(msg.what==2)
			{
				if(IdAutoCheckInstance.getInstance()!=null)
				{
					CollectInfoInstance.getInstance().setFrontId(BmpUtil.Bitmap2Bytes(IdAutoCheckInstance.getInstance().getLastBmpCache()));
					if (! IdAutoCheckInstance.getInstance().isIdPicQualified()){
						mShotPhotoResult.setText("身份证不能识别");
						mShotPhotoResult.setVisibility(View.VISIBLE);
					}
					IdAutoCheckInstance.getInstance().exitThread();
				}

				_IsNextOperationAbled(true);
			}
			
			if(msg.what==3)
				mCameraView.autofocus();
			
			if (msg.what==4)
				onNext();		
		}
	}; 
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	@Override
	public void afterTakePicture()
	{
		boolean isQualified = true;
		
		// Next is enabled before the check, so the user can continue even when the frame fails it.
		_IsNextOperationAbled(true);
		
		if(mPicPreCallBack!=null&&mPicPreCallBack.getCurFrame()!=null)
		{
			CollectInfoInstance.getInstance().setFrontId(BmpUtil.Bitmap2Bytes(mPicPreCallBack.getCurFrame()));
			if (InvokeSoLib.getInstance() != null)
			{
				GrayBmpUtil gray = new GrayBmpUtil();
				gray.PutImg(mPicPreCallBack.getCurFrame());
				
				OFRect ofRect = new OFRect();
				// The frame is converted to grayscale first; a return value of 0 means a face
				// position was written to ofRect.
				int nRet=InvokeSoLib.getInstance().getFacePosSyc(gray.getGrayImg(),gray.getGrayWidth(),gray.getGrayHeight(), ofRect);

				if(nRet == 0)
				{
					CheckOfRect checkRect = new CheckOfRect(gray.getGrayWidth(),gray.getGrayHeight());
					
					// The frame fails if any edge of the face rectangle lies outside the bounds
					// CheckOfRect derives from the gray image size.
					if(ofRect.iTop < checkRect.getIdTop() || ofRect.iRight > checkRect.getIdRight() || ofRect.iLeft < checkRect.getIdleft() || ofRect.iBottom > checkRect.getIdBottom()) {isQualified = false;}
				}
				else
				{
					isQualified = false;
				}
				if(nRet != 0 || ! isQualified){
					mShotPhotoResult.setText("身份证不能识别");
					mShotPhotoResult.setVisibility(View.VISIBLE);
				}
			}
			// The frame is cleared once its bytes are stored and checked.
			mPicPreCallBack.clearBmp();
		}
	}
}
