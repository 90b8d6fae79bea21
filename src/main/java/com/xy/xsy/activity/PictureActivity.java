/*
 * Captures a face picture from the front camera and passes it to AuthActivity. On each resume,
 * initCameraView sizes the preview to half the screen height at a 3:4 width-to-height ratio,
 * attaches a PictureSelfImpl preview callback and starts a scan-line animation. It then
 * initialises the PictureSelfCheckInstance singleton and hands it mHandler. mHandler reacts to
 * three message codes: stop-scan freezes the preview and shows a hint, success scales the cached
 * picture, stores its bytes in CollectInfoInstance and opens AuthActivity, and fail shows an error
 * hint. onPause releases both the check instance and the camera, so onResume must set them up
 * again each time.
 */
package com.xy.xsy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.util.App;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.DisplayUtil;
import com.drabetec.util.MiniBitmap;
import com.drabetec.util.ToastShow;
import com.drabetec.view.CameraView;
import com.drabetec.view.CustomProgressDialog;
import com.drabetec.view.ScanLineAnimation;
import com.xy.xsy.R;
import com.xy.xsy.instance.PictureSelfCheckInstance;
import com.xy.xsy.instance.PictureSelfImpl;

public class PictureActivity extends BaseActivity 
{
	private CameraView mCameraView=null;
	/**
	 * Preview height basis: taken from CollectInfoInstance when it reports a positive height,
	 * otherwise from the display metrics.
	 */
	private int mScreenHeight;
	private ImageView mFaceFrame;
	private Bitmap mBmpFaceBg;
	private boolean mVideo_check;
	private TextView mTxtHint;
	private CustomProgressDialog mProgressDialog=null;
	private Bitmap mBmpScanLine;
	private ScanLineAnimation mLineAnimation;
	private ImageView mScanLine;
	private Camera.PreviewCallback mPreviewCallback;
	/**
	 * Values of msg.what that mHandler handles; any other code is ignored.
	 */
	public static final int PICTURE_AUTO_SUCCESS = 113;
	public static final int PICTURE_AUTO_FAIL = 114;
	public static final int PICTURE_STOP_SCAN = 115;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		  getWindow().setFlags(
	                WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  setContentView(R.layout.activity_picture);
		  initView();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// initCameraView returns false only when the camera view is not found in the layout, and
		// the app then exits.
		if(!initCameraView()) App.ExitApp();
		
		if(InvokeSoLib.getInstance()!=null)
			InvokeSoLib.getInstance().Init();

		if (PictureSelfCheckInstance.getInstance() == null) 
    	    PictureSelfCheckInstance.getInstance(PictureActivity.this);
		
		// setHandler is only called together with Init, so mHandler is attached only when the
		// instance reports it is not yet initialised.
		if (PictureSelfCheckInstance.getInstance() != null && !PictureSelfCheckInstance.getInstance().IsInit())
		{
			PictureSelfCheckInstance.getInstance().Init();
			PictureSelfCheckInstance.getInstance().setHandler(mHandler);
		}
				
		// Clears the previous hint and dismisses any dialog left over from an earlier success.
		mTxtHint.setText("");
		_stopDialog();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		if(PictureSelfCheckInstance.getInstance()!=null)
			PictureSelfCheckInstance.getInstance().Release();
		if (mCameraView != null)
			mCameraView.releaseCamera();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		_stopDialog();
	}
	
	private void initView()
	{
		mFaceFrame=(ImageView)findViewById(R.id.face_frame);
		mTxtHint=(TextView)findViewById(R.id.hint_msg);
		mVideo_check = getIntent().getBooleanExtra("video_check", false);
	}
	
	private boolean initCameraView()
	{		
		mCameraView=(CameraView)findViewById(R.id.SurfaceView1);
		mScanLine=(ImageView)findViewById(R.id.scanline);
		
		if(mCameraView==null) return false;

		// setParams must run after both lookups above, because it resizes mCameraView and sets the
		// scan-line image on mScanLine.
		setParams();

		// front camera
		mCameraView.setFirstCameraId(1); 
		mCameraView.setFullScreen(false);
		
		// The callback is attached only if the view has none; the PictureSelfImpl created on the
		// first resume is reused on later ones.
		if(mCameraView.getPreviewCallback()==null)
		{
			if(mPreviewCallback==null)
				mPreviewCallback=new PictureSelfImpl(PictureActivity.this,mCameraView);
			mCameraView.setPreviewCallback(mPreviewCallback);
		}	

		mScanLine.setVisibility(View.VISIBLE);
		// A new animation is built on every resume, with 1200 passed as its second argument.
		mLineAnimation = new ScanLineAnimation(mScanLine, 1200);
		_setLineViewState(true);
			
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
	}

