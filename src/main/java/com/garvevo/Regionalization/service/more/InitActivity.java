/*
 * Fills a list screen with adverts fetched from the server and opens the matching target when a
 * row is tapped. The constructor runs InitData, InitListener and InitAdapter in that order.
 * InitData starts the request, and InitAdapter binds m_serviceListResult to the ListView through
 * sladapter. The request's success callback then refills that same list and notifies the adapter.
 */
package com.garvevo.Regionalization.service.more;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.more.bean.GetAdListResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.RowsBean;
import com.garvevo.utils.AdviewGotoUtils;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {

	public ServiceMoreActivity m_context = null;
	/**
	 * Backing list shared with sladapter. It is refilled in place rather than replaced, so the
	 * adapter keeps seeing the same instance.
	 */
	public List<RowsBean> m_serviceListResult = new ArrayList<>();
	public CommonAdapter<RowsBean> sladapter = null;
	public ListView m_serviceList = null;

	public InitActivity(ServiceMoreActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		m_context.SetImmersionBar();
		m_serviceList = m_context.findViewById(R.id.servicemore_lv_servicelist);

		// The request starts before InitAdapter assigns sladapter, and the success path calls
		// sladapter, so the response must arrive after the constructor returns.
		UpdateServiceMore();
	}

	private void InitListener() {
		SetOnClickListener(R.id.servicemore_iv_back);
	}

	private void InitAdapter() {
		sladapter = new CommonAdapter<RowsBean>(m_context, m_serviceListResult, R.layout.list_servicemore) {
			@Override
			public void convert(ViewHolder helper, final RowsBean item, int position) {
				// Row views are reused, so each field is set on both branches. A null image URL,
				// title or description falls back to the default image or empty text instead of
				// keeping the previous row's value.
				if (item.getL_IMAGE_URL() != null) {
					GlideUtils.loadUnCropImage(m_context, "" + item.getL_IMAGE_URL(), true, (ImageView) helper.getView(R.id.servicemore_img), R.drawable.commo_defaultimg);
				} else {
					((ImageView) helper.getView(R.id.servicemore_img)).setImageResource(R.drawable.commo_defaultimg);
				}

				if (item.getTITLE() != null) {
					helper.setText(R.id.servicemore_title, item.getTITLE());
				} else {
					helper.setText(R.id.servicemore_title, "");
				}

				if (item.getADVERT_DESC() != null) {
					helper.setText(R.id.servicemore_content, item.getADVERT_DESC());
				} else {
					helper.setText(R.id.servicemore_content, "");
				}

				helper.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (item != null) {
							AdviewGotoUtils.AdViewGoTo(m_context, item, null);
						}
					}
				});
			}
		};

		m_serviceList.setAdapter(sladapter);
	}

	public void UpdateServiceMore(){
		LoadingUtils.show(m_context);

		HashMap<String, Object> param = new HashMap<>();
		param.put("service", "advertService");
		param.put("method", "getAdverts");
		param.put("IS_ACTIVE", "1");
		param.put("USE_TYPE", "14");
		param.put("USE_PLACE", "34");

		m_context.getData(param, new BaseActivity.onNetworkListener() {

			@Override
            public void onSuccess(String successResult) {
				LoadingUtils.cancel();
				GetAdListResult getAdListResult = GsonUtil.toGson(successResult, GetAdListResult.class);
				// Only a "success" result with at least one row replaces the list. A success with
				// no rows leaves the current items shown, and any other result shows the server's
				// info text if it has any.
				if (getAdListResult.getResult() != null && getAdListResult.getResult().equals("success")) {
					if (getAdListResult.getRows() != null && getAdListResult.getRows().size() > 0) {
						if (m_serviceListResult.size() > 0) {
							m_serviceListResult.clear();
						}
						m_serviceListResult.addAll(getAdListResult.getRows());
						sladapter.notifyDataSetChanged();
					}
				} else {
					if (!TextUtils.isEmpty(getAdListResult.getInfo())) {
						Toast.makeText(m_context, getAdListResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex) {
				// Failures only hide the loading indicator; the list stays as it was.
				LoadingUtils.cancel();
			}
		});
	}

	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		if (v != null && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}

}
