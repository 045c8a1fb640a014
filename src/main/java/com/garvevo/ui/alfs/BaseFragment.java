package com.garvevo.ui.alfs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @功能说明：ui 界面 Fragment 的基类。onCreateView 加载 getLayoutId() 的布局（子类随后绑定视图），
 * onViewCreated 中调用 afterCreate。与 com.garvevo.base.BaseFragment 相对应。
 */
public abstract class BaseFragment extends Fragment {

	protected View mRootView;

	protected abstract int getLayoutId();

	protected abstract void afterCreate(Bundle savedInstanceState);

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated once and reused when the view is created again.
		if (mRootView == null) {
			mRootView = inflater.inflate(getLayoutId(), container, false);
		}
		return mRootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Subclasses bind their views after super.onCreateView, so afterCreate runs here.
		afterCreate(savedInstanceState);
	}
}