	private void setParams()
	{
		
		if(CollectInfoInstance.getInstance()!=null&&CollectInfoInstance.getInstance().getsHeight()>0)
			mScreenHeight=CollectInfoInstance.getInstance().getsHeight();
		
		if(mScreenHeight<=0)
			mScreenHeight=DisplayUtil.getScreenMetrics(getApplicationContext()).y;
		
		FrameLayout.LayoutParams p= (FrameLayout.LayoutParams)mCameraView.getLayoutParams();

		// Example: a 1920-pixel screen height gives a 960-pixel preview height and a width of 960
		// × 0.75 = 720.
		p.height=mScreenHeight/2;
		p.width=(int)(p.height*0.75f);

		mCameraView.setLayoutParams(p);

		ViewGroup.LayoutParams frameParams=mFaceFrame.getLayoutParams();
		// The face frame gets the same width as the preview; its height is left as the layout set
		// it.
		frameParams.width=(int)((mScreenHeight/2)*0.75f);
		mFaceFrame.setLayoutParams(frameParams);	    		

		mBmpFaceBg=BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.face_frame));	
		MiniBitmap m=new MiniBitmap(); 
		// Both overlay bitmaps are scaled to the preview width so that they line up with it.
		mBmpFaceBg=m.resizeBitmap(mBmpFaceBg, (int)((mScreenHeight/2)*0.75f));
		mFaceFrame.setImageBitmap(mBmpFaceBg);
		
			

		mBmpScanLine=BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.scanline3));	
		m=new MiniBitmap(); 
		mBmpScanLine=m.resizeBitmap(mBmpScanLine,(int)((mScreenHeight/2)*0.75f));
		mScanLine.setImageBitmap(mBmpScanLine);

	}
	
	private boolean _OnNextOperation()
	{
		// Returns true without moving on when there is no camera view, so the caller leaves the
		// progress dialog showing.
		if(mCameraView==null) return true;
		
		Bitmap bmp=null;

		bmp=PictureSelfCheckInstance.getInstance().getBmpCache();
		
		if(bmp==null)
		{
			final ToastShow toast = new ToastShow(PictureActivity.this);
			toast.show(getResources().getString(
					R.string.picture_none));
			return false;
		}
		
		// The bytes stored below come from this scaled bitmap, not from the cached one.
		bmp=BmpUtil.getScaleBitmap(bmp,320,false);

		Intent i=new Intent();

		if(CollectInfoInstance.getInstance()!=null)		
		{
				// The bytes are taken before the recycle below, which makes the bitmap unusable
				// afterwards.
				CollectInfoInstance.getInstance().setSelBuffer(BmpUtil.Bitmap2Bytes(bmp));
		}

		if(!bmp.isRecycled()) 
			bmp.recycle();

		i.setClass(PictureActivity.this, AuthActivity.class);	
		i.putExtra("video_check",mVideo_check);
		startActivity(i);
		// Finishing removes this screen from the back stack, so returning from AuthActivity does
		// not land here.
		finish();
		
		return true;
    }
    
	private void _setLineViewState(boolean bShow)
	{
		// Hiding also stops the animation; showing only restarts it, and visibility is set by
		// initCameraView.
		if(!bShow)
		{
			if(mScanLine!=null)
			{
				mScanLine.setVisibility(View.INVISIBLE);
				mLineAnimation.stopAnimation();
			}
		}
		else
		{
			if(mScanLine!=null)
				mLineAnimation.startAnimation();
		}
	}
	
	private void _startDialog()
	{
		// A new dialog is created on each call and replaces the previous reference.
		mProgressDialog = new CustomProgressDialog(PictureActivity.this, false);				
		mProgressDialog.setMessage(R.string.label_loading_txt2);			
		mProgressDialog.showDialog();
	}
	
	private void _stopDialog()
	{
		if (mProgressDialog != null) 
			mProgressDialog.dismissDialog();
	}

	Handler mHandler=new Handler(){

		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			switch(msg.what)
			{
				case PICTURE_STOP_SCAN:
					// Stops the preview, shows msg.obj in the success colour and hides the scan
					// line.
					if (mCameraView != null)
						mCameraView.stopPreview();
					mTxtHint.setTextColor(getResources().getColor(R.color.desc_right));
					mTxtHint.setText(String.valueOf(msg.obj));
					_setLineViewState(false);
					break;
				// On success the dialog is shown before moving on; _stopDialog runs in onStop once
				// the next activity covers this one, or at once when there is no picture to move on with.
				case PICTURE_AUTO_SUCCESS:
					_startDialog();
					if (!_OnNextOperation())
						_stopDialog();
					break;
				case PICTURE_AUTO_FAIL:					
					mTxtHint.setTextColor(getResources().getColor(R.color.desc_erro));
					mTxtHint.setText(String.valueOf(msg.obj));
					break;					
			}
		}		
	};

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Recycles the two bitmaps that setParams decoded.
		if(!mBmpFaceBg.isRecycled())
			mBmpFaceBg.recycle();
		if(!mBmpScanLine.isRecycled())
			mBmpScanLine.recycle();
	}
}
