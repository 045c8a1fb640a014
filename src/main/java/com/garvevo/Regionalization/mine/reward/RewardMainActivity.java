/*
 * Shows a staff member's profile and their recent reward records, lets the user pick one of four
 * reward kinds and pays the matching points amount. afterCreate reads the staff data from the
 * launching Intent and fires two requests: one fills resultMapList with reward kinds, the other
 * fills the list view with past rewards. Picking a tile in SetTabChangeShow copies the kind at the
 * same index into choose and pirce. Pressing the pay button runs scoreReward and then addRewards
 * in sequence, and only the second request's success closes the screen with a result.
 */
package com.garvevo.Regionalization.mine.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.reward.bean.info.RewardInfo;
import com.garvevo.Regionalization.mine.reward.bean.result.GetRewardsBasesResult;
import com.garvevo.Regionalization.mine.reward.bean.result.GetRewardsListResult;
import com.garvevo.adapters.CommonAdapter;
import com.garvevo.adapters.ViewHolder;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.garvevo.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 打赏主页面
 */

public class RewardMainActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;//标题栏
    @BindView(R.id.rewardmain_rl_staffimglayout)
    RelativeLayout rewardmainRlStaffimglayout;//员工头像布局
    @BindView(R.id.rewardmain_iv_staffimg)
    CircleImageView rewardmainIvStaffimg;//员工头像
    @BindView(R.id.rewardmain_tv_staffname)
    TextView rewardmainTvStaffname;//员工姓名
    @BindView(R.id.rewardmain_tv_stafflevel)
    TextView rewardmainTvStafflevel;//员工级别
    @BindView(R.id.rewardmain_tv_staffprompt)
    TextView rewardmainTvStaffprompt;//员工提示信息
    @BindView(R.id.rewardmain_tv_staffpromptinfo)
    TextView rewardmainTvStaffpromptinfo;//员工提示信息
    @BindView(R.id.rewardmain_rl_rewardlayout)
    RelativeLayout rewardmainRlRewardlayout;//员工打赏布局
    @BindView(R.id.rewardmain_tv_totalprice)
    TextView rewardmainTvTotalprice;//打赏总价格
    @BindView(R.id.rewardmain_ll_middlelayout)
    LinearLayout rewardmainLlMiddlelayout;//中间按钮布局
    @BindView(R.id.rewardmain_rl_thumbsuplayout)
    RelativeLayout rewardmainRlThumbsuplayout;//点赞按钮布局
    @BindView(R.id.rewardmain_iv_thumbsupimg)
    ImageView rewardmainIvThumbsupimg;//点赞按钮图标
    @BindView(R.id.rewardmain_tv_thumbsup)
    TextView rewardmainTvThumbsup;//点赞按钮文本
    @BindView(R.id.rewardmain_rl_flowerslayout)
    RelativeLayout rewardmainRlFlowerslayout;//送花按钮布局
    @BindView(R.id.rewardmain_iv_flowersimg)
    ImageView rewardmainIvFlowersimg;//送花按钮图标
    @BindView(R.id.rewardmain_tv_flowers)
    TextView rewardmainTvFlowers;//送花按钮文本
    @BindView(R.id.rewardmain_rl_bannerlayout)
    RelativeLayout rewardmainRlBannerlayout;//送锦旗按钮布局
    @BindView(R.id.rewardmain_iv_bannerimg)
    ImageView rewardmainIvBannerimg;//送锦旗按钮图标
    @BindView(R.id.rewardmain_tv_banner)
    TextView rewardmainTvBanner;//送锦旗按钮文本
    @BindView(R.id.rewardmain_rl_goldlayout)
    RelativeLayout rewardmainRlGoldlayout;//送金币按钮布局
    @BindView(R.id.rewardmain_iv_goldimg)
    ImageView rewardmainIvGoldimg;//送金币按钮图标
    @BindView(R.id.rewardmain_tv_gold)
    TextView rewardmainTvGold;//送金币按钮文本
    @BindView(R.id.rewardmain_rl_promptlayout)
    RelativeLayout rewardmainRlPromptlayout;//提示布局
    @BindView(R.id.rewardmain_iv_promptimg)
    ImageView rewardmainIvPromptimg;//提示图标
    @BindView(R.id.rewardmain_tv_prompt)
    TextView rewardmainTvPrompt;//提示文本
    @BindView(R.id.rewardmain_rl_listviewlayout)
    RelativeLayout rewardmainRlListviewlayout;//列表布局
    @BindView(R.id.rewardmain_lv_rewardlist)
    ListView rewardmainLvRewardlist;//列表view
    @BindView(R.id.rewardmain_rl_listviewimglayout)
    RelativeLayout rewardmainRlListviewimglayout;//列表空布局
    @BindView(R.id.rewardmain_iv_listviewnullimg)
    ImageView rewardmainIvListviewnullimg;//空布局图标
    @BindView(R.id.rewardmain_tv_listviewnulltxt)
    TextView rewardmainTvListviewnulltxt;//空布局文本
    @BindView(R.id.rewardmain_ll_gopaylayout)
    LinearLayout rewardmainLlGopaylayout;//打赏付款布局
    @BindView(R.id.rewardmain_bu_gopay)
    Button rewardmainBuGopay;//立即打赏

    /**
     * Staff and source data passed in by the caller; when it is null, no request is sent and
     * scoreReward returns at once.
     */
    private RewardInfo rewardInfo;
    /**
     * Reward kinds in server order; index i is matched to the i-th tile (0 like, 1 flowers, 2
     * banner, 3 gold), so the order from getRewardsBases decides which kind each tile pays for.
     */
    private List<GetRewardsBasesResult.ResultMapListBean> resultMapList = new ArrayList<>();
    /**
     * Amount sent with the payment; starts at 2.0 to match the text set in afterCreate and is
     * replaced only when a selected tile has a matching entry in resultMapList.
     */
    private double pirce = 2.0;
    /**
     * Index into resultMapList of the selected tile, 0 to 3; addRewards reads the kind id at this
     * index.
     */
    private int choose = 0;//默认为点赞

    /**
     * BaseActivity inflates this layout, and the BindView fields are bound to views in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.reward_main_layout;
    }

    /**
     * Runs once the views are bound, so every view field can be used here.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initTitleBar("心意");

        // The caller must put a RewardInfo parcelable under the key "data"; without it only the
        // static texts below are shown.
        rewardInfo = getIntent().getParcelableExtra("data");
        if (rewardInfo != null) {
            GlideUtils.loadCircleImage(mActivity, rewardInfo.getStaff_URL(), true, rewardmainIvStaffimg, R.drawable.common_staffimg);
            if (rewardInfo.getStaffName() != null) {
                rewardmainTvStaffname.setText(rewardInfo.getStaffName());
                rewardmainTvStaffprompt.setText("感谢" + rewardInfo.getStaffName() + "无私奉献");
            }
            if (rewardInfo.getSTAFF_TYPE_NAME() != null) {
                rewardmainTvStafflevel.setText(rewardInfo.getSTAFF_TYPE_NAME());
            }

            // The two requests run independently and may finish in either order; only
            // getRewardsBases shows and cancels the loading dialog.
            getRewardsBases();
            getRewards();
        }


        // The first five characters, "心意金额:", are the label, so the span from index 5 to the index
        // of "积分" colours only the number: for "心意金额:2积分" that is index 5 to 6, the single "2".
        String str = "心意金额:" + 2 + "积分";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(255, 154, 0));
        int end = str.indexOf("积分");
        builder.setSpan(SpecialSpan, 5, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        rewardmainTvTotalprice.setText(builder);
    }

    /**
     * The four reward tiles change the selection and the button starts the payment chain.
     */
    @OnClick({R.id.rewardmain_rl_thumbsuplayout, R.id.rewardmain_rl_flowerslayout, R.id.rewardmain_rl_bannerlayout, R.id.rewardmain_rl_goldlayout, R.id.rewardmain_bu_gopay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rewardmain_rl_thumbsuplayout:
                CommonMethod.SystemOutLog("-----点赞-----", null);
                // A tag of "0" marks an unselected tile; tapping the tile that already holds "1"
                // does nothing, so the view is not rebuilt for a repeat tap.
                if (rewardmainRlThumbsuplayout.getTag().equals("0")) {
                    SetTabChangeShow(R.id.rewardmain_rl_thumbsuplayout);
                }
                break;
            case R.id.rewardmain_rl_flowerslayout:
                CommonMethod.SystemOutLog("-----送花-----", null);
                if (rewardmainRlFlowerslayout.getTag().equals("0")) {
                    SetTabChangeShow(R.id.rewardmain_rl_flowerslayout);
                }
                break;
            case R.id.rewardmain_rl_bannerlayout:
                CommonMethod.SystemOutLog("-----送锦旗-----", null);
                if (rewardmainRlBannerlayout.getTag().equals("0")) {
                    SetTabChangeShow(R.id.rewardmain_rl_bannerlayout);
                }
                break;
            case R.id.rewardmain_rl_goldlayout:
                CommonMethod.SystemOutLog("-----送金币-----", null);
                if (rewardmainRlGoldlayout.getTag().equals("0")) {
                    SetTabChangeShow(R.id.rewardmain_rl_goldlayout);
                }
                break;
            // The payment goes ahead only when scoreReward's guard passes, and the amount used is
            // whatever pirce holds from the last successful selection.
            case R.id.rewardmain_bu_gopay:
                CommonMethod.SystemOutLog("-----确定-----", null);
                scoreReward();
                break;
            default:
                break;
        }
    }

    /**
     * Maps the tapped view id to its index in arrayid and redraws all four tiles. The chosen tile
     * gets tag "1", the pressed background and icon, and white text, and the others go back to
     * their own colours. An id that is not in arrayid changes nothing.
     */
    public void SetTabChangeShow(int checkid) {
        int[] arrayid = {R.id.rewardmain_rl_thumbsuplayout, R.id.rewardmain_rl_flowerslayout,
                R.id.rewardmain_rl_bannerlayout, R.id.rewardmain_rl_goldlayout};
        // Each branch sets choose and the tags before it checks the list size. If the kinds list
        // has not loaded yet, or is too short, choose still moves but pirce and the texts keep
        // their previous values.
        if (arrayid[0] == checkid) {
            choose = 0;
            rewardmainRlThumbsuplayout.setTag("1");
            rewardmainRlFlowerslayout.setTag("0");
            rewardmainRlBannerlayout.setTag("0");
            rewardmainRlGoldlayout.setTag("0");
            rewardmainRlThumbsuplayout.setBackgroundResource(R.drawable.rewarmain_thumbsuppress);
            rewardmainRlFlowerslayout.setBackgroundResource(R.drawable.rewarmain_flowers);
            rewardmainRlBannerlayout.setBackgroundResource(R.drawable.rewarmain_banner);
            rewardmainRlGoldlayout.setBackgroundResource(R.drawable.rewarmain_gold);

            rewardmainIvThumbsupimg.setImageResource(R.drawable.rewardmain_thumbsuppress);
            rewardmainTvThumbsup.setTextColor(Color.rgb(255, 255, 255));
            rewardmainIvFlowersimg.setImageResource(R.drawable.rewardmain_flowers);
            rewardmainTvFlowers.setTextColor(Color.rgb(254, 54, 91));
            rewardmainIvBannerimg.setImageResource(R.drawable.rewardmain_banner);
            rewardmainTvBanner.setTextColor(Color.rgb(25, 166, 254));
            rewardmainIvGoldimg.setImageResource(R.drawable.rewardmain_gold);
            rewardmainTvGold.setTextColor(Color.rgb(105, 204, 49));
            // The size check keeps get(0) in range while getRewardsBases has not filled the list
            // yet or has returned nothing.
            if (resultMapList.size() > 0) {
                rewardmainTvStaffpromptinfo.setText(resultMapList.get(0).getEVALUATION());
                // The price is concatenated as a double, so a price of 5 gives "心意金额:5.0积分", and
                // the coloured span covers "5.0" from index 5 up to "积分".
                String str = "心意金额:" + resultMapList.get(0).getPRICE() + "积分";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(255, 154, 0));
                int end = str.indexOf("积分");
                builder.setSpan(SpecialSpan, 5, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                rewardmainTvTotalprice.setText(builder);
                // This is the value scoreReward and addRewards send as the amount.
                pirce = resultMapList.get(0).getPRICE();
            }
        } else if (arrayid[1] == checkid) {
            choose = 1;
            rewardmainRlThumbsuplayout.setTag("0");
            rewardmainRlFlowerslayout.setTag("1");
            rewardmainRlBannerlayout.setTag("0");
            rewardmainRlGoldlayout.setTag("0");
            rewardmainRlThumbsuplayout.setBackgroundResource(R.drawable.rewarmain_thumbsup);
            rewardmainRlFlowerslayout.setBackgroundResource(R.drawable.rewarmain_flowerspress);
            rewardmainRlBannerlayout.setBackgroundResource(R.drawable.rewarmain_banner);
            rewardmainRlGoldlayout.setBackgroundResource(R.drawable.rewarmain_gold);

            rewardmainIvThumbsupimg.setImageResource(R.drawable.rewardmain_thumbsup);
            rewardmainTvThumbsup.setTextColor(Color.rgb(255, 153, 0));
            rewardmainIvFlowersimg.setImageResource(R.drawable.rewardmain_flowerspress);
            rewardmainTvFlowers.setTextColor(Color.rgb(255, 255, 255));
            rewardmainIvBannerimg.setImageResource(R.drawable.rewardmain_banner);
            rewardmainTvBanner.setTextColor(Color.rgb(25, 166, 254));
            rewardmainIvGoldimg.setImageResource(R.drawable.rewardmain_gold);
            rewardmainTvGold.setTextColor(Color.rgb(105, 204, 49));
            // Index 1 exists only when at least two kinds were loaded; the same rule uses size
            // greater than 2 and greater than 3 for the banner and gold tiles.
            if (resultMapList.size() > 1) {
                rewardmainTvStaffpromptinfo.setText(resultMapList.get(1).getEVALUATION());
                String str = "心意金额:" + resultMapList.get(1).getPRICE() + "积分";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(255, 154, 0));
                int end = str.indexOf("积分");
                builder.setSpan(SpecialSpan, 5, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                rewardmainTvTotalprice.setText(builder);
                pirce = resultMapList.get(1).getPRICE();
            }
        } else if (arrayid[2] == checkid) {
            choose = 2;
            rewardmainRlThumbsuplayout.setTag("0");
            rewardmainRlFlowerslayout.setTag("0");
            rewardmainRlBannerlayout.setTag("1");
            rewardmainRlGoldlayout.setTag("0");
            rewardmainRlThumbsuplayout.setBackgroundResource(R.drawable.rewarmain_thumbsup);
            rewardmainRlFlowerslayout.setBackgroundResource(R.drawable.rewarmain_flowers);
            rewardmainRlBannerlayout.setBackgroundResource(R.drawable.rewarmain_bannerpress);
            rewardmainRlGoldlayout.setBackgroundResource(R.drawable.rewarmain_gold);

            rewardmainIvThumbsupimg.setImageResource(R.drawable.rewardmain_thumbsup);
            rewardmainTvThumbsup.setTextColor(Color.rgb(255, 153, 0));
            rewardmainIvFlowersimg.setImageResource(R.drawable.rewardmain_flowers);
            rewardmainTvFlowers.setTextColor(Color.rgb(254, 54, 91));
            rewardmainIvBannerimg.setImageResource(R.drawable.rewardmain_bannerpress);
            rewardmainTvBanner.setTextColor(Color.rgb(255, 255, 255));
            rewardmainIvGoldimg.setImageResource(R.drawable.rewardmain_gold);
            rewardmainTvGold.setTextColor(Color.rgb(105, 204, 49));
            if (resultMapList.size() > 2) {
                rewardmainTvStaffpromptinfo.setText(resultMapList.get(2).getEVALUATION());
                String str = "心意金额:" + resultMapList.get(2).getPRICE() + "积分";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(255, 154, 0));
                int end = str.indexOf("积分");
                builder.setSpan(SpecialSpan, 5, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                rewardmainTvTotalprice.setText(builder);
                pirce = resultMapList.get(2).getPRICE();
            }
        } else if (arrayid[3] == checkid) {
            choose = 3;
            rewardmainRlThumbsuplayout.setTag("0");
            rewardmainRlFlowerslayout.setTag("0");
            rewardmainRlBannerlayout.setTag("0");
            rewardmainRlGoldlayout.setTag("1");
            rewardmainRlThumbsuplayout.setBackgroundResource(R.drawable.rewarmain_thumbsup);
            rewardmainRlFlowerslayout.setBackgroundResource(R.drawable.rewarmain_flowers);
            rewardmainRlBannerlayout.setBackgroundResource(R.drawable.rewarmain_banner);
            rewardmainRlGoldlayout.setBackgroundResource(R.drawable.rewarmain_goldpress);

            rewardmainIvThumbsupimg.setImageResource(R.drawable.rewardmain_thumbsup);
            rewardmainTvThumbsup.setTextColor(Color.rgb(255, 153, 0));
            rewardmainIvFlowersimg.setImageResource(R.drawable.rewardmain_flowers);
            rewardmainTvFlowers.setTextColor(Color.rgb(254, 54, 91));
            rewardmainIvBannerimg.setImageResource(R.drawable.rewardmain_banner);
            rewardmainTvBanner.setTextColor(Color.rgb(25, 166, 254));
            rewardmainIvGoldimg.setImageResource(R.drawable.rewardmain_goldpress);
            rewardmainTvGold.setTextColor(Color.rgb(255, 255, 255));
            if (resultMapList.size() > 3) {
                rewardmainTvStaffpromptinfo.setText(resultMapList.get(3).getEVALUATION());
                String str = "心意金额:" + resultMapList.get(3).getPRICE() + "积分";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan SpecialSpan = new ForegroundColorSpan(Color.rgb(255, 154, 0));
                int end = str.indexOf("积分");
                builder.setSpan(SpecialSpan, 5, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                rewardmainTvTotalprice.setText(builder);
                pirce = resultMapList.get(3).getPRICE();
            }
        }
    }

    /**
     * @des :获取奖励形式列表
     */

    private void getRewardsBases() {
        // The loading dialog is closed in each of the three callbacks, so it stays up until the
        // kinds request ends either way.
        LoadingUtils.show(mActivity);
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "rewardsService");
        param.put("method", "getRewardsBases");
        getData(param, GetRewardsBasesResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                GetRewardsBasesResult getRewardsBasesResult = (GetRewardsBasesResult) successResult;
                if (getRewardsBasesResult != null) {
                    if (getRewardsBasesResult.getResultMapList() != null) {
                        if (getRewardsBasesResult.getResultMapList().size() > 0) {
                            // Appends rather than replaces, so each call adds the server's kinds
                            // after any already held; tile indexes line up only while the list has
                            // been filled once.
                            resultMapList.addAll(getRewardsBasesResult.getResultMapList());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * @des :获取员工获得的打赏
     */

    private void getRewards() {
        // Asks for the staff member's received rewards, limited by the MIN_ROWS and MAX_ROWS
        // paging values 0 and 10.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "rewardsService");
        param.put("method", "getRewards");
        param.put("staffId", rewardInfo.getStaffId());
        param.put("MIN_ROWS", "0");
        param.put("MAX_ROWS", "10");
        param.put("dsType", "1");
        // The adapter and empty view are attached only when the result holds at least one row; a
        // null result, an empty list or an error leaves the list view as it was.
        getData(param, GetRewardsListResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetRewardsListResult getRewardsListResult = (GetRewardsListResult) successResult;
                if (getRewardsListResult != null) {
                    if (getRewardsListResult.getResultMapList() != null) {
                        if (getRewardsListResult.getResultMapList().size() > 0) {
                            final CommonAdapter<GetRewardsListResult.ResultMapListBean> mApter = new CommonAdapter<GetRewardsListResult.ResultMapListBean>(mActivity,
                                    getRewardsListResult.getResultMapList(), R.layout.list_rewardlist) {
                                @Override
                                public void convert(ViewHolder helper, GetRewardsListResult.ResultMapListBean item, int position) {
                                    // Masks the giver's name by replacing its second character
                                    // with "*": "ABCD" becomes "A*CD", "AB" and "A" both become
                                    // "A*", and an empty name becomes "**".
                                    if (item.getUSER_NAME() != null) {
                                        // 隐去姓名的第二个字
                                        String namestr = item.getUSER_NAME();
                                        String finalname = "";
                                        if (namestr != null && namestr.length() >= 1) {
                                            // For length 3 or more, substring(2) keeps everything
                                            // after the hidden character, so the masked name has
                                            // the same length as the original.
                                            if (namestr.length() > 2) {
                                                finalname = namestr.substring(0, 1) + "*" + namestr.substring(2, namestr.length());
                                            } else {
                                                finalname = namestr.substring(0, 1) + "*";
                                            }
                                        } else {
                                            finalname = "**";
                                        }
                                        helper.setText(R.id.username, finalname);
                                    }

                                    // The avatar is loaded as a circle image with no fallback
                                    // drawable passed, unlike the reward-kind icon below.
                                    GlideUtils.loadCircleImage(mActivity, item.getUSER_ICON_URL(), true, (ImageView) helper.getView(R.id.userimg));
                                    if (item.getREWARDS_TIME_STR() != null) {
                                        // Shows only the first ten characters of the time string;
                                        // the string must be at least ten characters long, or
                                        // substring throws.
                                        helper.setText(R.id.rewardtime, item.getREWARDS_TIME_STR().substring(0, 10));
                                    }
                                    helper.setText(R.id.rewardcontent, item.getREWARDS_BASE_EVALUATION());
                                    // Without an icon URL for the reward kind, a local thumbs-up
                                    // drawable is shown in its place.
                                    if (item.getREWARDS_BASE_ICON_URL() != null) {
                                        GlideUtils.loadCircleImage(mActivity, item.getREWARDS_BASE_ICON_URL(), true, (ImageView) helper.getView(R.id.rewardtype));
                                    } else {
                                        helper.setImageResource(R.id.rewardtype, R.drawable.rewardmain_thumbsuplist);
                                    }
                                }
                            };

                            // The empty view is shown by the ListView itself whenever the adapter
                            // reports no items.
                            rewardmainLvRewardlist.setEmptyView(rewardmainRlListviewimglayout);
                            rewardmainLvRewardlist.setAdapter(mApter);
                        }
                    }
                }
            }

            // A failed history request is ignored and leaves the list in its layout state.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError() {
            }
        });
    }


    /**
     * @des :用户打赏，扣除平台积分
     */

    private void scoreReward() {
        // Needs staff data and a loaded kind at the selected index; this same check keeps
        // resultMapList.get(choose) in addRewards in range.
        if (rewardInfo == null || resultMapList.size() <= choose) {
            return;
        }
        // The dialog opened here is closed by addRewards on success, or by the error callbacks of
        // either request.
        LoadingUtils.show(mActivity);

        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "expUserService");
        param.put("method", "scoreReward");
        // Both the giver's id and name come from the stored logged-in user; the receiver is the
        // staff member's user id, not their staff id.
        param.put("fromUserId", UserUtil.get(mActivity).getUSER_ID());
        param.put("toUserId", rewardInfo.getStaffUserId());
        // The amount is sent as the string form of a double, for example "2.0".
        param.put("score", "" + pirce);
        param.put("fromUserName", UserUtil.get(mActivity).getNAME_CN());
        param.put("toUserName", rewardInfo.getStaffName());
        param.put("rewardInfo", rewardInfo.getSrcUniqueId());
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The reward record is written only after the points deduction succeeds; the
                // loading dialog stays open across the second request.
                addRewards();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * @des :用户打赏
     */

    private void addRewards() {
        // Records the reward against the staff member, using the kind id at the selected index and
        // the same amount that was just deducted.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "rewardsService");
        param.put("method", "addRewards");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        param.put("staffUserId", rewardInfo.getStaffUserId());
        param.put("staffId", rewardInfo.getStaffId());
        param.put("rewardsBaseId", resultMapList.get(choose).getREWARDS_BASE_ID());
        param.put("amount", "" + pirce);
        param.put("srcType", rewardInfo.getSrcType());
        // dsType "1" matches the value used when reading the reward history in getRewards.
        param.put("dsType", "1");
        param.put("srcUniqueId", rewardInfo.getSrcUniqueId());
        getData(param, BaseResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                LoadingUtils.cancel();
                ToastUtil.showToast(mActivity, "打赏成功");
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }


}
