/*
 * Hosts the personal-info screen, handing view setup and the result handler to InitActivity and
 * clicks and key presses to EventActivity; onCreate creates them in that order. When a camera or
 * gallery request returns OK, doPhoto resolves the image's file path through MediaStore and checks
 * its extension. It then writes a downscaled JPEG copy under ApplicationConfig.uploadpicsavePath
 * on a worker thread, calls EventActivity's upload, and posts Personalinfo_UpLoadToService to
 * InitActivity's handler.
 */
package com.garvevo.ui.my.personalinfo;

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
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Static handle to the live screen, assigned at the end of onCreate after both helpers exist.
	 */
	public static PersonalInfoActivity instance = null;

	/**
	 * 初始化控件调用相关类
	 */
	public InitActivity m_initactivity = null;

	/**
	 * 控件动作方法调用相关类
	 */
	public EventActivity m_eventactivity = null;

	/**
	 * 拍照标记
	 */
	public final static int IMAGE_CAMERA = 1000;

	/**
	 * 图库标记
	 */
	public final static int IMAGE_PICTURE = 1001;

	/**
	 * Directory prefix for compressed copies; createCompressFile appends the source file name to
	 * it.
	 */
	public String updatimgpath = ApplicationConfig.uploadpicsavePath;

	@Override
	protected int getLayoutId()
	{
		return R.layout.personalinfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		m_initactivity = new InitActivity(this); // 初始化控件调用

		m_eventactivity = new EventActivity(this); // 控件动作方法调用实例化

		instance = this;
	}

	@Override
	protected void onDestroy()
	{
		// Clearing only when it still refers to this instance leaves a newer screen's reference
		// intact.
		if (instance == this)
		{
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed picks are ignored.
		if (resultCode == RESULT_OK)
		{
			doPhoto(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void go(Class des)
	{
		super.go(des);
	}

	@Override
	public void onClick(View v)
	{
		m_eventactivity.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return m_eventactivity.onKeyDown(keyCode, event);
	}

	/**
	 * 选择头像
	 */
	private void doPhoto(int requestCode, Intent data)
	{
		if (requestCode == IMAGE_PICTURE)
		{
			// Only gallery results take their URI from data; for camera results photoUri keeps the
			// value it already holds in EventActivity.
			if (data == null)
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
		String[] pojo = { MediaStore.Images.Media.DATA };

		// managedQuery ties the cursor to the activity; it is closed here only on versions before
		// ICE_CREAM_SANDWICH.
		Cursor cursor = managedQuery(m_eventactivity.photoUri, pojo, null, null, null);

		if (cursor != null)
		{
			int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);

			cursor.moveToFirst();

			m_eventactivity.picPath = cursor.getString(columnIndex);
			CommonMethod.SystemOutLog("picPath", m_eventactivity.picPath);
			try
			{
				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				{
					cursor.close();
				}
			}
			catch (Exception e)
			{
				CommonMethod.SystemOutLog("error", e);
			}
		}

		CommonMethod.SystemOutLog("imagePath", m_eventactivity.picPath);
		// Only the exact suffixes .png, .PNG, .jpg and .JPG pass, so a.jpeg or a.Jpg is rejected
		// with a toast.
		if ((m_eventactivity.picPath == null) || (!m_eventactivity.picPath.endsWith(".png") && !m_eventactivity.picPath.endsWith(".PNG") && !m_eventactivity.picPath.endsWith(".jpg") && !m_eventactivity.picPath.endsWith(".JPG")))
		{
			Toast.makeText(this, "选择图片文件不正确", Toast.LENGTH_LONG).show();
			return;
		}
		switch (requestCode)
		{
		case IMAGE_CAMERA: // 拍照
			CommonMethod.SystemOutLog("IMAGE_CAMERA", null);

			// The dialog shown here is dismissed by InitActivity's handler once the upload or the
			// icon update finishes.
			m_dataloading.show();

			// Compression and upload run off the main thread. The message is posted after
			// UpLoadPicToServer returns, so the handler sees its result.
			new Thread()
			{

				@Override
				public void run()
				{
					String updatepath = createCompressFile();
					CommonMethod.SystemOutLog("updatepath", updatepath);

					m_eventactivity.UpLoadPicToServer(new File(updatepath));

					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Personalinfo_UpLoadToService);
				}
			}.start();

			break;
		// Same path as the camera case.
		case IMAGE_PICTURE:
			CommonMethod.SystemOutLog("IMAGE_PICTURE", null);

			m_dataloading.show();

			new Thread()
			{

				@Override
				public void run()
				{
					String updatepath2 = createCompressFile();
					CommonMethod.SystemOutLog("updatepath", updatepath2);

					m_eventactivity.UpLoadPicToServer(new File(updatepath2));

					m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Personalinfo_UpLoadToService);
				}
			}.start();

			break;
		default:
			break;
		}
	}

	/**
	 * 把图片按比例缩小到指定范围
	 * 
	 * @param srcPath
	 * @param desPath
	 */
	public void compressPicture(String srcPath, String desPath)
	{
		// The first decode reads only the dimensions, and be is the factor that brings the longer
		// side down to 1024. For a 3000x2000 photo, be = 3000/1024 ≈ 2.93, the sample size becomes
		// 2, and the bitmap is then scaled to 1024x682. An 800x600 image keeps be = 1 and is only
		// re-encoded.
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		// 读取图片长宽
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, op);
		op.inJustDecodeBounds = false;
		float w = op.outWidth;
		float h = op.outHeight;
		float hh = 1024f;// ，高度可以设置固定值
		float ww = 1024f;// ，宽度可以设置固定值
		float be = 1.0f;
		if (w >= h && w > ww)
		{// 如果宽度大的话根据宽度固定大小缩放
			be = w / ww;
		}
		else if (w < h && h > hh)
		{// 如果高度高的话根据高度固定大小缩放
			be = h / hh;
		}
		if (be <= 0)
		{
			be = 1.0f;
		}
		op.inSampleSize = (int) be;// 设置缩放比例,这个数字越大,图片大小越小.
		// 图片大小
		bitmap = BitmapFactory.decodeFile(srcPath, op);
		// 保证图片不变形.
		int desWidth = (int) (w / be);
		int desHeight = (int) (h / be);
		if (bitmap != null)
		{
			bitmap = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, true);
		}
		// 保存到指定路径
		try
		{
			FileOutputStream fos = new FileOutputStream(desPath);
			if (bitmap != null)
			{
				// Written as JPEG at full quality even when the source is PNG; if decoding failed,
				// an empty file is still created.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
			fos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 生成压缩图片的保存路径并压缩图片
	 * 
	 * @return 压缩后图片的路径
	 */
	public String createCompressFile()
	{
		// picPath must contain a slash. begin keeps it, so /sdcard/DCIM/a.jpg becomes updatimgpath
		// + /a.jpg.
		int begin = m_eventactivity.picPath.lastIndexOf("/");
		CommonMethod.SystemOutLog("updatimgpath", updatimgpath + m_eventactivity.picPath.substring(begin, m_eventactivity.picPath.length())); // 调试信息打印

		String updatpath = updatimgpath + m_eventactivity.picPath.substring(begin, m_eventactivity.picPath.length());

		File newsFile = new File(updatpath);

		// Missing directories are created first; a failed mkdirs is only logged, and compression
		// still runs.
		if (!newsFile.getParentFile().exists())
		{

			CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！", null);
			if (!newsFile.getParentFile().mkdirs())
			{

				CommonMethod.SystemOutLog("创建目标文件所在目录失败！", null);
			}
		}
		compressPicture(m_eventactivity.picPath, updatpath);
		return updatpath;
	}
}
