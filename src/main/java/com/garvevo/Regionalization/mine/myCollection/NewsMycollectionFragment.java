/*
 * Lists the articles the signed-in user has collected, ten rows per page, and opens a tapped one
 * in WebViewActivity. Refresh and load-more both call getCollectArticle, which requests a row
 * window from newsService.getCollectArticle. It clears listData on refresh or appends to it on
 * load-more, then notifies the adapter. Rows show a relative publish time for recent items.
 * indexPage is shared between the listeners: refresh resets it, load-more advances it and a failed
 * load-more steps it back.
 */
package com.garvevo.Regionalization.mine.myCollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.myCollection.bean.result.GetCollectArticleResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewsMycollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.base_listview)
    ListView baseListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    @BindView(R.id.iv_notstring)
    ImageView ivNotstring;
    @BindView(R.id.tv_notstring)
    TextView tvNotstring;
    @BindView(R.id.ll_none_notice)
    LinearLayout llNoneNotice;
    Unbinder unbinder;
    /**
     * Zero-based page index; a window runs from indexPage*page to (indexPage+1)*page, so index 1
     * requests rows 10 to 20.
     */
    private int indexPage = 0;
    private int page = 10;
    private CommonAdapter<GetCollectArticleResult.ListBean> mAdpter;
    private List<GetCollectArticleResult.ListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mycollection_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        tvNotstring.setText("没有相关文章资讯");
        ivNotstring.setImageResource(R.drawable.common_newsnull);
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Spinner for the first load, started by onRefresh below; the response handlers hide it.
        cvSwipeLy.setRefreshing(true);

        mAdpter = new CommonAdapter<GetCollectArticleResult.ListBean>(getActivity(), listData, R.layout.news_mycollection_item) {
            @Override
            public void convert(ViewHolder helper, GetCollectArticleResult.ListBean item, int position) {
                GlideUtils.loadImage(mActivity, item.getTITLE_IMG(), true, (ImageView) helper.getView(R.id.servicenewsimg), R.drawable.commo_defaultimg);

                helper.setText(R.id.servicenewstopic, item.getTITLE());
                helper.setText(R.id.servicenewstext, item.getDESCRIPTION());
                helper.setText(R.id.servicenews_usercontent, "" + item.getVIEWS());
                // The raw date is set first and then replaced by the branch below, which always
                // writes this view again.
                helper.setText(R.id.servicenews_timecontent, item.getPUBLISH_DATE());
                helper.setText(R.id.servicenews_itemname, item.getCHANNEL_NAME());
                if (item.getPUBLISH_DATE() != null) {
                    Date publish = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // Parsed with the yyyy-MM-dd HH:mm:ss pattern; if parsing fails, publish
                        // keeps the current time it was given above.
                        publish = formatter.parse("" + item.getPUBLISH_DATE());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String str = "";
                    Date today = new Date();

                    // recent articles show a relative day count instead of the date
                    int days = CommonMethod.DaysOfTwo(publish, today);
                    CommonMethod.SystemOutLog("days", days);
                    // 0 shows today and 1 to 3 shows the count, so 2 becomes 2天前; any other value,
                    // including a negative one, falls back to the raw date string.
                    if (days == 0) {
                        str = "今天";
                    } else if (days >= 1 && days <= 3) {
                        str = days + "天前";
                    } else {
                        str = item.getPUBLISH_DATE();
                    }
                    helper.setText(R.id.servicenews_timecontent, str);
                } else {
                    helper.setText(R.id.servicenews_timecontent, item.getPUBLISH_DATE());
                }
            }
        };
        // llNoneNotice, with the no-article text and image set above, replaces the list when it
        // has no rows.
        baseListview.setEmptyView(llNoneNotice);
        baseListview.setAdapter(mAdpter);
        // Starts the first page load through the same path as a user refresh.
        onRefresh();
        baseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(mActivity, WebViewActivity.class);
                // The detail address is built from the tapped row's CONTENT_ID plus the
                // CommonConfig.REGWAYCODELOGGER_STRING suffix.
                intent.putExtra("ex_url", "http://www.health-portal.example/yst_cms_service/news.do?method=newsDetail&id="+listData.get(i).getCONTENT_ID()+ CommonConfig.REGWAYCODELOGGER_STRING);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        indexPage = 0;
        // Re-enables load-more, which a response without a list turns off.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getCollectArticle(true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so the next window is asked for; the error handlers step it
        // back.
        indexPage++;
        getCollectArticle(false);
    }

    //业务逻辑
    private void getCollectArticle(final boolean isRefresh) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "newsService");
        param.put("method", "getCollectArticle");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("MIN_ROWS", "" + indexPage * page);
        param.put("MAX_ROWS", "" + (indexPage + 1) * page);
        getData(param, GetCollectArticleResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                    // Clearing waits for a successful response, so a failed refresh keeps the
                    // current rows.
                    listData.clear();
                } else {
                    cvSwipeLy.setLoading(false);
                }
                GetCollectArticleResult getCollectArticleResult = (GetCollectArticleResult) successResult;
                if (getCollectArticleResult != null && getCollectArticleResult.getList() != null) {
                    listData.addAll(getCollectArticleResult.getList());
                }
                else {
                    // With no total count, load-more is turned off only when the response or its
                    // list is absent; an empty list is appended and leaves load-more on.
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the spinner that matches the request type is stopped, a pull-up
                // steps its page index back, and the loaded rows stay as they were.
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    indexPage--;
                    cvSwipeLy.setLoading(false);
                }
            }

            // Same handling as the Throwable variant, for errors reported without an exception.
            @Override
            public void onError() {
                if (isRefresh) {
                    cvSwipeLy.setRefreshing(false);
                } else {
                    indexPage--;
                    cvSwipeLy.setLoading(false);
                }
            }
        });
    }




}
