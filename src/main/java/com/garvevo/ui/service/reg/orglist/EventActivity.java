/*
 * Handles the organisation list screen's clicks, list item taps and key presses for a
 * RegOrgListActivity, reading and changing filter state held on its m_initactivity (currentcity,
 * currentarea, currentorderby, paging fields and cached lists). Three filter controls, an inline
 * area list, a sort popup and a city popup, are kept mutually exclusive: opening one closes the
 * others and returns their label and arrow to the inactive grey and down arrow. Choosing an option
 * resets paging, shows m_dataloading and runs UpdateOrg or UpdateArea on a new thread, then posts
 * a handler message so the result is applied on the handler's thread. The listItem built when the
 * area list opens is read again by the sort options to resolve the selected area id.
 */
package com.garvevo.ui.service.reg.orglist;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Not an Activity itself; it holds a back reference to the owning screen and every handler works
 * through that reference's views and m_initactivity state.
 */
public class EventActivity {

	/**
	 * Owning screen, set once in the constructor; every view lookup, finish(), go() and loading
	 * dialog call goes through it.
	 */
	public RegOrgListActivity					m_context			= null;

	/**
	 * Each popup field is null whenever that popup is not showing: every dismiss in this class is
	 * followed by setting the field to null, and the Init methods create a fresh PopupWindow
	 * before each show.
	 */
	public PopupWindow							popupwindowsort;
	public PopupWindow							popupwindowcity;

	/**
	 * Rows of the area list, rebuilt each time the list is opened; row 0 is a fixed default entry,
	 * so row n holds arealist entry n - 1.
	 */
	public ArrayList<Map<String, Object>>	listItem		= null;

	public EventActivity(RegOrgListActivity context) {
		m_context = context;
	}

