/*
 * Reads a QR code from a chosen image and takes the doctor ID that sits between the last "_" and
 * ".html". It then asks the getDoctorList service for that ID on a worker thread. The worker
 * writes staffresult, staffinfo and stafflist, then posts a message. The handler reads those
 * fields and either passes the first doctor to the scan doctor screen or shows a not-found prompt.
 * The constructor sets the prompt text and routes the two buttons' clicks through CaptureActivity.
 */
package com.garvevo.ui.zxing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.scandoctor.ScanDoctorActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫一扫初始化类：识别二维码图片中的医生链接（staffid_医生ID.html），查询医生后进入扫医生界面
 */
public class InitActivity {
	public CaptureActivity m_context = null;
	public TextView m_prompt = null;
	public String staffresult = null;
	public String staffinfo = null;
	public JSONArray stafflist = null;

	public InitActivity(CaptureActivity context) {
		m_context = context;
		InitData();
		InitListener();
	}

	private void InitData() {
		m_prompt = (TextView) m_context.findViewById(R.id.capture_tv_prompt);
		m_prompt.setText("请选择医生名片二维码图片");
	}

	private void InitListener() {
		SetOnClickListener(R.id.capture_iv_back);
		SetOnClickListener(R.id.capture_bu_album);
	}

	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		// Ids missing from the layout, or views that are not clickable, get no listener.
		if (v != null && v.isClickable()) {
			// The activity is the listener, so clicks go through CaptureActivity.onClick to
			// EventActivity.
			v.setOnClickListener(m_context);
		}
	}

	/** 识别图片中的二维码 */
	public void DecodeImage(Uri uri) {
		String text = null;
		try {
			InputStream in = m_context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// Pixels are copied row by row with the bitmap width as stride, which is the layout
			// RGBLuminanceSource expects.
			int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
			bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
			RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
			text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (Exception e) {
			CommonMethod.SystemOutLog("decode", e);
		}
		CommonMethod.SystemOutLog("qrcode", text);
		if (text == null || !text.contains("staffid_") || !text.contains(".html")) {
			m_prompt.setText("未识别到医生二维码");
			Toast.makeText(m_context, "未识别到医生二维码", Toast.LENGTH_SHORT).show();
			return;
		}
		// Example: "a/staffid_123.html" gives "123", the text after the last "_" that comes before
		// the first ".html".
		final String staffId = text.substring(text.lastIndexOf("_", text.indexOf(".html")) + 1, text.indexOf(".html"));
		m_context.m_dataloading.show();
		// The service call runs off the main thread. The message is sent whatever the outcome, so
		// the handler always runs and dismisses m_dataloading.
		new Thread() {
			public void run() {
				UpdateStaff(staffId);
				handler.sendEmptyMessage(ConstDefault.HandlerMessage.CaptureActivity_UpdateStaff);
			}
		}.start();
	}

	/** 查询医生信息 */
	private void UpdateStaff(String staffid) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
		param.put("method", "getDoctorList");
		param.put("status", "C");
		param.put("staffId", staffid);
		String resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			try {
				JSONObject jsonObject = new JSONObject(resultMap);
				// Appending "" turns a missing result into the text "null", so the equals check
				// fails instead of throwing.
				staffresult = jsonObject.opt("result") + "";
				if (staffresult.equals("success")) {
					stafflist = jsonObject.optJSONArray("doctors");
				} else if (jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL) {
					staffinfo = jsonObject.opt("info") + "";
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The handler is built while the constructor runs inside CaptureActivity.onCreate, so
	 * handleMessage runs on the main thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ConstDefault.HandlerMessage.CaptureActivity_UpdateStaff:
				if (m_context.m_dataloading.isShowing()) {
					m_context.m_dataloading.dismiss();
				}
				// Success needs a non-empty doctors array. Only the first entry is used, and it is
				// stored in the scan doctor screen's static field before that screen opens.
				if (staffresult != null && staffresult.equals("success") && stafflist != null && stafflist.length() > 0) {
					com.garvevo.ui.scandoctor.InitActivity.scandoctor = (JSONObject) stafflist.opt(0);
					m_context.go(ScanDoctorActivity.class);
					m_context.finish();
				} else {
					m_prompt.setText("没有找到相应医生!");
					// The server's info message is shown in preference to the default text.
					Toast.makeText(m_context, staffinfo != null ? staffinfo : "没有找到相应医生!", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};
}
