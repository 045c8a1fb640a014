/*
 * Handles the personal-info screen. The avatar dialog starts the camera or the gallery. Saving
 * validates the form and runs the update on a worker thread. Uploading sends an image as multipart
 * form data. Save and upload both report through the InitActivity helper: save through
 * UpdateUserInfo and the Personalinfo_UpdateAmsUser message, upload through its uploadresultstr
 * and response fields.
 */
package com.garvevo.ui.my.personalinfo;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.api.RestApi;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.utils.ValUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息事件处理：选择头像（拍照或图库，结果在 PersonalInfoActivity.onActivityResult 中处理），
 * 上传头像图片，保存个人信息（InitActivity.UpdateUserInfo，结果 Personalinfo_UpdateAmsUser）。
 */
public class EventActivity
{
	public PersonalInfoActivity m_context = null;

	/**
	 * 拍照保存位置 / 图库选择的图片
	 */
	public Uri photoUri = null;

	/**
	 * 选择的图片文件路径
	 */
	public String picPath = null;

	public EventActivity(PersonalInfoActivity context)
	{
		super();

		this.m_context = context;
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.personalinfo_iv_back: // 返回
			m_context.finish();
			break;
		case R.id.personalinfo_rl_userinfolayout: // 修改头像
			CommonMethod.SystemOutLog("-----修改头像-----", null);
			new AlertDialog.Builder(m_context).setTitle("修改头像").setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Index 0 is the first item, "拍照"; any other index picks from the gallery.
					if (which == 0)
					{
						TakePhoto();
					}
					else
					{
						PickPhoto();
					}
				}
			}).show();
			break;
		case R.id.personalinfo_tv_save: // 保存
			CommonMethod.SystemOutLog("-----保存个人信息-----", null);
			SaveUserInfo();
			break;
		default:
			break;
		}
	}

	/**
	 * 拍照：照片存入图库，路径在 onActivityResult 中由 photoUri 查出
	 */
	public void TakePhoto()
	{
		// An empty MediaStore row is inserted first so the camera has a content URI to write the
		// photo into. photoUri must stay set until the result arrives.
		photoUri = m_context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		m_context.startActivityForResult(intent, PersonalInfoActivity.IMAGE_CAMERA);
	}

	/**
	 * 从图库选择
	 */
	public void PickPhoto()
	{
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		m_context.startActivityForResult(intent, PersonalInfoActivity.IMAGE_PICTURE);
	}

	/**
	 * 检查输入并保存个人信息
	 */
	public void SaveUserInfo()
	{
		InitActivity init = m_context.m_initactivity;
		String namestr = init.username.getText().toString().trim();
		if (TextUtils.isEmpty(namestr))
		{
			Toast.makeText(m_context, "真实姓名不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		String idcardstr = init.idcard.getText().toString().trim();
		// The ID card is optional: empty passes, and anything else must pass ValUtil.isIdCard.
		if (!TextUtils.isEmpty(idcardstr) && !ValUtil.isIdCard(idcardstr))
		{
			Toast.makeText(m_context, "身份证号输入有误！", Toast.LENGTH_SHORT).show();
			return;
		}
		String mobilestr = init.mobile.getText().toString().trim();
		// There is no separate emptiness check here, so whether an empty mobile passes is decided
		// by ValUtil.isMobile.
		if (!ValUtil.isMobile(mobilestr))
		{
			Toast.makeText(m_context, "手机号输入有误！", Toast.LENGTH_SHORT).show();
			return;
		}
		final Map<String, Object> user = new HashMap<String, Object>();
		// Keys are uppercase column-style names. Nickname, email and address are sent as typed,
		// and empty values are allowed.
		user.put("USER_ID", "" + ApplicationConfig.loginUser.get("USER_ID"));
		user.put("NICK_NAME", init.nickname.getText().toString().trim());
		user.put("NAME_CN", namestr);
		user.put("ID_CARD", idcardstr.toUpperCase());
		user.put("MOBILE", mobilestr);
		user.put("E_MAIL", init.email.getText().toString().trim());
		user.put("HOME_ADDR", init.address.getText().toString().trim());

		m_context.m_dataloading.show();
		new Thread()
		{
			@Override
			public void run()
			{
				m_context.m_initactivity.UpdateUserInfo(user);
				// Posted after UpdateUserInfo returns, so the InitActivity handler sees its
				// finished result.
				m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.Personalinfo_UpdateAmsUser);
			}
		}.start();
	}

	/**
	 * 上传头像图片（服务器的图片上传地址，表单字段 imgFile）。成功时 uploadresultstr 为“上传成功”，
	 * response 为服务器返回的文本（含 "url":"..."）。
	 */
	public void UpLoadPicToServer(File file)
	{
		// Failure values are set first, so any exception, non-200 status or unexpected reply
		// leaves "上传失败" and a null response. This is blocking network I/O and must run off the
		// main thread.
		m_context.m_initactivity.uploadresultstr = "上传失败";
		m_context.m_initactivity.response = null;
		// Built from the current time, so the boundary differs between uploads.
		String boundary = "----" + System.currentTimeMillis();
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection) new URL(MyApplication.serverUrl + RestApi.UPIMAGE).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			// A single form part: opening boundary, disposition naming field imgFile and the
			// file's name, image/jpeg type and a blank line, followed by the raw file bytes.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"imgFile\"; filename=\"" + file.getName()
					+ "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			try
			{
				// read returns -1 at end of stream; a 0-byte read keeps looping.
				while ((n = in.read(buffer)) >= 0)
				{
					out.write(buffer, 0, n);
				}
			}
			finally
			{
				in.close();
			}
			// The CRLF ends the file bytes, and the boundary followed by "--" closes the multipart
			// body.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				InputStream reply = conn.getInputStream();
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				while ((n = reply.read(buffer)) >= 0)
				{
					text.write(buffer, 0, n);
				}
				reply.close();
				String response = text.toString("UTF-8");
				CommonMethod.SystemOutLog("response", response);
				// Spaces are stripped before matching, so {"error": 0, "url":"..."} counts as
				// success just like {"error":0,"url":"..."}.
				if (response.replace(" ", "").contains("\"error\":0") && response.contains("\"url\""))
				{
					m_context.m_initactivity.response = response;
					m_context.m_initactivity.uploadresultstr = "上传成功";
				}
			}
		}
		catch (Exception e)
		{
			CommonMethod.SystemOutLog("error", e);
		}
		finally
		{
			if (conn != null)
			{
				// Runs in every case, including after an exception.
				conn.disconnect();
			}
		}
	}

	/**
	 * 按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			m_context.finish();
		}
		// Back finishes the screen. Back and menu are both consumed, and all other keys fall to
		// default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
}
