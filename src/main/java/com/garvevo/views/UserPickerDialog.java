/*
 * Shows a bottom-anchored popup holding one scrolling wheel of names and reports the chosen name
 * and index to a listener. The Builder collects styling, the list and a starting index, and
 * build() hands them to the private constructor. The constructor inflates the layout, styles the
 * title bar, copies the list into an array and registers itself for wheel changes. Each show()
 * rebinds the adapter and moves the wheel to the stored position. onChanged keeps the name and
 * position in step with scrolling, and confirm passes both to the listener before hiding.
 */
package com.garvevo.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.config.CommonMethod;
import com.garvevo.views.citypickerult.ArrayWheelAdapter;
import com.garvevo.views.citypickerult.CanShow;
import com.garvevo.views.citypickerult.OnWheelChangedListener;
import com.garvevo.views.citypickerult.WheelView;

import java.util.List;

public class UserPickerDialog implements CanShow, OnWheelChangedListener {

	private static final int DEF_VISIBLE_ITEMS = 5;

	// 默认 主题颜色
	public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
	// 默认 字体大小
	public static final int DEFAULT_TEXT_SIZE = 18;

	private int textColor = DEFAULT_TEXT_COLOR;
	private int textSize = DEFAULT_TEXT_SIZE;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private boolean isUserCyclic = true;
	private int padding = 5;

	private View popview;
	private PopupWindow popwindow;
	private Context context;
	// 标题栏 按钮和标题
	private TextView mTvCancel, mTvTitle, mTvOK;

	private RelativeLayout mRelativeTitleBg;
	// 数据源
	protected String[] mUserDatas;
	protected String mCurrentUserId;
	protected String mCurrentUserName;

	// 回调接口
	private OnUserItemClickListener listener;
	private List<String> userlist = null;
	/**
	 * Index of the selected name, shared by setUpData, onChanged and the confirm handler; it must
	 * lie between 0 and the list size minus one, or showing the dialog throws.
	 */
	private int position = 0;
	private String cancelTextColorStr = "#000000";
	private String confirmTextColorStr = "#0000FF";
	private String titleBackgroundColorStr = "#E9E9E9";
	private String titleTextColorStr = "#E9E9E9";
	private String defaultUserName = "江苏";
	private String mTitle = "选择患者";
	private int  backgroundPop=0xA0000000;

