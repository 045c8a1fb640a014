/*
 * Handles the screen's clicks and back key on behalf of AfterReportInfoActivity. Each Set method
 * writes one index into InitActivity, refreshes the matching radio images or label, and closes its
 * pop-up. Submit later reads those indexes back, turns each into a 1-based code string, and passes
 * them to AfterReportInfoActivity's InitActivity.AddClinic. The voucher photo goes through three
 * steps: ChoosePicture starts the camera or the gallery, the activity handles the result, and
 * UpLoadPicToServer uploads the file on a worker thread and reports back through init.handler.
 */
package com.garvevo.Regionalization.doctor.afterreport.info;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.bean.result.UpImageResult;
import com.garvevo.config.ConstDefault;
import com.garvevo.injection.component.ApplicationComponent;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.views.GZSheetDialog;

import java.io.File;
import java.util.Calendar;

import android.net.Uri;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Clicks and keys of AfterReportInfoActivity: outpatient or inpatient, the suggestion, the state
 * pop-ups, the dates, the voucher photo and the submit. The choices are kept in m_initactivity.
 */
public class EventActivity {

	/**
	 * Every handler reads m_context.m_initactivity afresh instead of caching it, so that object
	 * must exist before the first event arrives.
	 */
	public AfterReportInfoActivity m_context = null;
	// 拍照图片地址
	public Uri photoUri = null;
	// 选择图片路径
	public String picPath = null;

	public EventActivity(AfterReportInfoActivity context) {
		super();
		this.m_context = context;
	}

