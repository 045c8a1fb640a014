/*
 * Sets up the QR screen. It finds the image view, makes sure the save directory exists and deletes
 * earlier QR files there. It then picks a new file name and starts a thread that writes an 800 by
 * 800 QR image of the static hisuserid to that file. The thread then posts e_QRCodeShow_BitmapImg,
 * and the handler decodes the file into the view. hisuserid is set by the detail screen before
 * this one opens and is cleared by EventActivity on exit.
 */
package com.garvevo.ui.my.regrecord.qrcodeshow;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.utils.QRCodeUtil;

import java.io.File;

public class InitActivity
{
	public QRCodeShowActivity m_context = null;
	public ImageView img = null;
	public static String hisuserid = "";
	public boolean success = false;
	public String filePath = "";
	
	public InitActivity(QRCodeShowActivity context)
	{
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		img = (ImageView)m_context.findViewById(R.id.qrcodeshow_iv_qrcode);
		
		File newsFile = new File(ApplicationConfig.qrcodepicsavePath);
        if (!newsFile.exists())
        {
            CommonMethod.SystemOutLog("目标文件所在目录不存在，准备创建它！",null);
            if (!newsFile.mkdirs())
            {
            	CommonMethod.SystemOutLog("创建目标文件所在目录失败！",null);
            }
        }
		
		File[] oldFiles = newsFile.listFiles();
		if (oldFiles != null)
		{
			for (File oldFile : oldFiles)
			{
				// Only names like qr_42.jpg match; other files in the directory are left alone.
				if (oldFile.getName().matches("qr_[0-9]+\\.jpg"))
				{
					oldFile.delete();
				}
			}
		}
		
		// The millisecond timestamp gives each opening a fresh file name, so the previous image is
		// never read back.
		filePath = ApplicationConfig.qrcodepicsavePath + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
		
		CommonMethod.SystemOutLog("hisuserid",hisuserid);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				success = QRCodeUtil.createQRImage(hisuserid, 800, 800, null, filePath);
				handler.sendEmptyMessage(e_QRCodeShow_BitmapImg);
			}
		}).start();
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.qrcodeshow_iv_back);
	}

	private void InitAdapter()
	{
		
	}
	
    private void SetOnClickListener(int id)
    {
    	View v = m_context.findViewById(id);
    	// Views that are missing or not clickable in the layout get no listener.
    	if(v != null && v.isClickable())
    	{
    		v.setOnClickListener(m_context);
    	}
    }
    
	// 切换图片
	private static final int e_QRCodeShow_BitmapImg = 3032;
	
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			// 切换图片
			case e_QRCodeShow_BitmapImg:
				// success is false when QR generation failed, and then the view keeps its layout
				// image.
				if(success)
				{
					img.setImageBitmap(BitmapFactory.decodeFile(filePath));
				}
				break;
			}
		}
	};
}
