/*
 * Shows the after-report info screen, passing setup to InitActivity and clicks and keys to
 * EventActivity, and handles photos returned from the camera or the gallery. A successful result
 * is turned into a file path through a MediaStore query, stored in m_eventactivity.picPath and
 * checked for a png or jpg ending. A background thread then writes a compressed copy into the
 * upload folder. If that copy has content it goes to EventActivity.UpLoadPicToServer; otherwise a
 * failure text is set on InitActivity and its handler is sent the upload message.
 */
package com.garvevo.Regionalization.doctor.afterreport.info;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.LoadingUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AfterReportInfoActivity  extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Static reference to the live screen, set at the end of onCreate and cleared in onDestroy.
	 */
	public static AfterReportInfoActivity			instance=null;
	public InitActivity									m_initactivity = null;
	public EventActivity									m_eventactivity = null;
	
	/**
	 * Request codes that doPhoto compares against to tell a camera result from a gallery pick.
	 */
	public static final int IMAGE_CAMERA =1000;
	public static final int IMAGE_PICTURE =1001;
	public String updatimgpath = CommonConfig.uploadpicsavePath;// 图片上传压缩图片存放位置
	
	@Override
	protected int getLayoutId() {
		
		return R.layout.afterreportinfo;
	}
 
	@Override
	protected void afterCreate(Bundle savedInstanceState) {
	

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
		// Clears the static reference only while it still points to this screen, so a newer
		// instance that has already set it is not cleared.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	/** 
     * 处理返回事件 
     */  
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        // Cancelled or failed results are ignored, so no message is shown and nothing is uploaded.
        if (resultCode == RESULT_OK) {  
            doPhoto(requestCode, data);  
        }  
        super.onActivityResult(requestCode, resultCode, data);  
    }
    
    @Override
	public void onClick(View view) {
		m_eventactivity.onClick(view);
	}
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {

		return m_eventactivity.onKeyDown(keyCode, event);
	}
    
    /**
	 * 处理拍照或相册返回的图片，压缩后上传
	 */
	private void doPhoto(int requestCode, Intent data) {

		// Only a gallery pick carries its image Uri in the result Intent; the camera path reads
		// the photoUri that m_eventactivity already holds.
		if (requestCode == IMAGE_PICTURE) { // 从相册取图片
			if (data == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
			m_eventactivity.photoUri = data.getData();
			if (m_eventactivity.photoUri == null) {
				Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
				return;
			}
		}
		// Looks up the file system path in the DATA column, because compressPicture decodes from a
		// path and not from a Uri.
		String[] pojo = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(m_eventactivity.photoUri, pojo, null, null, null);
		if (cursor != null) {
			int colunm_Index = cursor.getColumnIndexOrThrow(pojo[0]);
			cursor.moveToFirst();
			m_eventactivity.picPath = cursor.getString(colunm_Index);
			CommonMethod.SystemOutLog("picPath",m_eventactivity.picPath);
			try {
				// The cursor from managedQuery is tied to the activity, and here it is closed by
				// hand only below API level 14; SDK is a string, hence parseInt.
				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Exception e) {
				CommonMethod.SystemOutLog("error", e);
			}
		}
		CommonMethod.SystemOutLog("imagePath",m_eventactivity.picPath);
		// Because && binds tighter than ||, this rejects a null path or any path that has none of
		// the four endings, for example "a.jpeg" or "a.gif".
		if (m_eventactivity.picPath == null
				|| !(m_eventactivity.picPath.endsWith(".png"))
				&& (!m_eventactivity.picPath.endsWith(".PNG"))
				&& (!m_eventactivity.picPath.endsWith(".jpg"))
				&& (!m_eventactivity.picPath.endsWith(".JPG"))) {
			Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
			return;
		}

		switch (requestCode) {
		case IMAGE_CAMERA:
			CommonMethod.SystemOutLog("IMAGE_CAMERA",null);
			// The loading view is shown on the UI thread, and the compression and upload then run
			// on a new thread to keep that work off the main thread.
			LoadingUtils.show(this);
			new Thread() {
				@Override
				public void run() {
					String updatepath = createCompressFile();
					CommonMethod.SystemOutLog("updatepath", updatepath);
					File file = new File(updatepath);
					// A zero length covers an empty path from createCompressFile and a copy whose
					// decode gave no bitmap, since the output stream still creates an empty file.
					if (file.length() == 0) {
						m_initactivity.uploadresultstr = "上传失败";
						m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_UpLoadToService);
					} else {
						m_eventactivity.UpLoadPicToServer(file);
					}
				}

			}.start();
			break;

		case IMAGE_PICTURE:
			CommonMethod.SystemOutLog("IMAGE_PICTURE",null);
			LoadingUtils.show(this);
			new Thread() {
				@Override
				public void run() {
					String updatepath_1 = createCompressFile();
					CommonMethod.SystemOutLog("updatepath", updatepath_1);
					File file_1 = new File(updatepath_1);
					if (file_1.length() == 0) {
						m_initactivity.uploadresultstr = "上传失败";
						m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_UpLoadToService);
					} else {
						m_eventactivity.UpLoadPicToServer(file_1);
					}
				}

			}.start();
			break;
		}
	}
		
	/**
	 * 压缩图片
	 * @param srcPath
	 * @param desPath
	 */
	public void compressPicture(String srcPath, String desPath) {
		Bitmap bitmap = null;
		BitmapFactory.Options op = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
		// returns no pixels.
		op.inJustDecodeBounds = true;
		bitmap = BitmapFactory.decodeFile(srcPath, op);
		op.inJustDecodeBounds = false;
		float w = op.outWidth;
		float h = op.outHeight;
		float hh = 1024f;
		float ww = 1024f;
		float be = 1.0f;
		// The longer side is scaled to at most 1024. For a 4000x3000 image, be is 3.90625,
		// inSampleSize is 3, and the output is 1024x768. A square image takes the first
		// branch.
		if (w >= h && w > ww) {
			be = w / ww;
		} else if (w < h && h > hh) {
			be = h / hh;
		}

		if (be <= 0) {
			be = 1.0f;
		}
		op.inSampleSize = (int) be;
		bitmap = BitmapFactory.decodeFile(srcPath, op);
		// The sampled bitmap is then scaled to exactly w/be by h/be, so the result does not depend
		// on how the decoder applied the integer sample size.
		int desWidth = (int) (w / be);
		int desHeight = (int) (h / be);
		if (bitmap != null) {
			bitmap = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, true);
		}
		try {
			FileOutputStream fos = new FileOutputStream(desPath);
			try {
				if (bitmap != null) {
					// Output is always JPEG at quality 100, even when the source path ends in
					// .png.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				}
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 创建一个压缩文件
	 */
	public String createCompressFile(){
		// When picPath is null or empty the empty string is returned, and the caller's File("")
		// has length 0, which takes the failure branch.
		String updatpath = "";
		String path = m_eventactivity.picPath;
		if (path!=null && !path.equals("")) {
			// The substring keeps the leading slash, so "/sdcard/DCIM/a.jpg" becomes updatimgpath
			// + "/a.jpg"; files with the same name overwrite the same copy.
			int begin = path.lastIndexOf("/");
			CommonMethod.SystemOutLog("updatimgpath", updatimgpath + m_eventactivity.picPath.substring(begin, m_eventactivity.picPath.length()));
			updatpath = updatimgpath + m_eventactivity.picPath.substring(begin, m_eventactivity.picPath.length());

			File newsFile = new File(updatpath);

			if (!newsFile.getParentFile().exists()) {// 如果目标文件所在的目录不存在，则创建它。

				CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
				if (!newsFile.getParentFile().mkdirs()) {// 创建目录失败时记录日志
					CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
				}
			}
			compressPicture(m_eventactivity.picPath, updatpath);
		}

		return updatpath;
	}
	    
}
