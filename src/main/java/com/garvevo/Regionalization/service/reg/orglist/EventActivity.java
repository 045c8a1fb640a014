/*
 * Handles the taps, list item clicks and key presses of a hospital list screen. It opens and
 * closes three panels (an area grid, a sort and filter panel, and a city popup) and keeps only one
 * of them open at a time. It also switches each panel's header between the active style (blue
 * text, up arrow) and the idle style (grey text, down arrow). State is shared through
 * m_context.m_initactivity: the area list, the committed area and city indexes, the three-slot
 * m_currentOrderBy array, and tag strings "0" or "1" on each option TextView that mark which
 * option is picked. Taps on options only change tags and colours. The confirm buttons copy those
 * choices into shared state, set m_getOrgAreaId and call onRefresh, and the cancel buttons just
 * hide the panel.
 */
package com.garvevo.Regionalization.service.reg.orglist;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.service.reg.deplist.RegDepListActivity;
import com.garvevo.adapters.RegOrgListAreaAdapter;
import com.garvevo.bean.info.AreaBean;
import com.garvevo.config.CommonMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能:医院列表页面事件处理类
 */
public class EventActivity
{
	/**
	 * Owning activity. Every view lookup, LayoutShowOrHide call and shared filter state is reached
	 * through it, so it must be set before any handler here runs.
	 */
	public RegOrgListActivity m_context = null; // 上下文引用
	/**
	 * City popup. It is null whenever no popup is showing, because each dismiss in this class also
	 * sets it to null. InitPopuWindowCityView replaces it with a new instance on every opening.
	 */
	public PopupWindow popupwindowcity; // 城市
	/**
	 * Rows for the area grid. Index 0 is the "不限" row, and index i+1 mirrors
	 * m_areaListResult.get(i). The list is rebuilt each time the area panel opens, and the confirm
	 * handlers index it with m_currentArea.
	 */
	public ArrayList<Map<String, Object>> listItem = null; // 地区数据源
	/**
	 * Pending area choice from the grid. It is copied into m_currentArea only when the area
	 * confirm button is pressed, so a cancel or toggle-close leaves the committed area as it was.
	 */
	public int tempposition = 0;
	/**
	 * Adapter over listItem. The grid's item listener edits the isSelect flags in listItem and
	 * then calls notifyDataSetChanged on this adapter to redraw.
	 */
	public RegOrgListAreaAdapter adapter = null;

	public EventActivity(RegOrgListActivity context)
	{
		// Only stores the activity; no views are looked up here, so construction is safe before
		// the layout is inflated.
		m_context = context;
	}

