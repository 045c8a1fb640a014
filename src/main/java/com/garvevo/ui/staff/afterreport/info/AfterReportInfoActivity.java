/*
 * Screen that hands setup to an InitActivity helper and clicks and keys to an EventActivity
 * helper, and processes images returned from the camera or gallery. On RESULT_OK, doPhoto resolves
 * the image's file path through MediaStore into the event helper's picPath and checks its
 * extension. On a background thread it then writes a downscaled JPEG copy under updatimgpath and
 * uploads it unless the copy is empty. Either way it posts AfterReportinfo_UpLoadToService to the
 * init helper's handler. The static instance points at the live screen.
 */
package com.garvevo.ui.staff.afterreport.info;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: 子页面UI
 */
public class AfterReportInfoActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * For IMAGE_CAMERA, doPhoto queries whatever photoUri the event helper already holds, since
	 * only the IMAGE_PICTURE path assigns it from the result intent.
	 */
	public static final int IMAGE_CAMERA = 1000;

	public static final int IMAGE_PICTURE = 1001;

	public InitActivity m_initactivity = null;

	public EventActivity m_eventactivity = null;

	public static AfterReportInfoActivity instance = null;

	public String updatimgpath = ApplicationConfig.uploadpicsavePath;

	@Override
	protected int getLayoutId() {
		return R.layout.afterreportinfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(this);

		m_eventactivity = new EventActivity(this);

		instance = this;

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The instance is cleared only if it still refers to this screen, so a newer screen's
		// reference survives.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * @Description:页面跳转
	 */
	@Override
	public void go(Class des) {

		super.go(des);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled or failed results skip doPhoto, but super still receives every result.
		if (resultCode == Activity.RESULT_OK) { 
			
			doPhoto(requestCode, intent);
			
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * @Description: 重写点击事件
	 */
	public void onClick(View v) {
		m_eventactivity.onClick(v);
	}

	/**
	 * @Description: 重写按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/**
	 * The gallery path needs both an intent and a URI, and it returns with a toast if either is
	 * missing.
	 */
	private void doPhoto(int requestCode, Intent data)
	{
		if(requestCode == IMAGE_PICTURE)
		{
			if(data == null)
			{
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
			m_eventactivity.photoUri = data.getData();
	        if (m_eventactivity.photoUri == null) 
	        {
	        	Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
	            return;
	        }
		}
			
		@SuppressWarnings("deprecation")
		String[] proj = { MediaStore.Images.Media.DATA };
		@SuppressWarnings("deprecation")
		Cursor cursor = managedQuery(m_eventactivity.photoUri, proj, null, null, null);
		if (cursor != null) 
		{
			int column_index = 0;
			column_index = cursor.getColumnIndexOrThrow(proj[0]);
			cursor.moveToFirst();
			m_eventactivity.picPath = cursor.getString(column_index);
			CommonMethod.SystemOutLog("picPath", m_eventactivity.picPath);
			try {
				// The cursor is closed here only below API 14; at 14 and above it is left open.
				if (Integer.parseInt(Build.VERSION.SDK) < 14) 
				{
					cursor.close();
				}
			} catch (Exception e) {
				CommonMethod.SystemOutLog("error", e);
			}
		}
		CommonMethod.SystemOutLog("imagePath", m_eventactivity.picPath);

		// This check shows a toast, and processing continues below unless the path is null.
		if(m_eventactivity.picPath == null || !(m_eventactivity.picPath.endsWith(".png") 
				|| m_eventactivity.picPath.endsWith(".PNG") 
				|| m_eventactivity.picPath.endsWith(".jpg") 
				|| m_eventactivity.picPath.endsWith(".JPG")))
		{
			Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
			if (m_eventactivity.picPath == null) {
				return;
			}
		}
			
		// 根据返回码进行不同的操作
		switch (requestCode) {
		case IMAGE_CAMERA:
			CommonMethod.SystemOutLog("IMAGE_CAMERA",null);
			this.m_dataloading.show();
			new Thread()
			{
				public void run() 
				{
					String updatepath = createCompressFile();
					CommonMethod.SystemOutLog("updatepath",updatepath);
					File file = new File(updatepath);
					// A zero-length copy means no bitmap was written, for example when decoding
					// failed, so the upload is skipped and failure text is set instead.
					if (file.length() == 0) {
						m_initactivity.uploadresultstr = "上传失败";
					} else {
						m_eventactivity.UpLoadPicToServer(file);
					}
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_UpLoadToService);
				};
			}.start();
			break;
		case IMAGE_PICTURE:
			CommonMethod.SystemOutLog("IMAGE_PICTURE",null);
			this.m_dataloading.show();
			new Thread()
			{
				public void run() 
				{
					String updatepath2 = createCompressFile();
					CommonMethod.SystemOutLog("updatepath",updatepath2);
					File file2 = new File(updatepath2);
					if (file2.length() == 0) {
						m_initactivity.uploadresultstr = "上传失败";
					} else {
						m_eventactivity.UpLoadPicToServer(file2);
					}
					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_UpLoadToService);
				};
			}.start();
			break;
		}
		
	}
	
	
	/**
	 * 把原始图片按比例缩小到长边不超过1024,再以JPEG保存
	 * 
	 * @param srcPath
	 *            源文件
	 * @param desPath
	 *            目标文件
	 */
	public void compressPicture(String srcPath, String desPath) 
	{
		// The first decode with inJustDecodeBounds reads only the dimensions into outWidth and
		// outHeight, without allocating pixels.
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, op);
		op.inJustDecodeBounds = false;
		float w = op.outWidth;
		float h = op.outHeight;
		float hh = 1024f;
		float ww = 1024f;
		float be = 1f;
		// The scale comes from the longer side. For example, 3000x2000 gives be 2.9296875, a
		// sample size of 2, and a final size of 1024x682. When w equals h, the first branch runs.
		if (w >= h && w > ww) 
		{
			be = w / ww;
		} 
		else if (w < h && h > hh) 
		{
			be = h / hh;
		}
		if (be <= 0) 
		{
			be = 1f;
		}
		// inSampleSize truncates be, so the decoder subsamples coarsely and createScaledBitmap
		// then reaches the exact target. An image of 800x600 keeps be at 1 and is only re-encoded.
		op.inSampleSize = (int) be;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, op);
		int desWidth = (int) (w / be);
		int desHeight = (int) (h / be);
		if (bitmap != null)
		{
			bitmap = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, true);
		}
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(desPath);
			// If decoding returned null, the output file is still created but left empty, which
			// the upload thread detects through its zero length.
			if (bitmap != null) 
			{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
			fos.close();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public String createCompressFile() 
	{
		// The name is kept from the last '/' onward, including the slash, so "/sdcard/DCIM/a.jpg"
		// becomes updatimgpath + "/a.jpg".
		int begin = m_eventactivity.picPath.lastIndexOf("/");
		CommonMethod.SystemOutLog("updatimgpath", updatimgpath + m_eventactivity.picPath.substring(begin,
								m_eventactivity.picPath.length()));
		String updatpath = updatimgpath + m_eventactivity.picPath.substring(begin,
				m_eventactivity.picPath.length());
		File newsFile = new File(updatpath);
		// 判断本地文件保存的目录是否存在，不存在则新建
		if (!newsFile.getParentFile().exists()) 
		{
			CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！",null);
			// A failed mkdirs is only logged; compressPicture then fails to open the stream, and
			// that IOException is caught there.
			if (!newsFile.getParentFile().mkdirs()) 
			{
				CommonMethod.SystemOutLog("创建目标文件所在目录失败！",null);
			}
		}
		compressPicture(m_eventactivity.picPath, updatpath);

		return updatpath;

	}
}