	/**
	 * Every field is copied from the Builder, so the Builder's defaults, not this class's field
	 * initializers, are the values in effect.
	 */
	private UserPickerDialog(Builder builder) {
		this.textColor = builder.textColor;
		this.textSize = builder.textSize;
		this.visibleItems = builder.visibleItems;
		this.isUserCyclic = builder.isUserCyclic;
		this.userlist = builder.userlist;
		this.position = builder.position;
		this.context = builder.mContext;
		this.padding = builder.padding;
		this.mTitle = builder.mTitle;
		this.titleBackgroundColorStr = builder.titleBackgroundColorStr;
		this.confirmTextColorStr = builder.confirmTextColorStr;
		this.cancelTextColorStr = builder.cancelTextColorStr;
		this.defaultUserName = builder.defaultUserName;
		this.backgroundPop=builder.backgroundPop;
		this.titleTextColorStr = builder.titleTextColorStr;

		popview = LayoutInflater.from(context).inflate(R.layout.pop_userpicker,
				null);

		mViewUser = (WheelView) popview.findViewById(R.id.id_user);

		mRelativeTitleBg = (RelativeLayout) popview.findViewById(R.id.rl_title);
		mTvOK = (TextView) popview.findViewById(R.id.tv_confirm);
		mTvTitle = (TextView) popview.findViewById(R.id.tv_title);
		mTvCancel = (TextView) popview.findViewById(R.id.tv_cancel);

		// 默认参数构造PopupWindow
		popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置背景
		popwindow.setBackgroundDrawable(new ColorDrawable(backgroundPop));
		// 设置动画
		popwindow.setAnimationStyle(R.style.AnimBottom);
		// 设置可触摸
		popwindow.setTouchable(true);
		// 设置点击外部不消失
		popwindow.setOutsideTouchable(false);
		// 设置可聚焦
		popwindow.setFocusable(true);

		// 设置标题栏的颜色
		if (!TextUtils.isEmpty(titleBackgroundColorStr))
			mRelativeTitleBg.setBackgroundColor(Color
					.parseColor(titleBackgroundColorStr));
		// Empty strings skip that styling step and leave the layout's own look, while a non-empty
		// string that Color.parseColor cannot read throws IllegalArgumentException and aborts
		// construction.
		if (!TextUtils.isEmpty(mTitle))
			mTvTitle.setText(mTitle);
		if (!TextUtils.isEmpty(titleTextColorStr))
			mTvTitle.setTextColor(Color
					.parseColor(titleTextColorStr));
		if (!TextUtils.isEmpty(confirmTextColorStr))
			mTvOK.setTextColor(Color.parseColor(confirmTextColorStr));
		if (!TextUtils.isEmpty(cancelTextColorStr))
			mTvCancel.setTextColor(Color.parseColor(cancelTextColorStr));

		// Must follow the assignment of userlist above; a null list throws here, before the popup
		// can be built.
		initUserDatas(context);

		// onChanged indexes mUserDatas, which initUserDatas has filled by this point.
		mViewUser.addChangingListener(this);

		mTvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hide();
			}

		});
		mTvOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The listener is used without a null check, so setOnUserItemClickListener must be
				// called before the user can press confirm. With names A, B, C and the wheel on C,
				// this passes C and 2.
				listener.onSelected(mCurrentUserName, position);
				hide();
			}

		});
	}

	/**
	 * 使用构造模式 将所有的属性设置为可选参数 内部维护一个Builder实例
	 *
	 */
	public static class Builder {

		public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
		public static final int DEFAULT_TEXT_SIZE = 18;
		private static final int DEF_VISIBLE_ITEMS = 5;

		private int textColor = DEFAULT_TEXT_COLOR;
		private int textSize = DEFAULT_TEXT_SIZE;
		private List<String> userlist = null;
		private int position = 0;

		// Optional parameters - initialized to default values
		private int visibleItems = DEF_VISIBLE_ITEMS;
		private boolean isUserCyclic = true;
		private int padding = 5;

		private Context mContext;
		/**
		 * Builder colour strings go straight to Color.parseColor in the constructor, so each must
		 * be a form it accepts, such as #RRGGBB.
		 */
		private String cancelTextColorStr = "#373737";
		private String confirmTextColorStr = "#3cb75a";

		private String titleBackgroundColorStr = "#ffffff";
		private String titleTextColorStr = "#373737";

		private String defaultUserName = "江苏";

		private String mTitle = "选择患者";
		private int backgroundPop=0xA0000000;

		public Builder(Context context) {
			this.mContext = context;
		}

		public Builder backgroundPop(int backgroundPopColor) {
			this.backgroundPop = backgroundPopColor;
			return this;
		}
		public Builder titleBackgroundColor(String colorBg) {
			this.titleBackgroundColorStr = colorBg;
			return this;
		}

		public Builder titleTextColor(String titleTextColorStr) {
			this.titleTextColorStr = titleTextColorStr;
			return this;
		}

		public Builder title(String mtitle) {
			this.mTitle = mtitle;
			return this;
		}

		public Builder user(String defaultUserName) {
			this.defaultUserName = defaultUserName;
			return this;
		}

		public Builder confirTextColor(String color) {
			this.confirmTextColorStr = color;
			return this;
		}

		public Builder cancelTextColor(String color) {
			this.cancelTextColorStr = color;
			return this;
		}

		public Builder textColor(int textColor) {
			this.textColor = textColor;
			return this;
		}

		/**
		 * Required before build(): the constructor calls size() on this list and setUpData reads
		 * it by index.
		 */
		public Builder userList(List<String> userlist) {
			this.userlist = userlist;
			return this;
		}

		public Builder textSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public Builder visibleItemsCount(int visibleItems) {
			this.visibleItems = visibleItems;
			return this;
		}

		public Builder userCyclic(boolean isUserCyclic) {
			this.isUserCyclic = isUserCyclic;
			return this;
		}

		/**
		 * Starting wheel index; it is not checked against the list until show() calls userlist.get
		 * with it.
		 */
		public Builder userposition(int position) {
			this.position = position;
			return this;
		}

		public Builder itemPadding(int itemPadding) {
			this.padding = itemPadding;
			return this;
		}

		public UserPickerDialog build() {
			return new UserPickerDialog(this);
		}
	}

	/**
	 * 设置患者选择器的点击监听
	 * 
	 * @param listener
	 */
	public void setOnUserItemClickListener(OnUserItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Runs on every show(), so a fresh adapter is built each time and the wheel styling comes from
	 * the stored fields.
	 */
	private void setUpData() {

		ArrayWheelAdapter<CharSequence> userAdapter = new ArrayWheelAdapter<CharSequence>(
				context, mUserDatas);

		mViewUser.setViewAdapter(userAdapter);
		// position survives hide(), so reopening starts on the last scrolled item. Scroll to index
		// 2, cancel, then show again: the wheel opens at 2 with that name current.
		mCurrentUserName = userlist.get(position);
		mViewUser.setCurrentItem(position);
		// 设置可见条目数量

		mViewUser.setVisibleItems(this.visibleItems);
		mViewUser.setCyclic(this.isUserCyclic);

		userAdapter.setPadding(this.padding);
		userAdapter.setTextColor(this.textColor);
		userAdapter.setTextSize(this.textSize);
	}

	protected void initUserDatas(Context context) {

		CommonMethod.SystemOutLog("==========initUserDatas============", null);
		// Array size matches the list, so wheel indices from onChanged map one-to-one onto list
		// entries.
		mUserDatas = new String[userlist.size()];

		// Any error during the copy is printed and swallowed, leaving the remaining slots null.
		try {
			for (int i = 0; i < mUserDatas.length; i++) {
				mUserDatas[i] = userlist.get(i);
			}
		} catch (Throwable e) {

			e.printStackTrace();
		}

	}

	/**
	 * newValue is the wheel's new item index and is used directly as an index into mUserDatas.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// 获取患者名字
		mCurrentUserName = mUserDatas[newValue];
		position = newValue;

	}

	private WheelView mViewUser;

	@Override
	public void setType(int type) {

	}

	@Override
	public void show() {
		// The guard stops a second call from rebinding the adapter and showing the window again
		// while it is already visible.
		if (!isShow()) {
			setUpData();
			popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
		}

	}

	@Override
	public void hide() {
		// Cancel and confirm both route here, and calling it while hidden does nothing.
		if (isShow()) {
			popwindow.dismiss();
		}
	}

	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}

	/**
	 * onSelected receives the selected name as its first argument, despite the parameter name, and
	 * its index in the list as the second.
	 */
	public interface OnUserItemClickListener {
		public void onSelected(String defaultUserName, int position);
	}
}
