/*
 * Shows the signed-in user's coupons in a pull-to-refresh list that fetches pages of ten rows from
 * a backend service. The constructor finds the views, sends the first request, wires the back
 * button and builds the row adapter. Later pulls and scrolls come back through onRefresh or
 * onLoadMore, and both feed UpdateCardList. It asks for the row window given by indexPage and
 * page, then appends the returned rows to m_ticketListResult, the list the adapter draws from.
 * convert styles each row by its coupon status, and tapping a row of status "2" opens a shop page
 * in WebViewActivity.
 */
package com.garvevo.Regionalization.mine.ticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.ticket.bean.GetTicketResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.views.ListViewExtend;
import com.garvevo.views.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: "我的优惠券"界面数据展示及交互功能初始化类
 *
 *               主要对界面数据展示以及交互事件中注册监听以及需要配合后台的数据请求的处理进行初始化
 */
public class InitActivity implements SwipeRefreshLayout.OnRefreshListener,
		RefreshLayout.OnLoadListener {

	/**
	 * Owning screen, used for view lookup, network calls, starting activities and toggling the
	 * empty-state layouts.
	 */
	public TicketActivity m_context = null;

	public ListViewExtend m_ticketListView = null;
	public RefreshLayout m_ticketRefresh = null;
	/**
	 * Backing list shared with m_ticketAdapter: a refresh clears it and each successful response
	 * appends to it, so the adapter is notified after every change.
	 */
	public List<GetTicketResult.RowsBean> m_ticketListResult = new ArrayList<GetTicketResult.RowsBean>();
	public CommonAdapter<GetTicketResult.RowsBean> m_ticketAdapter = null;

	/**
	 * Zero-based page number: onRefresh resets it to 0, onLoadMore increments it, and a failed
	 * load-more decrements it again.
	 */
	private int indexPage = 0;
	/**
	 * Rows per page, used by UpdateCardList to compute the requested row window.
	 */
	private int page = 10;

	public InitActivity(TicketActivity context) {
		this.m_context = context;
		// The order matters: InitData must find the list and refresh views first, because
		// onRefresh inside it and InitAdapter both use them.
		InitData();// ①数据初始化
		InitListener();// ②监听初始化
		InitAdapter();
	}

	/**
	 * @Description: ①数据初始化
	 */
	@SuppressLint("NewApi")
	private void InitData() {

		m_context.SetImmersionBar();

		m_ticketListView = (ListViewExtend) m_context
				.findViewById(R.id.ticket_cv_tickets);
		m_ticketRefresh = (RefreshLayout) m_context
				.findViewById(R.id.ticket_rfl_refreshlayout);

		// Sends the first page request as soon as the views are known, with indexPage 0 and
		// refresh handling so the list starts empty.
		onRefresh();
	}

	/**
	 * @Description: ②监听初始化
	 */
	private void InitListener() {
		// Only the back arrow is wired here; its clicks go to TicketActivity, which hands them to
		// EventActivity.
		SetOnClickListener(R.id.ticket_iv_back);
	}

	/**
	 * @Description:InitAdapter初始化
	 */
	private void InitAdapter() {
		// The adapter reads m_ticketListResult directly, so it shows rows added by UpdateCardList
		// once notifyDataSetChanged runs.
		m_ticketAdapter = new CommonAdapter<GetTicketResult.RowsBean>(m_context,
				m_ticketListResult, R.layout.list_ticketitem) {

			@Override
			public void convert(ViewHolder helper, final GetTicketResult.RowsBean item,
					final int position) {
				// Three statuses get a row look. "2" is drawn in colour with the status sign shown
				// and the label 立即使用; "3" and "4" are drawn grey with the sign hidden and the
				// labels 已使用 and 已失效. Any other status changes no view here, so the row keeps
				// whatever it showed before. Each branch sets every colour, background and text
				// itself, so a row's look follows only its own item.
				if (item.getSTATUS().equals("2")) {
					helper.getView(R.id.ticket_rl_bglayout)
							.setBackgroundResource(R.drawable.ticket_canuse);

					((TextView) helper.getView(R.id.ticket_tv_priceunit))
							.setTextColor(Color.rgb(53, 138, 228));
					((TextView) helper.getView(R.id.ticket_tv_price))
							.setTextColor(Color.rgb(53, 138, 228));
					helper.getView(R.id.ticket_tv_pricetype)
							.setBackgroundResource(R.drawable.ticket_circularnormal);
					((TextView) helper.getView(R.id.ticket_tv_pricetype))
							.setTextColor(Color.rgb(53, 138, 228));
					((TextView) helper.getView(R.id.ticket_tv_couponname))
							.setTextColor(Color.rgb(55, 55, 55));
					((TextView) helper.getView(R.id.ticket_tv_reltypecode))
							.setTextColor(Color.rgb(153, 153, 153));
					((TextView) helper.getView(R.id.ticket_tv_time))
							.setTextColor(Color.rgb(153, 153, 153));
					((TextView) helper.getView(R.id.ticket_tv_status))
							.setTextColor(Color.rgb(55, 55, 55));

					helper.setViewVisible(R.id.ticket_iv_statussign,
							View.VISIBLE);

					// A null amount or name is written as empty text, so nothing is left over from
					// the row's earlier content.
					if (item.getREDUCTION_AMOUNT() != null) {
						helper.setText(R.id.ticket_tv_price,
								item.getREDUCTION_AMOUNT());
					} else {
						helper.setText(R.id.ticket_tv_price, "");
					}
					if (item.getCOUPON_NAME() != null) {
						helper.setText(R.id.ticket_tv_couponname,
								item.getCOUPON_NAME());
					} else {
						helper.setText(R.id.ticket_tv_couponname, "");
					}
					// The scope text depends on REL_TYPE_CODE: "0" gives a fixed all-goods phrase,
					// "1" appends GOODS_NAME, "2" GOODS_TYPE_NAME and "3" ORG_NAME. An empty name
					// leaves only the 使用范围: prefix, and any other code leaves the text as it was.
					if (item.getREL_TYPE_CODE() != null) {
						if (item.getREL_TYPE_CODE().equals("0")) {
							helper.setText(R.id.ticket_tv_reltypecode,
									"使用范围:使用所有商品");
						} else if (item.getREL_TYPE_CODE().equals("1")) {
							if (!TextUtils.isEmpty(item.getGOODS_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getGOODS_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						} else if (item.getREL_TYPE_CODE().equals("2")) {
							if (!TextUtils.isEmpty(item.getGOODS_TYPE_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getGOODS_TYPE_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						} else if (item.getREL_TYPE_CODE().equals("3")) {
							if (!TextUtils.isEmpty(item.getORG_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getORG_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						}
					} else {
						helper.setText(R.id.ticket_tv_reltypecode, "使用范围:");
					}

					// Keeps the first ten characters of each time, turns hyphens into dots and
					// joins the two with a hyphen. Each time must therefore be at least ten
					// characters long; if either is null, only the prefix 有效期: is shown.
					if (item.getSTART_TIME() != null
							&& item.getEND_TIME() != null) {
						helper.setText(
								R.id.ticket_tv_time,
								"有效期:"
										+ item.getSTART_TIME()
												.substring(0, 10)
												.replaceAll("-", ".")
										+ "-"
										+ item.getEND_TIME()
												.substring(0, 10)
												.replaceAll("-", "."));
					} else {
						helper.setText(R.id.ticket_tv_time, "有效期:");
					}
					helper.setText(R.id.ticket_tv_status, "立即使用");
				} else if (item.getSTATUS().equals("3")) {
					// Fills the same fields as the status "2" branch, but with the grey background
					// and colours and with the sign hidden.
					helper.getView(R.id.ticket_rl_bglayout)
							.setBackgroundResource(R.drawable.ticket_useed);

					((TextView) helper.getView(R.id.ticket_tv_priceunit))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_price))
							.setTextColor(Color.rgb(219, 219, 219));
					helper.getView(R.id.ticket_tv_pricetype)
							.setBackgroundResource(R.drawable.ticket_circulargray);
					((TextView) helper.getView(R.id.ticket_tv_pricetype))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_couponname))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_reltypecode))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_time))
							.setTextColor(Color.rgb(255, 255, 255));
					((TextView) helper.getView(R.id.ticket_tv_status))
							.setTextColor(Color.rgb(255, 255, 255));

					helper.setViewVisible(R.id.ticket_iv_statussign,
							View.INVISIBLE);

					if (item.getREDUCTION_AMOUNT() != null) {
						helper.setText(R.id.ticket_tv_price,
								item.getREDUCTION_AMOUNT());
					} else {
						helper.setText(R.id.ticket_tv_price, "");
					}
					if (item.getCOUPON_NAME() != null) {
						helper.setText(R.id.ticket_tv_couponname,
								item.getCOUPON_NAME());
					} else {
						helper.setText(R.id.ticket_tv_couponname, "");
					}
					if (item.getREL_TYPE_CODE() != null) {
						if (item.getREL_TYPE_CODE().equals("0")) {
							helper.setText(R.id.ticket_tv_reltypecode,
									"使用范围:使用所有商品");
						} else if (item.getREL_TYPE_CODE().equals("1")) {
							if (!TextUtils.isEmpty(item.getGOODS_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getGOODS_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						} else if (item.getREL_TYPE_CODE().equals("2")) {
							if (!TextUtils.isEmpty(item.getGOODS_TYPE_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getGOODS_TYPE_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						} else if (item.getREL_TYPE_CODE().equals("3")) {
							if (!TextUtils.isEmpty(item.getORG_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getORG_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						}
					} else {
						helper.setText(R.id.ticket_tv_reltypecode, "使用范围:");
					}

					if (item.getSTART_TIME() != null
							&& item.getEND_TIME() != null) {
						helper.setText(
								R.id.ticket_tv_time,
								"有效期:"
										+ item.getSTART_TIME()
												.substring(0, 10)
												.replaceAll("-", ".")
										+ "-"
										+ item.getEND_TIME()
												.substring(0, 10)
												.replaceAll("-", "."));
					} else {
						helper.setText(R.id.ticket_tv_time, "有效期:");
					}

					helper.setText(R.id.ticket_tv_status, "已使用");
				} else if (item.getSTATUS().equals("4")) {
					// Identical to the status "3" branch except for the final label.
					helper.getView(R.id.ticket_rl_bglayout)
							.setBackgroundResource(R.drawable.ticket_useed);

					((TextView) helper.getView(R.id.ticket_tv_priceunit))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_price))
							.setTextColor(Color.rgb(219, 219, 219));
					helper.getView(R.id.ticket_tv_pricetype)
							.setBackgroundResource(R.drawable.ticket_circulargray);
					((TextView) helper.getView(R.id.ticket_tv_pricetype))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_couponname))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_reltypecode))
							.setTextColor(Color.rgb(219, 219, 219));
					((TextView) helper.getView(R.id.ticket_tv_time))
							.setTextColor(Color.rgb(255, 255, 255));
					((TextView) helper.getView(R.id.ticket_tv_status))
							.setTextColor(Color.rgb(255, 255, 255));

					helper.setViewVisible(R.id.ticket_iv_statussign,
							View.INVISIBLE);

					if (item.getREDUCTION_AMOUNT() != null) {
						helper.setText(R.id.ticket_tv_price,
								item.getREDUCTION_AMOUNT());
					} else {
						helper.setText(R.id.ticket_tv_price, "");
					}
					if (item.getCOUPON_NAME() != null) {
						helper.setText(R.id.ticket_tv_couponname,
								item.getCOUPON_NAME());
					} else {
						helper.setText(R.id.ticket_tv_couponname, "");
					}
					if (item.getREL_TYPE_CODE() != null) {
						if (item.getREL_TYPE_CODE().equals("0")) {
							helper.setText(R.id.ticket_tv_reltypecode,
									"使用范围:使用所有商品");
						} else if (item.getREL_TYPE_CODE().equals("1")) {
							if (!TextUtils.isEmpty(item.getGOODS_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getGOODS_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						} else if (item.getREL_TYPE_CODE().equals("2")) {
							if (!TextUtils.isEmpty(item.getGOODS_TYPE_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getGOODS_TYPE_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						} else if (item.getREL_TYPE_CODE().equals("3")) {
							if (!TextUtils.isEmpty(item.getORG_NAME())) {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:" + item.getORG_NAME());
							} else {
								helper.setText(R.id.ticket_tv_reltypecode,
										"使用范围:");
							}
						}
					} else {
						helper.setText(R.id.ticket_tv_reltypecode, "使用范围:");
					}

					if (item.getSTART_TIME() != null
							&& item.getEND_TIME() != null) {
						helper.setText(
								R.id.ticket_tv_time,
								"有效期:"
										+ item.getSTART_TIME()
												.substring(0, 10)
												.replaceAll("-", ".")
										+ "-"
										+ item.getEND_TIME()
												.substring(0, 10)
												.replaceAll("-", "."));
					} else {
						helper.setText(R.id.ticket_tv_time, "有效期:");
					}

					helper.setText(R.id.ticket_tv_status, "已失效");
				}

				// The listener is set on the row's whole view and captures this item, so each bind
				// replaces the one left by an earlier item; rows whose status is not "2" do
				// nothing on tap.
				helper.getConvertView().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Logs a fixed tag with no position value.
								CommonMethod.SystemOutLog(
										"-----position------", null);

								// Navigation needs status "2" and a non-null REL_TYPE_CODE. The
								// target address goes to WebViewActivity under the extra key
								// "ex_url".
								if (item.getSTATUS().equals("2")) {
									if (item.getREL_TYPE_CODE() != null) {
										if (item.getREL_TYPE_CODE().equals("1")) {
											// A single goods id, meaning a non-null id with no
											// comma, opens that product's page; a comma-separated
											// list or a null id falls back to the shop list page.
											// For example, an id "12" opens the product page,
											// while "12,15" opens the list.
											if (item.getGOODS_ID() != null
													&& !item.getGOODS_ID()
															.contains(",")) {
												// 商品详情页
												Intent intent = new Intent(
														m_context,
														WebViewActivity.class);
												intent.putExtra(
														"ex_url",
														"http://shop.example/shop/product/"
																+ item.getGOODS_ID()
																+ ".jspx?regWayCode=YSTADR&userUniqueId="
																+ UserUtil
																		.get(m_context)
																		.getUSER_UNIQUE_ID()
																+ "&v=6");
												m_context
														.startActivity(intent);
											} else {
												// 商品列表页
												Intent intent = new Intent(
														m_context,
														WebViewActivity.class);
												intent.putExtra(
														"ex_url",
														"http://shop.example/shop?regWayCode=YSTADR&userUniqueId="
																+ UserUtil
																		.get(m_context)
																		.getUSER_UNIQUE_ID()
																+ "&v=6");
												m_context
														.startActivity(intent);
											}
										} else {
											// 商品列表页
											Intent intent = new Intent(
													m_context,
													WebViewActivity.class);
											// Scope codes other than "1" always open the shop list
											// page, with the user's unique id appended as in the
											// other addresses.
											intent.putExtra(
													"ex_url",
													"http://shop.example/shop?regWayCode=YSTADR&userUniqueId="
															+ UserUtil
																	.get(m_context)
																	.getUSER_UNIQUE_ID()
															+ "&v=6");
											m_context.startActivity(intent);
										}
									}
								}
							}
						});
			}
		};

		// Listeners are attached only once the adapter exists; setRefreshing(true) shows the
		// spinner for the request InitData already sent.
		m_ticketListView.setAdapter(m_ticketAdapter);
		m_ticketRefresh.setOnRefreshListener(this);
		m_ticketRefresh.setOnLoadListener(this);
		m_ticketRefresh.setRefreshing(true);
	}

	/**
	 * @Description:数据处理
	 * @param isRefresh
	 */
	public void UpdateCardList(final boolean isRefresh) {
		// Shows a loading dialog, which both callbacks cancel.
		LoadingUtils.show(m_context);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("service", "expCouponService");
		params.put("method", "getOwnCoupon");
		params.put("userId", UserUtil.get(m_context).getUSER_ID());
		params.put("CUSTOM_ORDERS", "STATUS asc,RECEIVE_TIME desc");
		// Row window for the current page: with page 10, indexPage 0 asks for 0 to 10 and
		// indexPage 2 for 20 to 30. The bounds go as strings, and the service is asked to order by
		// status ascending, then receive time descending.
		params.put("MIN_ROWS", (indexPage * page) + "");
		params.put("MAX_ROWS", ((indexPage + 1) * page) + "");

		m_context.getData(params, new BaseActivity.onNetworkListener() {

			@Override
			public void onSuccess(String result) {
				LoadingUtils.cancel();

				// A refresh stops the pull spinner and clears the old rows before adding the new
				// ones. A load-more stops the footer indicator and keeps the existing rows, so the
				// new page is appended.
				if (isRefresh) {
					m_ticketRefresh.setRefreshing(false);
					m_ticketListResult.clear();
				} else {
					m_ticketRefresh.setLoading(false);
				}

				// The response JSON is parsed into GetTicketResult, whose rows list may be null.
				GetTicketResult couponResult = GsonUtil.toGson(result,
						GetTicketResult.class);

				if (couponResult.getRows() != null
						&& couponResult.getRows().size() > 0) {
					m_ticketListResult.addAll(couponResult.getRows());
				} else {
					// An empty or missing page switches the layout to PULL_FROM_START; onRefresh
					// restores BOTH on the next pull.
					m_ticketRefresh.setMode(RefreshLayout.PULL_FROM_START);
				}

				m_ticketAdapter.notifyDataSetChanged();

				// Visibility depends on the whole list, not on this page alone. With no rows at
				// all, the refresh layout is hidden and the three empty-state views are shown;
				// otherwise the reverse.
				if (m_ticketListResult.size() > 0) {
					m_context.LayoutShowOrHide(R.id.ticket_rfl_refreshlayout,
							true);
					m_context.LayoutShowOrHide(R.id.ticket_rl_allnulllayout,
							false);
					// 空的背景图片
					m_context.LayoutShowOrHide(R.id.ticket_iv_allnullimg, false);
					// 显示空时的图片
					m_context.LayoutShowOrHide(R.id.ticket_iv_allnull, false);
				} else {
					m_context.LayoutShowOrHide(R.id.ticket_rfl_refreshlayout,
							false);
					m_context.LayoutShowOrHide(R.id.ticket_rl_allnulllayout,
							true);
					// 空的背景图片
					m_context.LayoutShowOrHide(R.id.ticket_iv_allnullimg, true);
					// 显示空时的图片
					m_context.LayoutShowOrHide(R.id.ticket_iv_allnull, true);
				}
			}

			@Override
			public void onError(Throwable ex) {
				// On error the list is left as it was, the loading indicators are stopped, and a
				// failed load-more steps indexPage back so the same page is asked for again.
				LoadingUtils.cancel();
				if (isRefresh) {
					m_ticketRefresh.setRefreshing(false);
				} else {
					m_ticketRefresh.setLoading(false);
					indexPage--;
				}
			}
		});
	}

	/**
	 * @Description: 注册监听
	 * @param id
	 */
	private void SetOnClickListener(int id) {
		// The view is registered only when it exists and is clickable; otherwise the call does
		// nothing.
		View comp = m_context.findViewById(id);
		if (comp != null && comp.isClickable()) {
			comp.setOnClickListener(m_context);
		}
	}

	/**
	 * 刷新时触发
	 */
	@Override
	public void onRefresh() {
		// Restarting from page 0 in mode BOTH undoes a PULL_FROM_START set when an earlier page
		// came back empty.
		indexPage = 0;
		m_ticketRefresh.setMode(RefreshLayout.BOTH);
		UpdateCardList(true);
	}

	/**
	 * 加载时触发，加载不一定有数据;
	 */
	@Override
	public void onLoadMore() {
		// Advances before requesting, so the request asks for the next window; if it fails,
		// onError steps indexPage back.
		indexPage++;
		UpdateCardList(false);
	}

}