	// 设置点击监听
	public void onClick(View v)
	{
		// The clicked view's resource id selects the case. Ids that match no case are logged and
		// ignored.
		int id = v.getId();
		CommonMethod.SystemOutLog("id", id);
		switch (id)
		{
		// 返回
			case R.id.regorglist_iv_back:
				m_context.closeSoftInput();
				m_context.finish();
				break;
			// 按地区
			case R.id.regorglist_rl_arealayout:
			{
				CommonMethod.SystemOutLog("-----按地区-----", null);
				// Opening the area panel requires a non-empty area list, so taps on the area
				// header do nothing until area data has loaded.
				if (m_context.m_initactivity.m_areaListResult != null && m_context.m_initactivity.m_areaListResult.size() > 0)
				{
					// 如果地区筛选弹出窗口已绽放
					if (m_context.m_initactivity.m_areaPopWindowLayout.getVisibility() == View.VISIBLE)
					{
						// When the panel is already visible, this tap works as a toggle: it
						// collapses the panel and restores the idle header style without touching
						// the pending or committed selection.
						final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
						final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
						area.setTextColor(Color.rgb(102, 102, 102));
						areaimg.setImageResource(R.drawable.common_choosesigndownimg);
						m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, false);
					}
					else
					{
						// The grid is repopulated from scratch on every opening, so any change to
						// m_areaListResult since the last opening is reflected.
						final GridView arealist = (GridView) m_context.findViewById(R.id.regorglist_gv_areagridview);
						listItem = new ArrayList<Map<String, Object>>();
						// Synthetic first row meaning no area restriction. Its AREA_ID "65535" is
						// the value the area confirm handler checks to fall back to the city id.
						Map<String, Object> defaultmap = new HashMap<String, Object>();
						defaultmap.put("AREA_NAME", "不限");
						defaultmap.put("AREA_ID", "65535");
						defaultmap.put("isSelect", "0");
						listItem.add(defaultmap);
						for (int i = 0; i < m_context.m_initactivity.m_areaListResult.size(); i++)
						{
							AreaBean obj = m_context.m_initactivity.m_areaListResult.get(i);
							Map<String, Object> areamap = new HashMap<String, Object>();
							// Appending "" turns the name and id into Strings whatever their bean
							// types are. The confirm handlers rely on this when they compare the
							// id with equals and cast AREA_NAME to String.
							areamap.put("AREA_NAME", obj.getAREA_NAME() + "");
							areamap.put("AREA_ID", obj.getAREA_ID() + "");
							areamap.put("isSelect", "0");
							listItem.add(areamap);
						}
						// Any previous adapter is dropped and a new one is bound to the freshly
						// built listItem, so the grid never shows rows from an earlier opening.
						if (adapter != null)
							adapter = null;
						adapter = new RegOrgListAreaAdapter(m_context, listItem);
						arealist.setAdapter(adapter);
						// Scrolls to the committed area and marks that row selected, and seeds
						// tempposition with the same index. Reopening therefore shows the last
						// confirmed choice, not an earlier unconfirmed tap. Example: with
						// m_currentArea 3, row 3 gets isSelect "1" and tempposition becomes 3.
						arealist.setSelection(m_context.m_initactivity.m_currentArea);
						listItem.get(m_context.m_initactivity.m_currentArea).put("isSelect", "1");
						tempposition = m_context.m_initactivity.m_currentArea;
						adapter.notifyDataSetChanged();
						// 设置GridView的点击监听
						arealist.setOnItemClickListener(new AdapterView.OnItemClickListener()
						{
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id)
							{
								// Single-select: the tapped row gets isSelect "1" and every other
								// row gets "0". Example: tapping position 2 in a five-row grid
								// yields flags 0,0,1,0,0. Only tempposition changes; the committed
								// area waits for the confirm button.
								tempposition = position;
								for (int i = 0; i < listItem.size(); i++)
								{
									if (position == i)
										listItem.get(i).put("isSelect", "1");
									else
										listItem.get(i).put("isSelect", "0");
								}
								adapter.notifyDataSetChanged();
							}
						});

						// Active header style: blue text and the up arrow show the area panel is
						// open.
						final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
						final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
						// 显示地区窗口
						area.setTextColor(Color.rgb(53, 138, 228));
						areaimg.setImageResource(R.drawable.common_choosesignupimg);
						// 关闭筛选栏
						m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, false);
						// 城市栏已绽放,先关闭
						if (popupwindowcity != null)
						{
							// The city popup is dismissed and nulled only if it is showing, so a
							// popup that was already closed is left for the next
							// InitPopuWindowCityView to replace.
							if (popupwindowcity.isShowing())
							{
								popupwindowcity.dismiss();
								popupwindowcity = null;
							}
						}

						// The sort header is reset to the idle style because the filter panel was
						// just hidden above.
						final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
						final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
						sort.setTextColor(Color.rgb(102, 102, 102));
						sortimg.setImageResource(R.drawable.common_choosesigndownimg);
						// The area panel is shown last, after the filter panel and city popup have
						// been closed, which keeps at most one panel open.
						m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, true);
					}
				}
			}
				break;
			// 综合排序
			case R.id.regorglist_rl_sortlayout:
			{
				CommonMethod.SystemOutLog("-----综合排序-----", null);
				// The filter panel is guarded by the area list too, so it cannot open before area
				// data has loaded.
				if (m_context.m_initactivity.m_areaListResult != null && m_context.m_initactivity.m_areaListResult.size() > 0)
				{

					// 如果筛选栏已绽放
					if (m_context.m_initactivity.m_filterPopWindowLayout.getVisibility() == View.VISIBLE)
					{
						// Toggle close: the tags on the option views stay as last tapped, but
						// SetOrderBySort resets them from m_currentOrderBy the next time the panel
						// opens.
						m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, false);

						final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
						final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
						sort.setTextColor(Color.rgb(102, 102, 102));
						sortimg.setImageResource(R.drawable.common_choosesigndownimg);
					}
					else
					{
						// Reloads option tags and colours from the committed m_currentOrderBy
						// before showing. This discards any option taps left over from an opening
						// that was cancelled or closed without confirming.
						SetOrderBySort(m_context.m_initactivity.m_currentOrderBy);

						final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
						final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
						sort.setTextColor(Color.rgb(53, 138, 228));
						sortimg.setImageResource(R.drawable.common_choosesignupimg);
						// 如果地区筛选已绽放,先关闭
						if (m_context.m_initactivity.m_areaPopWindowLayout.getVisibility() == View.VISIBLE)
							m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, false);
						// 城市栏已绽放,先关闭
						if (popupwindowcity != null)
						{
							if (popupwindowcity.isShowing())
							{
								popupwindowcity.dismiss();
								popupwindowcity = null;
							}
						}

						final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
						final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
						// 收起地区窗口
						area.setTextColor(Color.rgb(102, 102, 102));
						areaimg.setImageResource(R.drawable.common_choosesigndownimg);
						// The filter panel is made visible only after the area panel and city
						// popup have been closed, keeping a single panel on screen.
						m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, true);
					}
				}
			}
				break;
			// 城市切换
			case R.id.regorglist_tv_city:
			{
				CommonMethod.SystemOutLog("-----城市切换-----", null);
				// The city popup also waits for area data, like the other two panels.
				if (m_context.m_initactivity.m_areaListResult != null && m_context.m_initactivity.m_areaListResult.size() > 0)
				{
					// Toggle: tapping the city label while its popup is showing only dismisses it
					// and returns early. The other panels are not touched in that case.
					if (popupwindowcity != null)
					{
						if (popupwindowcity.isShowing())
						{
							popupwindowcity.dismiss();
							popupwindowcity = null;
							return;
						}
					}
					// A new popup is built on every opening, so popupwindowcity is non-null from
					// here on.
					InitPopuWindowCityView();
					View parent_view = m_context.findViewById(R.id.regorglist_tv_city);
					// The popup drops down anchored below the city label itself.
					popupwindowcity.showAsDropDown(parent_view);

					// After the popup opens, any open filter or area panel is closed and its
					// header set back to idle, so the popup is the only open panel.
					if (m_context.m_initactivity.m_filterPopWindowLayout.getVisibility() == View.VISIBLE)
					{
						final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
						final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
						sort.setTextColor(Color.rgb(102, 102, 102));
						sortimg.setImageResource(R.drawable.common_choosesigndownimg);
						// 隐藏综合排序弹出窗口
						m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, false);
					}
					if (m_context.m_initactivity.m_areaPopWindowLayout.getVisibility() == View.VISIBLE)
					{
						final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
						final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
						// 收起地区窗口
						area.setTextColor(Color.rgb(102, 102, 102));
						areaimg.setImageResource(R.drawable.common_choosesigndownimg);
						// 隐藏地区弹出窗口
						m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, false);
					}
				}
			}
				break;
			// 综合性医院
			case R.id.regorglist_tv_generalorgtype:
			{
				CommonMethod.SystemOutLog("-----医院类型综合性医院-----", null);
				// Tag "0" means not selected, so tapping the option that is already selected (tag
				// "1") does nothing. The five hospital-type views act as a radio group: this one
				// gets the blue background, blue text and tag "1", and the other four get grey and
				// "0". m_currentOrderBy is not changed until the filter confirm button is pressed.
				if (m_context.m_initactivity.m_generalorgtype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_generalorgtype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_specialistorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_communityorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_privateorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_totalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_generalorgtype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_specialistorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_communityorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_privateorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_totalorgtype.setTag("0");
					m_context.m_initactivity.m_generalorgtype.setTag("1");
					m_context.m_initactivity.m_specialistorgtype.setTag("0");
					m_context.m_initactivity.m_communityorgtype.setTag("0");
					m_context.m_initactivity.m_privateorgtype.setTag("0");
				}
			}
				break;
			// 专科医院
			case R.id.regorglist_tv_specialistorgtype:
			{
				CommonMethod.SystemOutLog("-----医院类型专科医院-----", null);
				// Same radio-group update for the hospital-type group, selecting the specialist
				// option.
				if (m_context.m_initactivity.m_specialistorgtype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_generalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_specialistorgtype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_communityorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_privateorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_totalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_generalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_specialistorgtype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_communityorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_privateorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_totalorgtype.setTag("0");
					m_context.m_initactivity.m_generalorgtype.setTag("0");
					m_context.m_initactivity.m_specialistorgtype.setTag("1");
					m_context.m_initactivity.m_communityorgtype.setTag("0");
					m_context.m_initactivity.m_privateorgtype.setTag("0");
				}
			}
				break;
			// 按预约量排序
			case R.id.regorglist_tv_regnumsorttype:
			{
				CommonMethod.SystemOutLog("-----按预约量排序-----", null);
				// Sort-order radio group of three views. This selects the second one, which the
				// confirm handler maps to slot value 1.
				if (m_context.m_initactivity.m_regnumsorttype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalsorttype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_regnumsorttype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_evnumsorttype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_totalsorttype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_regnumsorttype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_evnumsorttype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_totalsorttype.setTag("0");
					m_context.m_initactivity.m_regnumsorttype.setTag("1");
					m_context.m_initactivity.m_evnumsorttype.setTag("0");
				}
			}
				break;
			// 按评价排序
			case R.id.regorglist_tv_evnumsorttype:
			{
				CommonMethod.SystemOutLog("-----按评价排序-----", null);
				// Selects the third sort-order option, mapped to slot value 2 on confirm.
				if (m_context.m_initactivity.m_evnumsorttype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalsorttype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_regnumsorttype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_evnumsorttype.setBackgroundResource(R.drawable.regorglist_circularblue);

					m_context.m_initactivity.m_totalsorttype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_regnumsorttype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_evnumsorttype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_totalsorttype.setTag("0");
					m_context.m_initactivity.m_regnumsorttype.setTag("0");
					m_context.m_initactivity.m_evnumsorttype.setTag("1");
				}
			}
				break;
			// 市医院等级三甲医院
			case R.id.regorglist_tv_sjorgleveltype:
			{
				CommonMethod.SystemOutLog("-----医院等级三级甲等-----", null);
				// Hospital-level radio group of two views. This selects the second option, mapped
				// to level slot value 1 on confirm.
				if (m_context.m_initactivity.m_sjorgleveltype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalorgleveltype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_sjorgleveltype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_totalorgleveltype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_sjorgleveltype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_totalorgleveltype.setTag("0");
					m_context.m_initactivity.m_sjorgleveltype.setTag("1");
				}
			}
				break;
			// 医院等级不限
			case R.id.regorglist_tv_totalorgleveltype:
			{
				CommonMethod.SystemOutLog("-----医院等级不限-----", null);
				// Selects the first level option, mapped to level slot value 0 on confirm.
				if (m_context.m_initactivity.m_totalorgleveltype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalorgleveltype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_sjorgleveltype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_totalorgleveltype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_sjorgleveltype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_totalorgleveltype.setTag("1");
					m_context.m_initactivity.m_sjorgleveltype.setTag("0");
				}
			}
				break;
			// 医院类型不限
			case R.id.regorglist_tv_totalorgtype:
			{
				CommonMethod.SystemOutLog("-----医院类型不限-----", null);
				// Selects the first hospital-type option, mapped to type slot value 0 on confirm.
				if (m_context.m_initactivity.m_totalorgtype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalorgtype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_generalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_specialistorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_communityorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_privateorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_totalorgtype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_generalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_specialistorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_communityorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_privateorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_totalorgtype.setTag("1");
					m_context.m_initactivity.m_generalorgtype.setTag("0");
					m_context.m_initactivity.m_specialistorgtype.setTag("0");
					m_context.m_initactivity.m_communityorgtype.setTag("0");
					m_context.m_initactivity.m_privateorgtype.setTag("0");
				}
			}
				break;
			// 社区医院
			case R.id.regorglist_tv_communityorgtype:
			{
				CommonMethod.SystemOutLog("-----医院类型社区门诊-----", null);
				// Selects the fourth hospital-type option, mapped to type slot value 3 on confirm.
				if (m_context.m_initactivity.m_communityorgtype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_generalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_specialistorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_communityorgtype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_privateorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_totalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_generalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_specialistorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_communityorgtype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_privateorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_totalorgtype.setTag("0");
					m_context.m_initactivity.m_generalorgtype.setTag("0");
					m_context.m_initactivity.m_specialistorgtype.setTag("0");
					m_context.m_initactivity.m_communityorgtype.setTag("1");
					m_context.m_initactivity.m_privateorgtype.setTag("0");
				}
			}
				break;
			// 民营医院
			case R.id.regorglist_tv_privateorgtype:
			{
				CommonMethod.SystemOutLog("-----医院类型民营医院-----", null);
				// Selects the fifth hospital-type option, mapped to type slot value 4 on confirm.
				if (m_context.m_initactivity.m_privateorgtype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_generalorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_specialistorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_communityorgtype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_privateorgtype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_totalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_generalorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_specialistorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_communityorgtype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_privateorgtype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_totalorgtype.setTag("0");
					m_context.m_initactivity.m_generalorgtype.setTag("0");
					m_context.m_initactivity.m_specialistorgtype.setTag("0");
					m_context.m_initactivity.m_communityorgtype.setTag("0");
					m_context.m_initactivity.m_privateorgtype.setTag("1");
				}
			}
				break;
			// 综合排序不限
			case R.id.regorglist_tv_totalsorttype:
			{
				CommonMethod.SystemOutLog("-----按综合排序-----", null);
				// Selects the first sort-order option, mapped to sort slot value 0 on confirm.
				if (m_context.m_initactivity.m_totalsorttype.getTag().toString().equals("0"))
				{
					m_context.m_initactivity.m_totalsorttype.setBackgroundResource(R.drawable.regorglist_circularblue);
					m_context.m_initactivity.m_regnumsorttype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_evnumsorttype.setBackgroundResource(R.drawable.regorglist_circularnormal);
					m_context.m_initactivity.m_totalsorttype.setTextColor(Color.rgb(53, 138, 228));
					m_context.m_initactivity.m_regnumsorttype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_evnumsorttype.setTextColor(Color.rgb(153, 153, 153));
					m_context.m_initactivity.m_totalsorttype.setTag("1");
					m_context.m_initactivity.m_regnumsorttype.setTag("0");
					m_context.m_initactivity.m_evnumsorttype.setTag("0");
				}
			}
				break;
			// 筛选取消按钮
			case R.id.regorglist_tv_filterpopwindowbottomcancel:
			{
				CommonMethod.SystemOutLog("-----筛选底部取消按钮-----", null);
				// Cancel hides the panel without reading any tags, so m_currentOrderBy and the
				// list stay unchanged.
				m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, false);

				final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);
			}
				break;
			// 筛选确定按钮
			case R.id.regorglist_tv_filterpopwindowbottomsure:
			{
				CommonMethod.SystemOutLog("-----筛选底部确定按钮-----", null);
				m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, false);
				final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);

				// The radio tags become indexes: slot 0 (sort) holds 0 to 2, slot 1 (level) holds
				// 0 to 1 and slot 2 (type) holds 0 to 4. The order matches the id arrays in
				// SetOrderBySort, so a confirm followed by a reopen round-trips. Example: with the
				// evaluation option tagged "1", slot 0 becomes 2. If no view in a group carries
				// "1", that slot keeps its previous value.
				if (m_context.m_initactivity.m_totalsorttype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[0] = 0;
				else if (m_context.m_initactivity.m_regnumsorttype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[0] = 1;
				else if (m_context.m_initactivity.m_evnumsorttype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[0] = 2;

				if (m_context.m_initactivity.m_totalorgleveltype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[1] = 0;
				else if (m_context.m_initactivity.m_sjorgleveltype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[1] = 1;

				if (m_context.m_initactivity.m_totalorgtype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[2] = 0;
				else if (m_context.m_initactivity.m_generalorgtype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[2] = 1;
				else if (m_context.m_initactivity.m_specialistorgtype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[2] = 2;
				else if (m_context.m_initactivity.m_communityorgtype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[2] = 3;
				else if (m_context.m_initactivity.m_privateorgtype.getTag().toString().equals("1"))
					m_context.m_initactivity.m_currentOrderBy[2] = 4;

				// Committed area index 0 is the "不限" row, so the query area becomes the current
				// city's id from m_cityId. Any other index uses the AREA_ID stored in that
				// listItem row. Both branches then reload through onRefresh.
				if (m_context.m_initactivity.m_currentArea == 0)
				{
					m_context.m_initactivity.m_getOrgAreaId = m_context.m_initactivity.m_cityId[m_context.m_initactivity.m_currentCity];
					m_context.m_initactivity.onRefresh();
				}
				else
				{
					m_context.m_initactivity.m_getOrgAreaId = listItem.get(m_context.m_initactivity.m_currentArea).get("AREA_ID") + "";
					m_context.m_initactivity.onRefresh();
				}
			}
				break;
			// 区域筛选取消按钮
			case R.id.regorglist_tv_areapopwindowbottomcancel:
			{
				CommonMethod.SystemOutLog("-----按区域底部取消按钮-----", null);
				// Area cancel only restores the idle header and hides the grid. tempposition is
				// left stale, but the next opening reseeds it from m_currentArea.
				final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
				final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
				area.setTextColor(Color.rgb(102, 102, 102));
				areaimg.setImageResource(R.drawable.common_choosesigndownimg);
				m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, false);
			}
				break;
			// 区域筛选确定按钮
			case R.id.regorglist_tv_areapopwindowbottomsure:
			{
				CommonMethod.SystemOutLog("-----按区域底部确定按钮-----", null);
				// Commits the pending grid choice. From here on, the header label and the query id
				// are both derived from this index.
				m_context.m_initactivity.m_currentArea = tempposition;
				m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, false);
				final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
				final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
				area.setTextColor(Color.rgb(102, 102, 102));
				// The header label shows the chosen area's name. Row 0 restores the default label,
				// so the "不限" text never appears in the header.
				if (tempposition != 0)
					area.setText((String) listItem.get(tempposition).get("AREA_NAME"));
				else
					area.setText("按地区");
				areaimg.setImageResource(R.drawable.common_choosesigndownimg);

				// 恢复筛选栏标题样式
				final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				// The sort header is reset as well, so both filter headers show the idle style
				// after an area confirm.
				final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);

				// The fallback is chosen by the row's id rather than its index: the "65535" id put
				// on the default row sends the query to the city id. Example: with m_currentArea 0
				// the row id is "65535", so m_getOrgAreaId becomes m_cityId[m_currentCity].
				if ((listItem.get(m_context.m_initactivity.m_currentArea).get("AREA_ID") + "").equals("65535"))
				{
					m_context.m_initactivity.m_getOrgAreaId = m_context.m_initactivity.m_cityId[m_context.m_initactivity.m_currentCity];
					m_context.m_initactivity.onRefresh();
				}
				else
				{
					m_context.m_initactivity.m_getOrgAreaId = listItem.get(m_context.m_initactivity.m_currentArea).get("AREA_ID") + "";
					m_context.m_initactivity.onRefresh();
				}
			}
				break;
		}
	}

	// 设置点击监听
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A tap on a hospital row opens the department list for that hospital.
		CommonMethod.SystemOutLog("position", position);
		// position indexes m_orgListResult directly, so the list's rows must line up one to one
		// with that result list. The chosen element is passed as the "org" extra, along with
		// "inway" set to 1.
		if (m_context.m_initactivity.m_orgListResult != null && m_context.m_initactivity.m_orgListResult.get(position) != null)
		{
			Intent intent = new Intent(m_context, RegDepListActivity.class);
			intent.putExtra("inway", 1);
			intent.putExtra("org", m_context.m_initactivity.m_orgListResult.get(position));
			m_context.startActivity(intent);
		}
	}

	/**
	 * Function:初始化城市选择弹出窗口
	 */
	public void InitPopuWindowCityView()
	{
		// The popup layout is inflated with no parent; the PopupWindow created next supplies its
		// window.
		View popcityWindow = m_context.getLayoutInflater().inflate(R.layout.regorglist_popcity_layout, null, false);
		// 创建一个PopuWidow对象
		popupwindowcity = new PopupWindow(popcityWindow, 260, 330);
		// 重庆
		TextView cq = (TextView) popcityWindow.findViewById(R.id.citypopcq);
		// Each city option repeats the same reset sequence with a different city index.
		cq.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				CommonMethod.SystemOutLog("-----点击重庆-----", null);
				// City index 0 is used later to pick this city's id out of m_cityId.
				m_context.m_initactivity.m_currentCity = 0;
				m_context.m_initactivity.m_city.setText("重庆");
				// Dismissing and nulling here keeps the rule that popupwindowcity is null whenever
				// no popup is shown.
				popupwindowcity.dismiss();
				popupwindowcity = null;

				// 地区栏或筛选栏已绽放,先关闭
				if (m_context.m_initactivity.m_areaPopWindowLayout.getVisibility() == View.VISIBLE)
				{
					m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, false);
				}
				if (m_context.m_initactivity.m_filterPopWindowLayout.getVisibility() == View.VISIBLE)
				{
					m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, false);
				}

				// Changing city resets the area to row 0 and the header label to its default, so
				// an area picked under the old city is not applied to the new one.
				final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
				final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
				area.setTextColor(Color.rgb(102, 102, 102));
				area.setText("按地区");
				areaimg.setImageResource(R.drawable.common_choosesigndownimg);
				m_context.m_initactivity.m_currentArea = 0;

				final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sort.setText("筛选");
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);

				// Every order-by slot goes back to 0, the first option in each group.
				// SetOrderBySort will display that when the filter panel next opens.
				for (int i = 0; i < m_context.m_initactivity.m_currentOrderBy.length; i++)
				{
					m_context.m_initactivity.m_currentOrderBy[i] = 0;
				}
				// The query area becomes the whole new city. UpdateArea then receives that city id
				// as a String; unlike the confirm handlers, this path does not call onRefresh
				// itself.
				m_context.m_initactivity.m_getOrgAreaId = m_context.m_initactivity.m_cityId[m_context.m_initactivity.m_currentCity];

				m_context.m_initactivity.UpdateArea(String.valueOf(m_context.m_initactivity.m_cityId[m_context.m_initactivity.m_currentCity]));
			}
		});
		// 四川
		TextView sc = (TextView) popcityWindow.findViewById(R.id.citypopsc);
		sc.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonMethod.SystemOutLog("-----点击四川-----", null);
				// City index 1, used to pick this city's id out of m_cityId; the rest mirrors the
				// first city option.
				m_context.m_initactivity.m_currentCity = 1;
				m_context.m_initactivity.m_city.setText("四川");
				popupwindowcity.dismiss();
				popupwindowcity = null;
				// 地区栏或筛选栏已绽放,先关闭
				if (m_context.m_initactivity.m_areaPopWindowLayout.getVisibility() == View.VISIBLE)
				{
					m_context.LayoutShowOrHide(R.id.regorglist_rl_areapopwindowlayout, false);
				}
				if (m_context.m_initactivity.m_filterPopWindowLayout.getVisibility() == View.VISIBLE)
				{
					m_context.LayoutShowOrHide(R.id.regorglist_rl_filterpopwindowlayout, false);
				}
				final TextView area = (TextView) m_context.findViewById(R.id.regorglist_tv_area);
				final ImageView areaimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_areaimg);
				area.setTextColor(Color.rgb(102, 102, 102));
				area.setText("按地区");
				areaimg.setImageResource(R.drawable.common_choosesigndownimg);
				// The area selection is reset to row 0 and the filter slots below are cleared,
				// exactly as for the first city.
				m_context.m_initactivity.m_currentArea = 0;

				final TextView sort = (TextView) m_context.findViewById(R.id.regorglist_tv_sort);
				final ImageView sortimg = (ImageView) m_context.findViewById(R.id.regorglist_iv_sortimg);
				sort.setTextColor(Color.rgb(102, 102, 102));
				sort.setText("筛选");
				sortimg.setImageResource(R.drawable.common_choosesigndownimg);

				for (int i = 0; i < m_context.m_initactivity.m_currentOrderBy.length; i++)
				{
					m_context.m_initactivity.m_currentOrderBy[i] = 0;
				}
				m_context.m_initactivity.m_getOrgAreaId = m_context.m_initactivity.m_cityId[m_context.m_initactivity.m_currentCity];

				// Passes the new city's id to UpdateArea, as the first city option does.
				m_context.m_initactivity.UpdateArea(String.valueOf(m_context.m_initactivity.m_cityId[m_context.m_initactivity.m_currentCity]));
			}
		});
	}

	/**
	 * Function:初始化综合排序赛选
	 */
	public void SetOrderBySort(int[] orderby)
	{
		// The position of each id in these arrays is the value stored in the matching
		// m_currentOrderBy slot. Reordering them would break the mapping used by the filter
		// confirm handler.
		final int[] sorttype = { R.id.regorglist_tv_totalsorttype, R.id.regorglist_tv_regnumsorttype, R.id.regorglist_tv_evnumsorttype };
		final int[] orgleveltype = { R.id.regorglist_tv_totalorgleveltype, R.id.regorglist_tv_sjorgleveltype };
		final int[] orgtype = { R.id.regorglist_tv_totalorgtype, R.id.regorglist_tv_generalorgtype, R.id.regorglist_tv_specialistorgtype, R.id.regorglist_tv_communityorgtype,
				R.id.regorglist_tv_privateorgtype };
		// 综合排序赛选
		for (int i = 0; i < sorttype.length; i++)
		{
			// The slot value picks which view in the group gets tag "1"; every other view is reset
			// to "0". Example: orderby {1,0,3} selects the second sort option, the first level
			// option and the fourth hospital-type option. A slot value outside the array's range
			// leaves the whole group unselected.
			if (orderby[0] == i)
			{
				final TextView choose = (TextView) m_context.findViewById(sorttype[i]);
				choose.setBackgroundResource(R.drawable.regorglist_circularblue);
				choose.setTextColor(Color.rgb(53, 138, 228));
				choose.setTag("1");
			}
			else
			{
				final TextView unchoose = (TextView) m_context.findViewById(sorttype[i]);
				unchoose.setBackgroundResource(R.drawable.regorglist_circularnormal);
				unchoose.setTextColor(Color.rgb(153, 153, 153));
				unchoose.setTag("0");
			}
		}
		// 医院等级赛选
		for (int i = 0; i < orgleveltype.length; i++)
		{
			// orderby[1] drives the two-option hospital-level group.
			if (orderby[1] == i)
			{
				final TextView choose = (TextView) m_context.findViewById(orgleveltype[i]);
				choose.setBackgroundResource(R.drawable.regorglist_circularblue);
				choose.setTextColor(Color.rgb(53, 138, 228));
				choose.setTag("1");
			}
			else
			{
				final TextView unchoose = (TextView) m_context.findViewById(orgleveltype[i]);
				unchoose.setBackgroundResource(R.drawable.regorglist_circularnormal);
				unchoose.setTextColor(Color.rgb(153, 153, 153));
				unchoose.setTag("0");
			}
		}
		// 医院类型赛选
		for (int i = 0; i < orgtype.length; i++)
		{
			// orderby[2] drives the five-option hospital-type group. orderby must therefore have
			// at least three elements.
			if (orderby[2] == i)
			{
				final TextView choose = (TextView) m_context.findViewById(orgtype[i]);
				choose.setBackgroundResource(R.drawable.regorglist_circularblue);
				choose.setTextColor(Color.rgb(53, 138, 228));
				choose.setTag("1");
			}
			else
			{
				final TextView unchoose = (TextView) m_context.findViewById(orgtype[i]);
				unchoose.setBackgroundResource(R.drawable.regorglist_circularnormal);
				unchoose.setTextColor(Color.rgb(153, 153, 153));
				unchoose.setTag("0");
			}
		}
	}

	/**
	 * Returns true only for the two keys handled here, so every other key is left to the caller's
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only back and menu report the event as handled; ret starts as false.
		boolean ret = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// The soft keyboard is closed before finishing, the same order the back icon uses.
				m_context.closeSoftInput();
				m_context.finish();
				ret = true;
				break;
			// The menu key is consumed with no action.
			case KeyEvent.KEYCODE_MENU:
				ret = true;
				break;
		}
		return ret;
	}
}
