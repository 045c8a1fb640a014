/*
 * Handles the post-visit report form. onClick maps each tapped view to a change in the shared
 * InitActivity: patient type, outpatient suggestion, hospital-state popups, dates, voucher
 * picture, submit and the success popup. Each setter stores the chosen index in InitActivity and
 * updates radio images or labels. Submit reads those indexes, validates the required fields and
 * shows the loading dialog. It then runs init.AddClinic on a worker thread, which finishes by
 * posting AfterReportinfo_AddClinic to init.handler. UpLoadPicToServer posts an image as multipart
 * form data and writes the outcome into InitActivity; the picture itself comes back through the
 * host activity's onActivityResult.
 */
package com.garvevo.ui.staff.afterreport.info;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.api.RestApi;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * @Description: 诊后报到信息页面事件处理：就诊类型、处置建议、住院状态弹窗、日期、上传凭证、提交
 */
public class EventActivity
{
	public AfterReportInfoActivity m_context = null;

	public Uri photoUri = null;// 拍照图片地址

	public String picPath = null;// 选择图片路径

	public EventActivity(AfterReportInfoActivity context)
	{
		this.m_context = context;
	}

	public void onClick(View v)
	{
		// Fetched once because the date cases need InitActivity's text views.
		InitActivity init = m_context.m_initactivity;
		switch (v.getId())
		{
			case R.id.afterreportinfo_iv_back://返回
				m_context.finish();
				break;
			case R.id.afterreportinfo_rl_outtypelayout://门诊病人
				// Patient type index: 0 is outpatient and 1 is inpatient; Submit branches on this
				// value.
				SetPtCode(0);
				break;
			case R.id.afterreportinfo_rl_hospitaltypelayout://住院病人
				SetPtCode(1);
				break;
			case R.id.afterreportinfo_rl_outtypereportinfosuggsetreviewlayout://门诊处置建议
				SetSuggestCode(0);
				break;
			case R.id.afterreportinfo_rl_outtypereportinfosuggsetinspectlayout:
				SetSuggestCode(1);
				break;
			case R.id.afterreportinfo_rl_outtypereportinfosuggsetmedicatelayout:
				SetSuggestCode(2);
				break;
			case R.id.afterreportinfo_rl_outtypereportinfosuggsethoslayout:
				SetSuggestCode(3);
				break;
			case R.id.afterreportinfo_tv_outtypereportinfotime://就诊时间
				ChooseDate(init.m_outtypereportinfotime);
				break;
			case R.id.afterreportinfo_tv_hospitaltypereportinfoouthostime://手术或出院时间
				ChooseDate(init.m_hospitaltypereportinfoouthostime);
				break;
			case R.id.afterreportinfo_iv_upvoucherimg://上传凭证
				ChoosePicture();
				break;
			case R.id.afterreportinfo_tv_hospitaltypereportinfostatus://目前状态
				// Each popup works as a pair: tapping the field shows its background layout, and
				// tapping that background hides it again without choosing.
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_statuspopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_statuspopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_statuspopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_statuspopwindowinhos:
				SetCurrentState(0);
				break;
			case R.id.afterreportinfo_tv_statuspopwindowouthos:
				SetCurrentState(1);
				break;
			case R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype://住院病人状态
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_inhostypepopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_inhostypepopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_inhostypepopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_inhostypepopwindowwait:
				SetZYState(0);
				break;
			case R.id.afterreportinfo_tv_inhostypepopwindowrecovery:
				SetZYState(1);
				break;
			case R.id.afterreportinfo_tv_inhostypepopwindowobservation:
				SetZYState(2);
				break;
			case R.id.afterreportinfo_tv_hospitaltypereportinfoouthoshealtype://治疗方式
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_therapypopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_therapypopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_therapypopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_therapypopwindowoperation:
				SetTherapy(0);
				break;
			case R.id.afterreportinfo_tv_therapypopwindowhosobservation:
				SetTherapy(1);
				break;
			case R.id.afterreportinfo_tv_hospitaltypereportinfoouthostneedreveiw://是否需要复查
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_needreviewpopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_needreviewpopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_needreviewpopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_needreviewpopwindownoneed:
				SetNeedReview(0);
				break;
			case R.id.afterreportinfo_tv_needreviewpopwindowoneweek:
				SetNeedReview(1);
				break;
			case R.id.afterreportinfo_tv_needreviewpopwindowtwoweek:
				SetNeedReview(2);
				break;
			case R.id.afterreportinfo_tv_needreviewpopwindowonemonth:
				SetNeedReview(3);
				break;
			case R.id.afterreportinfo_tv_needreviewpopwindowthreemonth:
				SetNeedReview(4);
				break;
			case R.id.afterreportinfo_tv_needreviewpopwindowsixmonth:
				SetNeedReview(5);
				break;
			case R.id.afterreportinfo_bu_next://提交
				Submit();
				break;
			case R.id.afterreportinfo_tv_popwindowok://报到成功，确认
				// Confirming the success popup hides it and then closes the screen.
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_popwindowlayout, false);
				m_context.finish();
				break;
			default:
				break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_MENU:
				// The menu key is consumed with no action, the back key closes the screen, and any
				// other key returns false for default handling.
				return true;
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				return true;
		}
		return false;
	}

	/**
	 * 上传凭证图片（在子线程中调用），结果写入 m_initactivity.uploadresultstr 和 response（服务器返回的原文）
	 */
	public void UpLoadPicToServer(File file)
	{
		InitActivity init = m_context.m_initactivity;
		// Set to the failure text before anything else, so an exception, a non-zero error or a
		// missing url all leave it as a failure.
		init.uploadresultstr = "上传失败";
		HttpURLConnection conn = null;
		try
		{
			// The current time is added to the boundary to make it unlikely to occur inside the
			// image bytes.
			String boundary = "----ystupload" + System.currentTimeMillis();
			conn = (HttpURLConnection) new URL(MyApplication.serverUrl + RestApi.UPIMAGE).openConnection();
			conn.setRequestMethod("POST");
			// Timeouts are in milliseconds: 10 seconds to connect and 30 seconds to read.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			// Part header for field imgFile using the file's own name; the blank CRLF line must
			// come before the raw image bytes.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"imgFile\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			try
			{
				// read returns -1 at end of file, so the loop copies up to 4096 bytes per pass
				// until then.
				while ((n = in.read(buffer)) >= 0)
				{
					out.write(buffer, 0, n);
				}
			}
			finally
			{
				in.close();
			}
			// The closing boundary needs the leading CRLF to end the file data and the trailing
			// "--" to end the body.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();

			// For an HTTP error status this throws, and the catch keeps the failure text.
			InputStream reply = conn.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			while ((n = reply.read(buffer)) >= 0)
			{
				text.write(buffer, 0, n);
			}
			reply.close();
			// The raw reply is kept in InitActivity before parsing, so it is stored even if it is
			// not valid JSON.
			init.response = text.toString("UTF-8");
			CommonMethod.SystemOutLog("response", init.response);
			JSONObject result = new JSONObject(init.response);
			// A missing error field defaults to 1, so for example {"error":0} without a url still
			// counts as a failure.
			if (result.optInt("error", 1) == 0 && result.has("url"))
			{
				init.uploadresultstr = "上传成功";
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
				// Runs on every path, including after an exception.
				conn.disconnect();
			}
		}
	}

	/**提交诊后报到信息**/
	private void Submit()
	{
		final InitActivity init = m_context.m_initactivity;
		// An empty imgUrl is sent as null rather than as an empty string.
		final String cert = TextUtils.isEmpty(init.imgUrl) ? null : init.imgUrl;
		// Outpatient branch: the visit date is taken as typed and may be empty, but the trimmed
		// disease text is required.
		if (init.ptcodepos == 0)
		{
			final String visitdate = init.m_outtypereportinfotime.getText().toString();
			final String disease = init.m_outtypereportinfoillcontent.getText().toString().trim();
			if (TextUtils.isEmpty(disease))
			{
				Toast.makeText(m_context, "请填写所患疾病！", Toast.LENGTH_SHORT).show();
				return;
			}
			m_context.m_dataloading.show();
			new Thread()
			{
				public void run()
				{
					// The suggestion index is sent one-based, so index 2 becomes "3"; the six
					// inpatient fields are null.
					init.AddClinic(visitdate, disease, "" + (init.suggestcodepos + 1), cert,
							null, null, null, null, null, null);
					init.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_AddClinic);
				}
			}.start();
		}
		else
		{
			// These stay null unless the chosen state below fills them.
			String zystate = null;
			String therapy = null;
			String surgerydate = null;
			String needreview = null;
			String outdate = null;
			// In hospital: only the inpatient state is sent, one-based.
			if (init.currentstatepos == 0)// 住院中
			{
				zystate = "" + (init.zystatepos + 1);
			}
			else// 已出院
			{
				String date = init.m_hospitaltypereportinfoouthostime.getText().toString();
				// Discharged patients must pick a date; the message names a surgery date when
				// therapypos is 0 and a discharge date otherwise.
				if (TextUtils.isEmpty(date))
				{
					Toast.makeText(m_context, init.therapypos == 0 ? "请选择手术时间！" : "请选择出院时间！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				therapy = "" + (init.therapypos + 1);
				// The one picked date fills only one slot: therapypos 0 puts it in surgerydate,
				// and therapypos 1 puts it in outdate and leaves surgerydate null.
				if (init.therapypos == 0)
				{
					surgerydate = date;
				}
				else
				{
					outdate = date;
				}
				needreview = "" + (init.needreviewpos + 1);
			}
			// Copied into a final array because the locals above are reassigned, so the anonymous
			// thread could not capture them.
			final String[] args = { zystate, therapy, surgerydate, needreview, outdate };
			m_context.m_dataloading.show();
			new Thread()
			{
				public void run()
				{
					// The current state is sent one-based: "1" for in hospital and "2" for
					// discharged; the first three arguments are null in this branch.
					init.AddClinic(null, null, null, cert, "" + (init.currentstatepos + 1),
							args[0], args[1], args[2], args[3], args[4]);
					init.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_AddClinic);
				}
			}.start();
		}
	}

	/**
	 * Checks one of the two radio images and shows only the matching section, so exactly one form
	 * is visible for the type Submit will use.
	 */
	private void SetPtCode(int pos)
	{
		InitActivity init = m_context.m_initactivity;
		init.ptcodepos = pos;
		init.m_outtypeimg.setImageResource(pos == 0 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_hospitaltypeimg.setImageResource(pos == 1 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_ll_outtypereportinfolayout, pos == 0);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_ll_hospitaltypereportinfolayout, pos == 1);
	}

	/**
	 * One of the four suggestion radios is checked and the rest are cleared; Submit sends this
	 * index plus one.
	 */
	private void SetSuggestCode(int pos)
	{
		InitActivity init = m_context.m_initactivity;
		init.suggestcodepos = pos;
		init.m_outtypereportinfosuggsetreviewimg.setImageResource(pos == 0 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_outtypereportinfosuggsetinspectimg.setImageResource(pos == 1 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_outtypereportinfosuggsetmedicateimg.setImageResource(pos == 2 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_outtypereportinfosuggsethosimg.setImageResource(pos == 3 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
	}

	/**
	 * pos indexes CurrentState, so it must be 0 or 1; 0 shows the inpatient-state field and 1
	 * shows the discharge layout.
	 */
	private void SetCurrentState(int pos)
	{
		InitActivity init = m_context.m_initactivity;
		init.currentstatepos = pos;
		init.m_hospitaltypereportinfostatus.setText(init.CurrentState[pos]);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_statuspopwindowbglayout, false);
		// 住院中填写住院病人状态；已出院填写治疗方式、日期和复查
		m_context.LayoutShowOrHide(R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype, pos == 0);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_ll_outhoslayout, pos == 1);
	}

	/**
	 * Stores the inpatient state, shows its label from ZYState and closes the popup.
	 */
	private void SetZYState(int pos)
	{
		InitActivity init = m_context.m_initactivity;
		init.zystatepos = pos;
		init.m_hospitaltypereportinfoinhostype.setText(init.ZYState[pos]);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_inhostypepopwindowbglayout, false);
	}

	/**
	 * The date title is switched here so that it matches the prompt Submit shows when the date is
	 * missing.
	 */
	private void SetTherapy(int pos)
	{
		InitActivity init = m_context.m_initactivity;
		init.therapypos = pos;
		init.m_hospitaltypereportinfoouthoshealtype.setText(init.TheRapy[pos]);
		init.m_hospitaltypereportinfoouthostimetitle.setText(pos == 0 ? "手术时间" : "出院时间");
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_therapypopwindowbglayout, false);
	}

	/**
	 * pos indexes NeedReview (0 to 5 from onClick); Submit sends it one-based.
	 */
	private void SetNeedReview(int pos)
	{
		InitActivity init = m_context.m_initactivity;
		init.needreviewpos = pos;
		init.m_hospitaltypereportinfoouthostneedreveiw.setText(init.NeedReview[pos]);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_needreviewpopwindowbglayout, false);
	}

	/**
	 * The picker opens on today's date and writes the choice into the given view.
	 */
	private void ChooseDate(final TextView view)
	{
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(m_context, new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day)
			{
				// The picker's month is zero-based, so month 2 and day 5 are written as "-03-05",
				// zero-padded.
				view.setText(String.format("%d-%02d-%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/** 拍照或从相册选择，结果回到 AfterReportInfoActivity.onActivityResult */
	private void ChoosePicture()
	{
		new AlertDialog.Builder(m_context).setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Item 0 takes a photo and any other item opens the gallery.
						if (which == 0)
						{
							// An empty media-store entry is inserted to get a Uri for the camera
							// to write to; it is kept in photoUri for the result handler.
							photoUri = m_context.getContentResolver().insert(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
							m_context.startActivityForResult(intent, AfterReportInfoActivity.IMAGE_CAMERA);
						}
						else
						{
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							m_context.startActivityForResult(intent, AfterReportInfoActivity.IMAGE_PICTURE);
						}
					}
				}).show();
	}
}
