/*
 * Shows a paged list of one staff member's posts in a ListView with pull-to-refresh and load-more.
 * onCreate reads the staff id from the "id" extra, requests the first page, and binds each row
 * (title, time, intro, counters, up to three cover images) through a CommonAdapter over listData.
 * onRefresh resets indexPage and reloads, which replaces listData; onLoadMore advances indexPage
 * and appends to it. getPosts is the single request path. Its callbacks stop the matching spinner,
 * and once listData holds at least totalCount rows they switch the layout to pull-from-start only.
 */
package com.garvevo.Regionalization.doctor.Article;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.bean.result.GetPostsResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.RefreshLayout;
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文章列表
 */
public class ArticleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener , RefreshLayout.OnLoadListener {


    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.article_listview)
    ListView articleListview;
    @BindView(R.id.cv_swipe_ly)
    RefreshLayout cvSwipeLy;
    /**
     * Backing list shared by the adapter and getPosts; a successful refresh clears it before
     * adding rows, while a successful load-more appends to it.
     */
    private List<GetPostsResult.RowsBean> listData = new ArrayList<>();
    private CommonAdapter<GetPostsResult.RowsBean> mmAdpter;
    private String userId;
    /**
     * Zero-based page index. onRefresh resets it to 0, onLoadMore increments it before requesting,
     * and the load-more error callbacks decrement it again.
     */
    private int indexPage = 0;
    /**
     * Page size sent as pageSize on every request, 10 rows per page.
     */
    private int page = 10;
    @Override
    protected int getLayoutId() {
        return R.layout.article_list_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("TA的文章");
        // Staff id whose posts are listed; getPosts sends it as post_staff_id.
        userId= getIntent().getStringExtra("id");
        // The first request runs with isRefresh true, so a successful response clears listData
        // before adding rows.
        getPosts(true);
        mmAdpter = new CommonAdapter<GetPostsResult.RowsBean>(mActivity,listData,R.layout.post_item) {

            @Override
            public void convert(ViewHolder helper, GetPostsResult.RowsBean item, int position) {
                helper.setText(R.id.tv_title, item.getTITLE());
                helper.setText(R.id.tv_time,item.getUPDATE_TIME());
                helper.setText(R.id.tv_content,item.getINTRODUCE());
                helper.setText(R.id.tv_content,item.getINTRODUCE());
                helper.setText(R.id.tv_look,""+item.getVISIT_COUNT());
                helper.setText(R.id.tv_good,""+item.getUPS_COUNT());
                helper.setText(R.id.tv_colle,""+item.getPOST_FAVOR_CONT());
                // COVER_IMG holds comma-separated image URLs; when it is null the whole image
                // strip is hidden for this row.
                if(item.getCOVER_IMG()!=null){
                    helper.getView(R.id.ll_image).setVisibility(View.VISIBLE);
                    String[] strs= item.getCOVER_IMG().split(",");
                    // Rows are recycled, so all three image views are reset to the default image
                    // before loading; otherwise a row with fewer covers would keep pictures from
                    // an earlier item. For example, "a,b" loads iv_one and iv_two and leaves
                    // iv_three on the default.
                    int len=strs.length;
                    ((ImageView) helper.getView(R.id.iv_one)).setImageResource(R.drawable.default_image);
                    ((ImageView) helper.getView(R.id.iv_two)).setImageResource(R.drawable.default_image);
                    ((ImageView) helper.getView(R.id.iv_three)).setImageResource(R.drawable.default_image);
                    // Only the first three URLs are shown; entries at index 3 and above match no
                    // branch and are ignored.
                    for(int i=0;i<len;i++) {
                        if(i==0) {
                            GlideUtils.loadImage(mContext, strs[i], false,(ImageView) helper.getView(R.id.iv_one),R.drawable.default_image);
                        }else if(i==1){
                            GlideUtils.loadImage(mContext, strs[i], false,(ImageView) helper.getView(R.id.iv_two),R.drawable.default_image);
                        }else if(i==2){
                            GlideUtils.loadImage(mContext, strs[i], false,(ImageView) helper.getView(R.id.iv_three),R.drawable.default_image);
                        }
                    }
                }else{
                    helper.getView(R.id.ll_image).setVisibility(View.GONE);
                }

                // The listener is rebound on every convert so the captured item always matches the
                // row currently shown.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent_web = new Intent(mContext, WebViewActivity.class);
                        // Opens the post in WebViewActivity through the "ex_url" extra: a base
                        // address, the signed-in user's unique id and a registration-way code,
                        // with the post's POST_URL appended directly after them.
                        intent_web.putExtra("ex_url", "http://www.health-portal.example/yx/"+
                                "?userUniqueId="+UserUtil.get(ArticleListActivity.this).getUSER_UNIQUE_ID()+"&regWayCode=gzAndroid" + item.getPOST_URL());
                        ActivityHelper.toNextActivity(mContext, intent_web);
                    }
                });
            }
        };
        articleListview.setAdapter(mmAdpter);
        // BOTH enables pull-to-refresh and load-more together; getPosts narrows this to
        // PULL_FROM_START once every row has arrived.
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        cvSwipeLy.setOnRefreshListener(this);
        cvSwipeLy.setOnLoadListener(this);
        // Shows the refresh spinner for the request already started above; the success or error
        // callback clears it.
        cvSwipeLy.setRefreshing(true);
    }

    /**
     * Builds the request for page indexPage+1 of size page for userId and passes it to getData.
     * isRefresh chooses which spinner the callbacks stop and whether new rows replace or extend
     * listData.
     */
    private void getPosts(final boolean isRefresh){
        HashMap<String, Object> param = new HashMap<>();
        param.put("method", "getPosts");
        param.put("service", "yixinService");
        param.put("api", "postService");
        param.put("post_staff_id", userId);
        // Page numbers start at 1: indexPage 0 sends "1". pageSize is always page.
        param.put("pageNum", ""+(indexPage+1));
        param.put("pageSize", ""+page);

        getData(param, GetPostsResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The clear happens only on success, so a failed refresh keeps the rows already on
                // screen.
                if(isRefresh){
                    cvSwipeLy.setRefreshing(false);
                    listData.clear();
                }else{
                    cvSwipeLy.setLoading(false);
                }
                GetPostsResult getPostsResult= (GetPostsResult) successResult;
                // A null or empty rows list leaves listData unchanged but still runs the
                // end-of-data check below.
                if(getPostsResult.getRows()!=null&& getPostsResult.getRows().size()>0){
                    listData. addAll(getPostsResult.getRows());
                }
                // Example: with totalCount 23 and pages of 10, the third page brings listData to
                // 23, so load-more is switched off; onRefresh restores BOTH.
                if(getPostsResult.getTotalCount()<= listData.size()){
                    cvSwipeLy.setMode(RefreshLayout.PULL_FROM_START);
                }
                mmAdpter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On error the spinner is stopped; a failed load-more steps indexPage back so
                // the same page is requested again.
                if(isRefresh){
                    cvSwipeLy.setRefreshing(false);
                }else{
                    cvSwipeLy.setLoading(false);
                    indexPage--;
                }
            }

            @Override
            public void onError() {
                if(isRefresh){
                    cvSwipeLy.setRefreshing(false);
                }else{
                    cvSwipeLy.setLoading(false);
                    indexPage--;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page and restores BOTH, because an earlier load may have
        // switched load-more off.
        indexPage=0;
        cvSwipeLy.setMode(RefreshLayout.BOTH);
        getPosts(true);
    }

    @Override
    public void onLoadMore() {
        indexPage++;
        getPosts(false);
    }

}