	/**
	 * Dispatches on the view id; any id not listed falls to default and is ignored.
	 */
	public void onClick(View i_view) {
		InitActivity init = m_context.m_initactivity;
		switch (i_view.getId()) {
			case R.id.afterreportinfo_iv_back:
				m_context.finish();
				break;
			//门诊病人
			case R.id.afterreportinfo_rl_outtypelayout:
				// Index 0 means outpatient and 1 inpatient. Submit branches on this value, and
				// SetPtCode shows only the section that matches it.
				SetPtCode(0);
				break;
			//住院病人
			case R.id.afterreportinfo_rl_hospitaltypelayout:
				SetPtCode(1);
				break;
			//诊后建议
			case R.id.afterreportinfo_rl_outtypereportinfosuggsetreviewlayout:
				// Suggestion indexes 0 to 3; Submit sends them as "1" to "4".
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
			//就诊日期
			case R.id.afterreportinfo_tv_outtypereportinfotime:
				// The picked date is written into this TextView, and Submit reads it back from
				// there.
				ChooseDate(init.m_outtypereportinfotime);
				break;
			//手术或出院日期
			case R.id.afterreportinfo_tv_hospitaltypereportinfoouthostime:
				ChooseDate(init.m_hospitaltypereportinfoouthostime);
				break;
			//上传凭证
			case R.id.afterreportinfo_iv_upvoucherimg:
				ChoosePicture();
				break;
			//当前状态
			case R.id.afterreportinfo_tv_hospitaltypereportinfostatus:
				// Each pop-up follows the same pattern: its field opens it, and tapping its
				// background layout closes it without changing the choice.
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_statuspopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_statuspopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_statuspopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_statuspopwindowinhos:
				// 0 is in hospital and 1 is discharged; this decides which fields Submit collects
				// and sends.
				SetCurrentState(0);
				break;
			case R.id.afterreportinfo_tv_statuspopwindowouthos:
				SetCurrentState(1);
				break;
			//住院状态
			case R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_inhostypepopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_inhostypepopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_inhostypepopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_inhostypepopwindowwait:
				// Indexes 0 to 2 into init.ZYState, and the index is sent as "1" to "3".
				SetZYState(0);
				break;
			case R.id.afterreportinfo_tv_inhostypepopwindowrecovery:
				SetZYState(1);
				break;
			case R.id.afterreportinfo_tv_inhostypepopwindowobservation:
				SetZYState(2);
				break;
			//治疗方式
			case R.id.afterreportinfo_tv_hospitaltypereportinfoouthoshealtype:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_therapypopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_therapypopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_therapypopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_therapypopwindowoperation:
				// Index 0 makes the later date a surgery date; any other index makes it a
				// discharge date.
				SetTherapy(0);
				break;
			case R.id.afterreportinfo_tv_therapypopwindowhosobservation:
				SetTherapy(1);
				break;
			//是否复查
			case R.id.afterreportinfo_tv_hospitaltypereportinfoouthostneedreveiw:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_needreviewpopwindowbglayout, true);
				break;
			case R.id.afterreportinfo_rl_needreviewpopwindowbglayout:
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_needreviewpopwindowbglayout, false);
				break;
			case R.id.afterreportinfo_tv_needreviewpopwindownoneed:
				// Indexes 0 to 5 into init.NeedReview. The value is sent as "1" to "6", and only
				// for a discharged patient.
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
			//提交
			case R.id.afterreportinfo_bu_next:
				Submit();
				break;
			//报到成功
			case R.id.afterreportinfo_tv_popwindowok:
				// Hides the success pop-up before closing the screen.
				m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_popwindowlayout, false);
				m_context.finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Only the back key is handled, and it finishes the screen. The return value is true for back,
	 * which consumes the event, and false for any other key.
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			m_context.finish();
		}
		return keycode == KeyEvent.KEYCODE_BACK;
	}

	/**
	 * Uploads the compressed voucher photo (called on a worker thread) and posts AfterReportinfo_UpLoadToService with
	 * uploadresultstr and the reply text in response.
	 */
	public void UpLoadPicToServer(File file) {
		// Runs a blocking call, so it must not run on the main thread.
		InitActivity init = m_context.m_initactivity;
		try {
			// The file name goes both as a plain-text part and as the file name of the "imgFile"
			// image part.
			RequestBody description = RequestBody.create(MediaType.parse("text/plain"), file.getName());
			MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(),
					RequestBody.create(MediaType.parse("image/*"), file));
			// blockingFirst waits for the first reply; an error from it lands in the catch and is
			// reported as a failed upload.
			UpImageResult result = ApplicationComponent.Instance.get().restApi().uploadFile(description, part).blockingFirst();
			// Success requires a non-null result, error code 0 and a URL. On success the whole
			// result is stored as JSON text in init.response.
			if (result != null && result.getError() == 0 && result.getUrl() != null) {
				init.response = GsonUtil.toString(result);
				init.uploadresultstr = "上传成功";
			} else {
				init.uploadresultstr = "上传失败";
			}
		} catch (Exception e) {
			init.uploadresultstr = "上传失败";
		}
		// Sent on every path, success, failure or exception, so the UI always hears back and can
		// read uploadresultstr.
		init.handler.sendEmptyMessage(ConstDefault.HandlerMessage.AfterReportinfo_UpLoadToService);
	}

	private void Submit() {
		InitActivity init = m_context.m_initactivity;
		// An empty image URL becomes null, so no empty voucher string is sent.
		String cert = TextUtils.isEmpty(init.imgUrl) ? null : init.imgUrl;
		if (init.ptcodepos == 0) {
			// The outpatient branch requires only a non-blank diagnosis after trimming; the visit
			// date text is passed as it stands.
			String disease = init.m_outtypereportinfoillcontent.getText().toString().trim();
			if (TextUtils.isEmpty(disease)) {
				Toast.makeText(m_context, "请填写疾病诊断", Toast.LENGTH_SHORT).show();
				return;
			}
			// The loading indicator starts only once validation passes, so an early return leaves
			// none showing.
			LoadingUtils.show(m_context);
			// Sends the date, the diagnosis and the suggestion code; all six inpatient values go
			// as null.
			init.AddClinic(init.m_outtypereportinfotime.getText().toString(), disease, "" + (init.suggestcodepos + 1),
					cert, null, null, null, null, null, null);
		} else {
			String zystate = null;
			String therapy = null;
			String surgerydate = null;
			String needreview = null;
			String outdate = null;
			// In hospital, only the stay state is sent. Discharged, a date is required and
			// therapy, date and review are sent instead.
			if (init.currentstatepos == 0) {
				zystate = "" + (init.zystatepos + 1);
			} else {
				String date = init.m_hospitaltypereportinfoouthostime.getText().toString();
				if (TextUtils.isEmpty(date)) {
					// The prompt matches the label set by SetTherapy.
					Toast.makeText(m_context, init.therapypos == 0 ? "请选择手术时间" : "请选择出院时间", Toast.LENGTH_SHORT).show();
					return;
				}
				therapy = "" + (init.therapypos + 1);
				// Example: discharged, therapypos 1 and needreviewpos 2 give state "2", therapy
				// "2", outdate set to the picked date, surgerydate null and needreview "3".
				if (init.therapypos == 0) {
					surgerydate = date;
				} else {
					outdate = date;
				}
				needreview = "" + (init.needreviewpos + 1);
			}
			LoadingUtils.show(m_context);
			// Outpatient values go as null. The current state is always sent as index+1.
			init.AddClinic(null, null, null, cert, "" + (init.currentstatepos + 1), zystate, therapy,
					surgerydate, needreview, outdate);
		}
	}

	private void SetPtCode(int pos) {
		InitActivity init = m_context.m_initactivity;
		init.ptcodepos = pos;
		// Exactly one of the two radio images shows as checked.
		init.m_outtypeimg.setImageResource(pos == 0 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_hospitaltypeimg.setImageResource(pos == 1 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_ll_outtypereportinfolayout, pos == 0);
		// Only pos 0 or 1 is passed, so exactly one section is visible at a time.
		m_context.LayoutShowOrHide(R.id.afterreportinfo_ll_hospitaltypereportinfolayout, pos == 1);
	}

	private void SetSuggestCode(int pos) {
		InitActivity init = m_context.m_initactivity;
		init.suggestcodepos = pos;
		// Checks only the image whose index equals pos and unchecks the other three.
		init.m_outtypereportinfosuggsetreviewimg.setImageResource(pos == 0 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_outtypereportinfosuggsetinspectimg.setImageResource(pos == 1 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_outtypereportinfosuggsetmedicateimg.setImageResource(pos == 2 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
		init.m_outtypereportinfosuggsethosimg.setImageResource(pos == 3 ? R.drawable.picturepay_radiocheck : R.drawable.picturepay_radiouncheck);
	}

	private void SetCurrentState(int pos) {
		InitActivity init = m_context.m_initactivity;
		init.currentstatepos = pos;
		// pos indexes init.CurrentState directly; only 0 and 1 are passed here.
		init.m_hospitaltypereportinfostatus.setText(init.CurrentState[pos]);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_statuspopwindowbglayout, false);
		// 住院中 asks for the stay's state; 已出院 for the therapy, its date and the review.
		m_context.LayoutShowOrHide(R.id.afterreportinfo_tv_hospitaltypereportinfoinhostype, pos == 0);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_ll_outhoslayout, pos == 1);
	}

	private void SetZYState(int pos) {
		InitActivity init = m_context.m_initactivity;
		init.zystatepos = pos;
		// pos indexes init.ZYState directly; callers pass 0 to 2.
		init.m_hospitaltypereportinfoinhostype.setText(init.ZYState[pos]);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_inhostypepopwindowbglayout, false);
	}

	private void SetTherapy(int pos) {
		InitActivity init = m_context.m_initactivity;
		init.therapypos = pos;
		init.m_hospitaltypereportinfoouthoshealtype.setText(init.TheRapy[pos]);
		// Relabels the date row so it matches what Submit will send it as.
		init.m_hospitaltypereportinfoouthostimetitle.setText(pos == 0 ? "手术时间" : "出院时间");
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_therapypopwindowbglayout, false);
	}

	private void SetNeedReview(int pos) {
		InitActivity init = m_context.m_initactivity;
		init.needreviewpos = pos;
		// pos indexes init.NeedReview; callers pass 0 to 5.
		init.m_hospitaltypereportinfoouthostneedreveiw.setText(init.NeedReview[pos]);
		m_context.LayoutShowOrHide(R.id.afterreportinfo_rl_needreviewpopwindowbglayout, false);
	}

	private void ChooseDate(final TextView view) {
		// The picker opens on today's date.
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(m_context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				// DatePicker months are 0-based, so month + 1 is shown, with month and day
				// zero-padded: a month index of 2 and day 7 print as 03 and 07.
				view.setText(String.format("%d-%02d-%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	private void ChoosePicture() {
		new GZSheetDialog(m_context).setCanceledOnTouchOutside(true)
				.addSheetItems(new String[]{"拍照", "从相册选择"}, GZSheetDialog.SheetItemColor.Blue, new GZSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						// A which of 1 opens the camera; any other value opens the gallery.
						if (which == 1) {
							// Inserts an empty media-store row to get a URI for the camera to
							// write its full image into. photoUri keeps it so the result can be
							// read later.
							photoUri = m_context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
							// The two request codes let the activity tell a camera result from a
							// gallery result.
							m_context.startActivityForResult(intent, AfterReportInfoActivity.IMAGE_CAMERA);
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							m_context.startActivityForResult(intent, AfterReportInfoActivity.IMAGE_PICTURE);
						}
					}
				}).show();
	}
}
