/*
 * Runs a batch recognition test on a background AsyncTask over every file in the before directory
 * and appends one record per image to a timestamped text file in the result directory. startTest
 * sets the busy flag, stamps the run, feeds each file through a single OcrManager, and calls
 * saveBizcardFieldList after each image. It ends with a total-time line from appendTime. The time,
 * recordCount and elapsedTime fields are shared between the loop and the writers, so time must be
 * set before the first save. Progress strings and the final message go to the DemoView.
 */
package com.fenvatia.cc.bank.card.controler;

import android.os.AsyncTask;
import android.os.Handler;

import com.fenvatia.cc.bank.card.vo.BankCardInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DemoPresenterImp implements DemoPresenter {
	private static DemoPresenter instance;
	private DemoView demoView;
	private Handler mHandler;
	private boolean isRecorgnize;
	private int recordCount=0;
	/**
	 * Twelve digits, two per field, so run file names sort by start time down to the second.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
	private String resultPath = "/sdcard/ymtest/bcr_bankcard/result/";
	String before = "/sdcard/ymtest/bcr_bankcard/before/";
	String crop = "/sdcard/ymtest/bcr_bankcard/crop/";

	private long elapsedTime=0;
	private File beforefile = new File(before);
	private String time;
	/**
	 * Creating the before directory up front means a first run finds an empty folder rather than a
	 * missing one. new Handler() binds to the calling thread's Looper, so the first getInstance
	 * call must come from a thread that has one.
	 */
	private DemoPresenterImp(){
		if(!beforefile.exists()){
			beforefile.mkdirs();
		}
		mHandler = new Handler();
	}
	public static DemoPresenter getInstance(){
		if(instance == null){
			instance = new DemoPresenterImp();
		}
		return instance;
	}
	@Override
	public void setDemoView(DemoView demoView) {
		this.demoView = demoView;

	}

	@Override
	public void startTest() {
		new AsyncTask<Void, String, String>(){
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				File f = new File(crop);
				if(!f.exists()){
					f.mkdirs();
				}
				// Stays true until onPostExecute, so isRecorgnize() reports a run in progress.
				isRecorgnize = true;
			}
			@Override
			protected String doInBackground(Void... params) {
				if(!beforefile.exists()){
					return "找不到文件";
				}
				// listFiles returns null when the path is not a readable directory, which the next
				// check turns into the same message.
				File[] files = beforefile.listFiles();
				if(files == null){
					return "找不到文件";
				}
				// Fixed once per run so every record and the total time land in the same file.
				time = sdf.format(new Date());
				
				long t = System.currentTimeMillis();
				OcrManager ocrManager = new OcrManager(mHandler, demoView.getActiviti());
				for (int i = 0; i < files.length; i++) {
					// One-based progress text such as "3<>card.jpg", shown by onProgressUpdate.
					publishProgress(""+(i+1)+"<>"+files[i].getName());
				
					long time1 = System.currentTimeMillis();
					BankCardInfo info = ocrManager.recognBC(files[i].getAbsolutePath(), "");
					long time2 = System.currentTimeMillis();
					// Only the latest image's duration is kept, and saveBizcardFieldList reads it
					// straight after, so this must stay before the save.
					elapsedTime = time2 - time1; 
							
					if(info!=null){
						// Values 7 to 13 are the values OcrManager assigns to its timeout,
						// licence, count and init constants, and the run stops at the first one
						// with that message.
						if(info.getRecStatus()==7){
							return "引擎过期101";
						} else if(info.getRecStatus()==8){
							return "授权失败";
						}else if(info.getRecStatus()==10){
							return "识别次数超过";
						}else if(info.getRecStatus()==9){
							return "引擎初始化失败";
						}else if(info.getRecStatus()==11){
							return "引擎过期100";
						}else if(info.getRecStatus()==12){
							return "引擎初始化失败900";
						}else if(info.getRecStatus()==13){
							return "引擎初始化失败901";
						}
						
					}
					if(info!=null){
						saveBizcardFieldList(info, files[i].getName());
						
					}
				}
				ocrManager.closeEngine();
				// Reset so the next run numbers its records from 1 again.
				recordCount = 0;
				t = System.currentTimeMillis() - t;
				appendTime(t);
				return "批量测试结束！";
			}
			protected void onProgressUpdate(String... values) {
				demoView.setMessage(values[0]);
			};
			@Override
			protected void onPostExecute(String result) {
				isRecorgnize = false;
				if(result != null && demoView!=null){
					demoView.setMessage(result);
				}
			}
			
			
		}.execute();
		

	}

	/**
	 * Writes one record: a header with the running count and the source image path, then the JSON
	 * from doJson on success, or a failure text otherwise.
	 */
	private void saveBizcardFieldList(BankCardInfo info , String name){
		recordCount++;
		File f=new File(resultPath);
		if(!f.exists()){
			f.mkdirs();
		}
		// Opened in append mode below, so records from the whole run accumulate in this one file.
		File file = new File(resultPath + time + ".txt");
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			FileOutputStream fos = new FileOutputStream(file, true);

			fos.write((("***" + String.valueOf(recordCount) + "Load image file :" + before + name + "\r\n")).getBytes());
			// Only RECOGN_OK carries field data worth serialising.
			if(info.getRecStatus() == OcrManager.RECOGN_OK){
				try {
					String result = info.doJson(info, elapsedTime);
					fos.write(result.getBytes());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				fos.write(("识别失败").getBytes());
			}
		
			fos.write(("\r" + "\r\n" + "\n").getBytes());
			fos.flush();
			fos.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The parameter shadows the field, so this.time is needed to reach the run's file name.
	 */
	private void appendTime(long time){
		try {
			File fileTime = new File(resultPath+this.time+".txt");
			FileOutputStream fos = new FileOutputStream(fileTime, true);
			String total = "TotalTime : " +time;
			fos.write(total.getBytes());
			fos.write(("\r\n" + "\r\n").getBytes());
			fos.flush();
			fos.close();
		} catch (Exception e) {
		}
		
	}
	@Override
	public boolean isRecorgnize() {
		return isRecorgnize;
	}

}