	/**
	 * Dispatches on the clicked view id; the three filter cases do nothing until orglist holds at
	 * least one organisation, so filters can't be opened before a first load has produced results.
	 */
	public void onClick(View v) {
		final int id = v.getId();
		CommonMethod.SystemOutLog("id", id);
		switch(id) {
			case R.id.regorglist_iv_back:
				m_context.finish();
				break;
			case R.id.regorglist_rl_arealayout:
				CommonMethod.SystemOutLog("-----按区域-----", null);
				if(m_context.m_initactivity.orglist != null && m_context.m_initactivity.orglist.length() > 0) {
					// The same header click toggles: when the area list is already visible it is
					// hidden and its header returns to the inactive look, with no reload.
					if(m_context.m_initactivity.m_arealistview.getVisibility() == View.VISIBLE) {
						TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
						ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
						area.setTextColor(Color.rgb(102, 102, 102));
						areaimg.setImageResource(R.drawable.common_choosesigndownimg);
						m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, false);
					} else {
						ListView arealist = (ListView) m_context.findViewById(R.id.regorglist_lv_arealistview);
						// Rebuilt on every open rather than cached, so it always matches the
						// current arealist, which a city change replaces through UpdateArea.
						listItem = new ArrayList<Map<String, Object>>();
						// Default first row; its AREA_ID "65535" is what the load step checks to
						// ask for the whole city instead of a single area.
						Map<String, Object> defaultmap = new HashMap<String, Object>();
						defaultmap.put("AREA_NAME", "按地区");
						defaultmap.put("AREA_ID", "65535");
						listItem.add(defaultmap);
						// Copies only AREA_NAME and AREA_ID from each arealist object; with 3
						// areas the list ends up with 4 rows, default first.
						for(int i = 0; i < m_context.m_initactivity.arealist.length(); i++) {
							JSONObject jsobject = (JSONObject) m_context.m_initactivity.arealist.opt(i);
							Map<String, Object> areamapback = CommonMethod.toHashMap(jsobject);
							Map<String, Object> areamap = new HashMap<String, Object>();
							areamap.put("AREA_NAME", areamapback.get("AREA_NAME"));
							areamap.put("AREA_ID", areamapback.get("AREA_ID"));
							listItem.add(areamap);
						}
						// SimpleAdapter binds each row map's AREA_NAME and AREA_ID values to the
						// area_name and area_id views of list_regorglistareaitem, matched by array
						// position.
						SimpleAdapter arealistItemAdapter = new SimpleAdapter(m_context, listItem, R.layout.list_regorglistareaitem, new String[] { "AREA_NAME", "AREA_ID" }, new int[] {
								R.id.area_name, R.id.area_id });
						arealist.setAdapter(arealistItemAdapter);
						// Tapping a row records the row position as currentarea, so position 0
						// always means the default row; e.g. tapping row 2 selects arealist index
						// 1.
						arealist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								m_context.m_initactivity.currentarea = position;
								m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, false);
								TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
								ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
								area.setTextColor(Color.rgb(102, 102, 102));
								// The header shows the chosen row's name, including the default
								// row's text when row 0 is picked.
								area.setText((String) listItem.get(position).get("AREA_NAME"));
								areaimg.setImageResource(R.drawable.common_choosesigndownimg);
								// Clears paging and cached results so the new area's organisations
								// load from offset 0 into an empty orgshowlist.
								m_context.m_initactivity.orgstartp = 0;
								m_context.m_initactivity.orglist = null;
								m_context.m_initactivity.orgshowlist = null;
								m_context.m_initactivity.orgshowlist = new JSONArray();
								m_context.m_dataloading.show();
								new Thread() {
									@Override
									public void run() {
										// The id is compared as text via string concatenation, so
										// both the String default id and other id types reach
										// equals() as strings.
										if(("" + listItem.get(m_context.m_initactivity.currentarea).get("AREA_ID")).equals("65535")) {
											m_context.m_dataloading.show();
											new Thread() {
												@Override
												public void run() {
													// Default row: the city id at currentcity is used as
													// the filter, together with the current sort id and
													// offset.
													m_context.m_initactivity.UpdateOrg(String.valueOf(m_context.m_initactivity.cityid[m_context.m_initactivity.currentcity]),
															m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby], m_context.m_initactivity.orgstartp);
													// UpdateOrg runs off the UI thread; message OrgList_UpdateOrg
													// sends its result back through the handler.
													m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
												}
											}.start();
										} else {
											// A specific area: its AREA_ID, turned into text,
											// replaces the city id as the filter argument.
											m_context.m_initactivity.UpdateOrg("" + listItem.get(m_context.m_initactivity.currentarea).get("AREA_ID"),
													m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby], m_context.m_initactivity.orgstartp);
											m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
										}
									}
								}.start();
							}
						});

						// Opening the list marks the area header active with the highlight colour
						// and up arrow.
						TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
						ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
						area.setTextColor(Color.rgb(53, 138, 228));
						areaimg.setImageResource(R.drawable.common_choosesignupimg);

						// Closes any open sort or city popup so only one filter control is open at
						// a time.
						if(popupwindowsort != null && popupwindowsort.isShowing()) {
							popupwindowsort.dismiss();
							popupwindowsort = null;
						}
						if(popupwindowcity != null && popupwindowcity.isShowing()) {
							popupwindowcity.dismiss();
							popupwindowcity = null;
						}

						// The sort header is reset to inactive even if its popup was not open.
						TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
						ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
						sort.setTextColor(Color.rgb(102, 102, 102));
						sortimg.setImageResource(R.drawable.common_choosesigndownimg);

						// Shown last, after the adapter and listener are attached.
						m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, true);
					}
				}
				break;
			case R.id.regorglist_rl_sortlayout:
				CommonMethod.SystemOutLog("-----综合排序-----", null);
				if(m_context.m_initactivity.orglist != null && m_context.m_initactivity.orglist.length() > 0) {
					// The sort header also toggles: a second click dismisses the popup and
					// restores the inactive look.
					if(popupwindowsort != null && popupwindowsort.isShowing()) {
						popupwindowsort.dismiss();
						popupwindowsort = null;

						TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
						ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
						sort.setTextColor(Color.rgb(102, 102, 102));
						sortimg.setImageResource(R.drawable.common_choosesigndownimg);
					} else {
						// A new popup is built on each open because a dismissed popup's field has
						// been set to null.
						InitPopuWindowSortView();
						popupwindowsort.showAsDropDown(v);

						TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
						ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
						sort.setTextColor(Color.rgb(53, 138, 228));
						sortimg.setImageResource(R.drawable.common_choosesignupimg);

						// Hides the inline area list and closes the city popup before resetting
						// the area header, keeping one filter open at a time.
						if(m_context.m_initactivity.m_arealistview.getVisibility() == View.VISIBLE) {
							m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, false);
						}
						if(popupwindowcity != null && popupwindowcity.isShowing()) {
							popupwindowcity.dismiss();
							popupwindowcity = null;
						}

						TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
						ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
						area.setTextColor(Color.rgb(102, 102, 102));
						areaimg.setImageResource(R.drawable.common_choosesigndownimg);
					}
				}
				break;
			case R.id.regorglist_tv_city:
				CommonMethod.SystemOutLog("-----城市切换-----", null);
				if(m_context.m_initactivity.orglist != null && m_context.m_initactivity.orglist.length() > 0) {
					// Toggles the city popup; unlike the other headers, this case changes no label
					// colour when the popup opens or closes.
					if(popupwindowcity != null && popupwindowcity.isShowing()) {
						popupwindowcity.dismiss();
						popupwindowcity = null;
					} else {
						InitPopuWindowCityView();
						// The popup drops below the city icon view rather than below the clicked
						// text view.
						final View layout = m_context.findViewById(R.id.regorglist_iv_cityicon);
						popupwindowcity.showAsDropDown(layout);

						// The sort header is reset only when its popup was actually open.
						if(popupwindowsort != null && popupwindowsort.isShowing()) {
							popupwindowsort.dismiss();
							popupwindowsort = null;

							TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
							ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
							sort.setTextColor(Color.rgb(102, 102, 102));
							sortimg.setImageResource(R.drawable.common_choosesigndownimg);
						}
						// The area header is restored only when the area list was visible.
						if(m_context.m_initactivity.m_arealistview.getVisibility() == View.VISIBLE) {
							m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, false);
							TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
							ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
							area.setTextColor(Color.rgb(102, 102, 102));
							areaimg.setImageResource(R.drawable.common_choosesigndownimg);
							m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, false);
						}
					}
				}
		}
	}

	/**
	 * Opens the detail screen for the tapped organisation; the list position is used directly as
	 * an index into orgshowlist.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// JSONArray.opt returns null for an index outside the array, so such a tap is ignored by
		// the null check below.
		JSONObject obj = (JSONObject) m_context.m_initactivity.orgshowlist.opt(position);
		if(obj != null) {
			// Hands the selected organisation over through a static field set before go() starts
			// OrgInfoActivity.
			com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = obj;
			m_context.go(OrgInfoActivity.class);
		}
	}

	/**
	 * flag starts as false, so only back and menu are reported
	 * as consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch(keyCode) {
			// Back closes the screen directly.
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				flag = true;
				break;
			// Menu is consumed with no action.
			case KeyEvent.KEYCODE_MENU:
				flag = true;
				break;
		}
		return flag;
	}

	/**
	 * Builds the city popup; both city rows run the same steps and differ only in the city index
	 * and label.
	 */
	public void InitPopuWindowCityView() {
		// Fixed size in pixels, as the PopupWindow constructor takes it.
		final int width = 230;
		final int height = 230;

		View customView = m_context.getLayoutInflater().inflate(R.layout.regorglist_popcitylayout, null, false);
		popupwindowcity = new PopupWindow(customView, width, height);
		TextView cq = (TextView) customView.findViewById(R.id.citypopcq);
		cq.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonMethod.SystemOutLog("-----点击重庆-----", null);
				// 切换城市
				m_context.m_initactivity.currentcity = 0;
				// The city label set here is independent of cityid: index 0 must be the entry in
				// cityid and the other per-city arrays that matches this label.
				m_context.m_initactivity.city.setText("重庆");
				// The popup is dismissed and cleared from inside its own row handler, so the next
				// city click builds a fresh one.
				popupwindowcity.dismiss();
				popupwindowcity = null;

				// 还原地区
				if(m_context.m_initactivity.m_arealistview.getVisibility() == View.VISIBLE) {
					m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, false);
				}
				if(popupwindowsort != null && popupwindowsort.isShowing()) {
					popupwindowsort.dismiss();
					popupwindowsort = null;
				}
				// A city change invalidates the chosen area, so the area header goes back to its
				// default text and currentarea to 0, the default row.
				TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
				ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
				area.setTextColor(Color.rgb(102, 102, 102));
				area.setText("按地区");
				areaimg.setImageResource(R.drawable.common_choosesigndownimg);
				m_context.m_initactivity.currentarea = 0;

				// 还原综合排序
				TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sort.setText("综合排序");
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);
				// Sort order goes back to index 0 as well, so the next load uses orderbyid[0].
				m_context.m_initactivity.currentorderby = 0;

				// 更新区域列表
				m_context.m_dataloading.show();
				// Only the area list is refreshed here; the OrgList_UpdateArea message hands the
				// outcome back through the handler and no organisation load is started in this
				// class.
				new Thread() {
					@Override
					public void run() {
						m_context.m_initactivity.UpdateArea(String.valueOf(m_context.m_initactivity.cityid[m_context.m_initactivity.currentcity]));
						// Message OrgList_UpdateArea follows the area refresh, while OrgList_UpdateOrg follows organisation
						// loads.
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateArea);
					}
				}.start();
			}
		});
		// Same sequence as the first city row, with index 1.
		TextView sc = (TextView) customView.findViewById(R.id.citypopsc);
		sc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonMethod.SystemOutLog("-----点击四川-----", null);
				// 切换城市
				m_context.m_initactivity.currentcity = 1;
				m_context.m_initactivity.city.setText("四川");
				popupwindowcity.dismiss();
				popupwindowcity = null;

				// 还原地区
				if(m_context.m_initactivity.m_arealistview.getVisibility() == View.VISIBLE) {
					m_context.LayoutShowOrHide(R.id.regorglist_lv_arealistview, false);
				}
				if(popupwindowsort != null && popupwindowsort.isShowing()) {
					popupwindowsort.dismiss();
					popupwindowsort = null;
				}
				TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
				ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
				area.setTextColor(Color.rgb(102, 102, 102));
				area.setText("按地区");
				areaimg.setImageResource(R.drawable.common_choosesigndownimg);
				m_context.m_initactivity.currentarea = 0;

				// 还原综合排序
				TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sort.setText("综合排序");
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);
				m_context.m_initactivity.currentorderby = 0;

				// 更新区域列表
				m_context.m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						m_context.m_initactivity.UpdateArea(String.valueOf(m_context.m_initactivity.cityid[m_context.m_initactivity.currentcity]));
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateArea);
					}
				}.start();
			}
		});
	}

	/**
	 * Builds the sort popup; its three rows run the same steps with orderby index 0, 1 or 2, each
	 * indexing orderbyString for the label and orderbyid for the request.
	 */
	public void InitPopuWindowSortView() {
		// Popup spans the full width and wraps its content height.
		final int height = LayoutParams.WRAP_CONTENT;
		final int width = LayoutParams.MATCH_PARENT;

		View customView = m_context.getLayoutInflater().inflate(R.layout.regorglist_popsortlayout, null, false);
		popupwindowsort = new PopupWindow(customView, width, height);
		TextView nonum = (TextView) customView.findViewById(R.id.sortnonum);
		nonum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Choosing a sort first updates currentorderby, then shows its label from
				// orderbyString at that index and puts the header back in the inactive look.
				m_context.m_initactivity.currentorderby = 0;
				TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				sort.setText(m_context.m_initactivity.orderbyString[m_context.m_initactivity.currentorderby]);
				ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);
				popupwindowsort.dismiss();
				popupwindowsort = null;

				// Resets paging and cached results the same way as an area change, so results
				// reload from offset 0 in the new order.
				m_context.m_initactivity.orgstartp = 0;
				m_context.m_initactivity.orglist = null;
				m_context.m_initactivity.orgshowlist = null;
				m_context.m_initactivity.orgshowlist = new JSONArray();
				m_context.m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						// currentarea 0 is the default row, which loads by city; any other value
						// picks the area id from listItem, which the area list's row tap set up.
						if(m_context.m_initactivity.currentarea == 0) {
							m_context.m_initactivity.UpdateOrg(String.valueOf(m_context.m_initactivity.cityid[m_context.m_initactivity.currentcity]), m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby], m_context.m_initactivity.orgstartp);
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
						} else {
							// Area id comes from the row at currentarea, not from the arealist
							// index, because row 0 is the default entry.
							m_context.m_initactivity.UpdateOrg(String.valueOf((Integer) listItem.get(m_context.m_initactivity.currentarea).get("AREA_ID")), m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby],
									m_context.m_initactivity.orgstartp);
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
						}
					}
				}.start();
			}
		});
		// Second sort option, order index 1; otherwise identical to the first.
		TextView regnum = (TextView) customView.findViewById(R.id.sortregnum);
		regnum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				m_context.m_initactivity.currentorderby = 1;
				TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				sort.setText(m_context.m_initactivity.orderbyString[m_context.m_initactivity.currentorderby]);
				ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);
				popupwindowsort.dismiss();
				popupwindowsort = null;

				m_context.m_initactivity.orgstartp = 0;
				m_context.m_initactivity.orglist = null;
				m_context.m_initactivity.orgshowlist = null;
				m_context.m_initactivity.orgshowlist = new JSONArray();
				m_context.m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						if(m_context.m_initactivity.currentarea == 0) {
							m_context.m_initactivity.UpdateOrg(String.valueOf(m_context.m_initactivity.cityid[m_context.m_initactivity.currentcity]), m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby], m_context.m_initactivity.orgstartp);
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
						} else {
							m_context.m_initactivity.UpdateOrg(String.valueOf((Integer) listItem.get(m_context.m_initactivity.currentarea).get("AREA_ID")), m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby],
									m_context.m_initactivity.orgstartp);
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
						}
					}
				}.start();
			}
		});
		// Third sort option, order index 2; otherwise identical to the first.
		TextView evnum = (TextView) customView.findViewById(R.id.sortevnum);
		evnum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				m_context.m_initactivity.currentorderby = 2;
				TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				sort.setText(m_context.m_initactivity.orderbyString[m_context.m_initactivity.currentorderby]);
				ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);
				popupwindowsort.dismiss();
				popupwindowsort = null;

				m_context.m_initactivity.orgstartp = 0;
				m_context.m_initactivity.orglist = null;
				m_context.m_initactivity.orgshowlist = null;
				m_context.m_initactivity.orgshowlist = new JSONArray();
				m_context.m_dataloading.show();
				new Thread() {
					@Override
					public void run() {
						if(m_context.m_initactivity.currentarea == 0) {
							m_context.m_initactivity.UpdateOrg(String.valueOf(m_context.m_initactivity.cityid[m_context.m_initactivity.currentcity]), m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby], m_context.m_initactivity.orgstartp);
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
						} else {
							m_context.m_initactivity.UpdateOrg(String.valueOf((Integer) listItem.get(m_context.m_initactivity.currentarea).get("AREA_ID")), m_context.m_initactivity.orderbyid[m_context.m_initactivity.currentorderby],
									m_context.m_initactivity.orgstartp);
							m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.OrgList_UpdateOrg);
						}
					}
				}.start();
			}
		});
	}

}
