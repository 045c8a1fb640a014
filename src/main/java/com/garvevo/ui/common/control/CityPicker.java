/*
 * Bottom popup picker for province, city and district. The constructor reads assets/citydata.txt
 * once into a nested LinkedHashMap that keeps file order, and wires three wheels; each show() sets
 * the wheels to the default names again through setUpData. Turning a wheel goes through onChanged,
 * which rebuilds the wheels below it: a province change refills cities and districts, and a city
 * change refills districts. The confirm button reads the three stored indexes and passes the
 * province, city, district name and district code to the listener, then hides the popup.
 */
package com.garvevo.ui.common.control;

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
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.views.citypickerult.ArrayWheelAdapter;
import com.garvevo.views.citypickerult.CanShow;
import com.garvevo.views.citypickerult.OnWheelChangedListener;
import com.garvevo.views.citypickerult.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能说明：省市区选择器。底部弹出三个滚轮，确定后 OnCityItemClickListener 收到
 * 省、市、区和区的区划代码。数据来自 assets/citydata.txt（每行：省、市、区、区划代码，以 Tab 分隔）。
 */
public class CityPicker implements CanShow, OnWheelChangedListener {

	private static final String CITY_DATA = "citydata.txt";

	private Context context;
	private View popview;
	private PopupWindow popwindow;
	private RelativeLayout mRelativeTitleBg;
	private TextView mTvCancel, mTvTitle, mTvOK;
	private WheelView mViewProvince, mViewCity, mViewDistrict;

	// 省 -> 市 -> 区（名称、区划代码）
	private Map<String, Map<String, List<String[]>>> mData = new LinkedHashMap<String, Map<String, List<String[]>>>();
	/**
	 * Empty until the data is read, so confirming with no data yields empty strings rather than an
	 * index error.
	 */
	private String[] mProvinceDatas = new String[0];
	private String[] mCityDatas = new String[0];
	private List<String[]> mDistrictDatas = new ArrayList<String[]>();
	/**
	 * Indexes into the three current lists; onChanged and the update methods keep each one within
	 * its list.
	 */
	private int mProvinceIndex = 0, mCityIndex = 0, mDistrictIndex = 0;

	private OnCityItemClickListener listener;

	private int textColor;
	private int textSize;
	private int visibleItems;
	private int padding;
	private boolean isProvinceCyclic, isCityCyclic, isDistrictCyclic;
	private boolean isOnlyShowProvinceAndCity;
	private String defaultProvinceName, defaultCityName, defaultDistrict;

	/**
	 * Copies the builder's settings, builds the popup and loads the data, but fills no wheel yet;
	 * that waits for show().
	 */
	private CityPicker(Builder builder) {
		this.context = builder.mContext;
		this.textColor = builder.textColor;
		this.textSize = builder.textSize;
		this.visibleItems = builder.visibleItems;
		this.padding = builder.padding;
		this.isProvinceCyclic = builder.isProvinceCyclic;
		this.isCityCyclic = builder.isCityCyclic;
		this.isDistrictCyclic = builder.isDistrictCyclic;
		this.isOnlyShowProvinceAndCity = builder.isOnlyShowProvinceAndCity;
		this.defaultProvinceName = builder.defaultProvinceName;
		this.defaultCityName = builder.defaultCityName;
		this.defaultDistrict = builder.defaultDistrict;

		popview = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
		mViewProvince = (WheelView) popview.findViewById(R.id.id_province);
		mViewCity = (WheelView) popview.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) popview.findViewById(R.id.id_district);
		mRelativeTitleBg = (RelativeLayout) popview.findViewById(R.id.rl_title);
		mTvOK = (TextView) popview.findViewById(R.id.tv_confirm);
		mTvTitle = (TextView) popview.findViewById(R.id.tv_title);
		mTvCancel = (TextView) popview.findViewById(R.id.tv_cancel);

		popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popwindow.setBackgroundDrawable(new ColorDrawable(0xA0000000));
		popwindow.setAnimationStyle(R.style.AnimBottom);
		popwindow.setTouchable(true);
		// Touches outside the popup do not dismiss it.
		popwindow.setOutsideTouchable(false);
		popwindow.setFocusable(true);

		// Colors are applied only when non-empty; Color.parseColor throws IllegalArgumentException
		// for a string it cannot read.
		if (!TextUtils.isEmpty(builder.titleBackgroundColorStr))
			mRelativeTitleBg.setBackgroundColor(Color.parseColor(builder.titleBackgroundColorStr));
		if (!TextUtils.isEmpty(builder.mTitle))
			mTvTitle.setText(builder.mTitle);
		if (!TextUtils.isEmpty(builder.titleTextColorStr))
			mTvTitle.setTextColor(Color.parseColor(builder.titleTextColorStr));
		if (!TextUtils.isEmpty(builder.confirmTextColorStr))
			mTvOK.setTextColor(Color.parseColor(builder.confirmTextColorStr));
		if (!TextUtils.isEmpty(builder.cancelTextColorStr))
			mTvCancel.setTextColor(Color.parseColor(builder.cancelTextColorStr));

