/*
 * Fragment that supplies the mall layout id to BaseFragment for inflation and otherwise only logs
 * its lifecycle transitions; afterCreate does nothing. Each override calls super, so the behavior
 * is BaseFragment's plus a log line.
 */
package com.garvevo.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvevo.R;
import com.garvevo.ui.alfs.BaseFragment;
import com.garvevo.ui.common.method.CommonMethod;

public class MallFragment extends BaseFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.mallfragment;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
			container, Bundle savedInstanceState) {
		// This log is written before delegating, so it comes before inflation; the other callbacks
		// log only after super returns.
		CommonMethod.SystemOutLog("-----MallFragment onCreateView-----",null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onPause() {
		super.onPause();
		CommonMethod.SystemOutLog("-----MallFragment onPause-----",null);
	}

	@Override
	public void onResume() {
		super.onResume();
		CommonMethod.SystemOutLog("-----MallFragment onResume-----",null);
	}

	@Override
	public void onStop() {
		super.onStop();
		CommonMethod.SystemOutLog("-----MallFragment onStop-----",null);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unlike HomeDoctorFragment, no ButterKnife binding is made here, so there is nothing to
		// unbind.
		CommonMethod.SystemOutLog("-----MallFragment onDestroyView-----",null);
	}
}