		if (isOnlyShowProvinceAndCity) {
			// The district wheel is only hidden: district data is still loaded, but confirm then
			// sends an empty district and code.
			mViewDistrict.setVisibility(View.GONE);
		}

		initProvinceDatas(context);

		// Added after the data is loaded; one listener serves all three wheels and tells them
		// apart by identity in onChanged.
		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		mViewDistrict.addChangingListener(this);

		mTvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		mTvOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: indexes 0, 2 and 1 give the first province, its third city, and that
				// city's second district with its code.
				String province = mProvinceDatas.length > 0 ? mProvinceDatas[mProvinceIndex] : "";
				String city = mCityDatas.length > 0 ? mCityDatas[mCityIndex] : "";
				String district = "";
				String areaId = "";
				if (!isOnlyShowProvinceAndCity && mDistrictDatas.size() > 0) {
					district = mDistrictDatas.get(mDistrictIndex)[0];
					areaId = mDistrictDatas.get(mDistrictIndex)[1];
				}
				if (listener != null) {
					listener.onSelected(province, city, district, areaId);
				}
				hide();
			}
		});
	}

	/**
	 * 使用构造模式 将所有的属性设置为可选参数
	 */
	public static class Builder {

		public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
		public static final int DEFAULT_TEXT_SIZE = 18;
		private static final int DEF_VISIBLE_ITEMS = 5;

		private Context mContext;
		private int textColor = DEFAULT_TEXT_COLOR;
		private int textSize = DEFAULT_TEXT_SIZE;
		private int visibleItems = DEF_VISIBLE_ITEMS;
		private int padding = 5;
		private boolean isProvinceCyclic = true;
		private boolean isCityCyclic = true;
		private boolean isDistrictCyclic = true;
		private boolean isOnlyShowProvinceAndCity = false;
		private String cancelTextColorStr = "#000000";
		private String confirmTextColorStr = "#0000FF";
		private String titleBackgroundColorStr = "#E9E9E9";
		private String titleTextColorStr = "#000000";
		/**
		 * The default names take effect only when found in the data; otherwise the first entry is
		 * chosen.
		 */
		private String defaultProvinceName = "重庆市";
		private String defaultCityName = "重庆市";
		private String defaultDistrict = "渝中区";
		private String mTitle = "选择地区";

		public Builder(Context context) {
			this.mContext = context;
		}

		public Builder textSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public Builder title(String mtitle) {
			this.mTitle = mtitle;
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

		public Builder confirTextColor(String color) {
			this.confirmTextColorStr = color;
			return this;
		}

		public Builder cancelTextColor(String color) {
			this.cancelTextColorStr = color;
			return this;
		}

		public Builder province(String defaultProvinceName) {
			this.defaultProvinceName = defaultProvinceName;
			return this;
		}

		public Builder city(String defaultCityName) {
			this.defaultCityName = defaultCityName;
			return this;
		}

		public Builder district(String defaultDistrict) {
			this.defaultDistrict = defaultDistrict;
			return this;
		}

		public Builder textColor(int textColor) {
			this.textColor = textColor;
			return this;
		}

		public Builder provinceCyclic(boolean isProvinceCyclic) {
			this.isProvinceCyclic = isProvinceCyclic;
			return this;
		}

		public Builder cityCyclic(boolean isCityCyclic) {
			this.isCityCyclic = isCityCyclic;
			return this;
		}

		public Builder districtCyclic(boolean isDistrictCyclic) {
			this.isDistrictCyclic = isDistrictCyclic;
			return this;
		}

		public Builder visibleItemsCount(int visibleItems) {
			this.visibleItems = visibleItems;
			return this;
		}

		public Builder itemPadding(int itemPadding) {
			this.padding = itemPadding;
			return this;
		}

		public Builder onlyShowProvinceAndCity(boolean isOnlyShowProvinceAndCity) {
			this.isOnlyShowProvinceAndCity = isOnlyShowProvinceAndCity;
			return this;
		}

		public CityPicker build() {
			return new CityPicker(this);
		}
	}

	/**
	 * 设置城市选择器的点击监听
	 */
	public void setOnCityItemClickListener(OnCityItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 读取 assets 中的省市区数据
	 */
	protected void initProvinceDatas(Context context) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(CITY_DATA), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// Lines starting with # are skipped, as are lines with fewer than four
					// tab-separated fields; fields after the fourth are ignored.
					if (line.startsWith("#")) {
						continue;
					}
					// split drops trailing empty strings, so a line whose code field is empty has
					// only three fields and is skipped.
					String[] item = line.split("\t");
					if (item.length < 4) {
						continue;
					}
					// A line A, B, C, D adds [C, D] to mData[A][B], creating the province and city
					// maps the first time they appear; a repeated line adds its district again.
					Map<String, List<String[]>> cities = mData.get(item[0]);
					if (cities == null) {
						cities = new LinkedHashMap<String, List<String[]>>();
						mData.put(item[0], cities);
					}
					List<String[]> districts = cities.get(item[1]);
					if (districts == null) {
						districts = new ArrayList<String[]>();
						cities.put(item[1], districts);
					}
					districts.add(new String[] { item[2], item[3] });
				}
			} finally {
				// Closed in finally so a read error still releases the asset stream.
				reader.close();
			}
		} catch (IOException e) {
			// A read error is only logged; rows read before it are kept.
			CommonMethod.SystemOutLog("CityPicker", e);
		}
		// Taken after reading, so it holds the provinces in file order, or none if the file could
		// not be opened.
		mProvinceDatas = mData.keySet().toArray(new String[0]);
	}

	private void setUpData() {
		// indexOf gives -1 when the name is absent, and Math.max turns that into the first entry;
		// with no provinces, the index stays 0 on an empty list.
		mProvinceIndex = Math.max(indexOf(mProvinceDatas, defaultProvinceName), 0);
		mViewProvince.setViewAdapter(createAdapter(mProvinceDatas));
		mViewProvince.setCurrentItem(mProvinceIndex);
		mViewProvince.setVisibleItems(visibleItems);
		mViewProvince.setCyclic(isProvinceCyclic);
		mViewCity.setVisibleItems(visibleItems);
		mViewCity.setCyclic(isCityCyclic);
		mViewDistrict.setVisibleItems(visibleItems);
		mViewDistrict.setCyclic(isDistrictCyclic);
		// Cascades: first the cities of the chosen province, then the districts of the chosen
		// city, each preferring its default name.
		updateCities(defaultCityName, defaultDistrict);
	}

	/**
	 * 按当前省份更新城市滚轮，选中名为 cityName 的城市（没有则第一个）
	 */
	private void updateCities(String cityName, String districtName) {
		// Reads mProvinceIndex, so that index must be set before this call.
		Map<String, List<String[]>> cities = mProvinceDatas.length > 0
				? mData.get(mProvinceDatas[mProvinceIndex]) : new LinkedHashMap<String, List<String[]>>();
		mCityDatas = cities.keySet().toArray(new String[0]);
		mCityIndex = Math.max(indexOf(mCityDatas, cityName), 0);
		mViewCity.setViewAdapter(createAdapter(mCityDatas));
		mViewCity.setCurrentItem(mCityIndex);
		updateDistricts(districtName);
	}

	/**
	 * 按当前城市更新区县滚轮，选中名为 districtName 的区县（没有则第一个）
	 */
	private void updateDistricts(String districtName) {
		// Depends on mProvinceIndex and mCityIndex being current; updateCities sets the city index
		// just before calling here.
		mDistrictDatas = mCityDatas.length > 0
				? mData.get(mProvinceDatas[mProvinceIndex]).get(mCityDatas[mCityIndex]) : new ArrayList<String[]>();
		String[] names = new String[mDistrictDatas.size()];
		// Reset so that a null or unknown name selects the first district; if the name appears
		// twice, the last one wins.
		mDistrictIndex = 0;
		for (int i = 0; i < names.length; i++) {
			names[i] = mDistrictDatas.get(i)[0];
			if (names[i].equals(districtName)) {
				mDistrictIndex = i;
			}
		}
		mViewDistrict.setViewAdapter(createAdapter(names));
		mViewDistrict.setCurrentItem(mDistrictIndex);
	}

	private ArrayWheelAdapter<String> createAdapter(String[] items) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, items);
		adapter.setPadding(padding);
		adapter.setTextColor(textColor);
		adapter.setTextSize(textSize);
		return adapter;
	}

	/**
	 * Exact match only; a null name never matches and gives -1.
	 */
	private static int indexOf(String[] items, String name) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// A report of the index already stored rebuilds nothing, and an index past the list is
		// ignored. A new province passes null names, so its first city and first district are
		// selected.
		if (wheel == mViewProvince) {
			if (newValue != mProvinceIndex && newValue < mProvinceDatas.length) {
				mProvinceIndex = newValue;
				updateCities(null, null);
			}
		} else if (wheel == mViewCity) {
			if (newValue != mCityIndex && newValue < mCityDatas.length) {
				mCityIndex = newValue;
				updateDistricts(null);
			}
		} else if (wheel == mViewDistrict) {
			// Districts have nothing below them, so only the index is stored.
			if (newValue < mDistrictDatas.size()) {
				mDistrictIndex = newValue;
			}
		}
	}

	/**
	 * Does nothing for this picker.
	 */
	@Override
	public void setType(int type) {

	}

	@Override
	public void show() {
		// setUpData runs on every show, so the wheels return to the default names rather than the
		// last confirmed choice.
		if (!isShow()) {
			setUpData();
			popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void hide() {
		// Checks first so that hide() does nothing when the popup is already hidden; both the
		// cancel and confirm buttons end here.
		if (isShow()) {
			popwindow.dismiss();
		}
	}

	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}

	/**
	 * onSelected 收到：省、市、区、区的区划代码
	 */
	public interface OnCityItemClickListener {
		/**
		 * Called with four strings in the order province, city, district, code; the last two are
		 * empty when districts are hidden or absent.
		 */
		public void onSelected(String... citySelected);
	}
}
