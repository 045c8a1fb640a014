/*
 * Shows the daily point tasks as four labels and lets the user act on the ones still open. Each
 * onResume asks expUserService.getTaskStatus for the current user's status, stores the returned
 * TaskInfoBean in m_taskInfo and repaints the labels through InitTaskStatus. Each label's tag
 * holds its state: "0" means open and clickable, and "1" means earned and greyed. onViewClicked
 * acts only on a "0" tag. The fragment must be hosted by TaskCenterActivity, because the sign-in
 * paths cast getActivity() to it.
 */
package com.garvevo.Regionalization.mine.taskcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.mine.taskcenter.bean.result.GetTaskStatusResult;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;

import java.util.HashMap;

public class DayTaskFragment extends BaseFragment {



    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_gorepliespost)
    RelativeLayout rlGorepliespost;
    @BindView(R.id.rl_collection)
    RelativeLayout rlCollection;
    @BindView(R.id.tv_signtext)
    TextView tvSigntext;
    @BindView(R.id.tv_gorepliesposttext)
    TextView tvGorepliesposttext;
    @BindView(R.id.tv_collectiontext)
    TextView tvCollectiontext;
    @BindView(R.id.tv_gopostext)
    TextView tvGopostext;
    @BindView(R.id.rl_gopost)
    RelativeLayout rlGopost;

    /**
     * Latest task status from the server. It is null until the first successful response and is
     * replaced as a whole on each later one.
     */
    GetTaskStatusResult.TaskInfoBean m_taskInfo;



    @Override
    protected int getLayoutId() {
        return R.layout.day_task_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


    }

    @Override
    public void onResume() {
        super.onResume();
        CommonMethod.SystemOutLog("-----DayTaskFragment-----", null);

        // Reloading on every resume makes the labels refresh when the user comes back from a
        // screen launched below, for example after posting in the web view.
        GetTaskStatus();
    }

    //    获取当前用户的任务完成情况
    private void GetTaskStatus() {
        // Request map passed to getData. The service and method entries pick the remote call, and
        // userId comes from the stored login user.
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "expUserService");
        param.put("method", "getTaskStatus");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());

        getData(param, GetTaskStatusResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetTaskStatusResult result = (GetTaskStatusResult) successResult;
                // The labels are repainted only when the result is exactly "success" and the task
                // info is non-null. A success with null task info leaves the labels as they were.
                if (result.getResult() != null && result.getResult().equals("success")) {
                    if (result.getTaskInfo() != null) {
                        if (m_taskInfo != null)
                        {
                            m_taskInfo=null;
                            m_taskInfo=new GetTaskStatusResult.TaskInfoBean();
                        }
                        else
                        {
                            m_taskInfo=new GetTaskStatusResult.TaskInfoBean();
                        }
                        m_taskInfo=result.getTaskInfo();
                        InitTaskStatus();

                    }

                } else {
                    // Any other result shows the server's info text as a short toast, or shows
                    // nothing when that text is empty or null.
                    if (!TextUtils.isEmpty(result.getInfo()))
                        Toast.makeText(getActivity(), result.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            // Network failures leave the labels, their tags and m_taskInfo untouched.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Greys the sign label and sets its tag to "1", so later sign clicks are ignored. The text is
     * not changed, so after a tap the label keeps "+10" until the next status load rewrites it
     * with the earned amount.
     */
    public void setSign() {
        tvSigntext.setTag("1");
        tvSigntext.setTextColor(Color.rgb(153, 153, 153));
        tvSigntext.setBackgroundResource(R.drawable.gray_theme_big_common);
    }

    //    初始化任务的点击状态
    private void InitTaskStatus() {
        // Each of the four blocks maps its flag the same way. "0" gives blue text on a green
        // background showing the points on offer, and "1" gives grey text showing the earned
        // score. Any other value leaves that label as it was. Example: USER_SIGN "1" with
        // USER_SIGN_SCORE 10 shows 已赚10 with tag "1".
        if (m_taskInfo != null) {
//            判断今天是否领取过签到积分
            if (m_taskInfo.getUSER_SIGN().equals("0")) {
                tvSigntext.setTag("0");
                tvSigntext.setTextColor(getResources().getColor(R.color.text_blue));
                tvSigntext.setBackgroundResource(R.drawable.green_theme_big_common);
                tvSigntext.setText("+10");

            }
            else if (m_taskInfo.getUSER_SIGN().equals("1")) {
                // Besides greying its own label, the fragment tells the host TaskCenterActivity
                // that sign-in is done. If the host is any other activity, the cast throws
                // ClassCastException.
                setSign();
                ((TaskCenterActivity)getActivity()).setSign();
                tvSigntext.setText("已赚"+m_taskInfo.getUSER_SIGN_SCORE());

            }

            // 判断今天是否领取过发帖积分
            if (m_taskInfo.getUSER_PUB_POST().equals("0")) {
                tvGorepliesposttext.setTag("0");
                tvGorepliesposttext.setTextColor(getResources().getColor(R.color.text_blue));
                tvGorepliesposttext.setBackgroundResource(R.drawable.green_theme_big_common);
                tvGorepliesposttext.setText("+10");

            }
            else if (m_taskInfo.getUSER_PUB_POST().equals("1")) {
                tvGorepliesposttext.setTag("1");
                tvGorepliesposttext.setTextColor(Color.rgb(153, 153, 153));
                tvGorepliesposttext.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvGorepliesposttext.setText("已赚"+m_taskInfo.getUSER_PUB_POST_SCORE());

            }

            //判断今天是否添加过关注
            if(m_taskInfo.getUSER_ADD_CONCERN().equals("0")){
                tvCollectiontext.setTag("0");
                tvCollectiontext.setTextColor(getResources().getColor(R.color.text_blue));
                tvCollectiontext.setBackgroundResource(R.drawable.green_theme_big_common);
                tvCollectiontext.setText("+2");

            }
            else if(m_taskInfo.getUSER_ADD_CONCERN().equals("1")){
                tvCollectiontext.setTag("1");
                tvCollectiontext.setTextColor(Color.rgb(153, 153, 153));
                tvCollectiontext.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvCollectiontext.setText("已赚"+m_taskInfo.getUSER_ADD_CONCERN_SCORE());

            }
            //判断今天是否发过帖
            if(m_taskInfo.getUSER_REPLY_POST().equals("0")){
                tvGopostext.setTag("0");
                tvGopostext.setTextColor(getResources().getColor(R.color.text_blue));
                tvGopostext.setBackgroundResource(R.drawable.green_theme_big_common);
                tvGopostext.setText("+2");

            }
            else if(m_taskInfo.getUSER_REPLY_POST().equals("1")){
                tvGopostext.setTag("1");
                tvGopostext.setTextColor(Color.rgb(153, 153, 153));
                tvGopostext.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvGopostext.setText("已赚"+m_taskInfo.getUSER_REPLY_POST_SCORE());

            }
        }
    }
    /**
     * Tags are null until the first successful status load, so taps before then do nothing,
     * because "0".equals(null) is false. With a tag of "1", a tap only writes the log line.
     */
    @OnClick({R.id.rl_sign, R.id.rl_gorepliespost, R.id.rl_collection, R.id.rl_gopost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sign:
                CommonMethod.SystemOutLog("-----签到-----", null);
                //判断当前用户是否进行过签到
                if ("0".equals(tvSigntext.getTag())) {
                    ((TaskCenterActivity)getActivity()).getsign();
                    // Greying right after asking the activity to sign sets the tag to "1" at once.
                    // A second tap before the next reload therefore cannot request sign-in again.
                    setSign();
                }
                break;
            case R.id.rl_gorepliespost:
                CommonMethod.SystemOutLog("-----医圈发帖/回帖-----", null);
                if ("0".equals(tvGorepliesposttext.getTag())) {
                    // Opens the task web page in WebViewActivity. The address goes in the ex_url
                    // extra and carries the user's unique id as a query parameter.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("ex_url", "http://www.taskportal.example/yx/?userUniqueId=" +  UserUtil.get(mActivity).getUSER_UNIQUE_ID()+ "&regWayCode=YSTADR#");
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_collection:
                CommonMethod.SystemOutLog("-----收藏-----", null);
                if ("0".equals(tvCollectiontext.getTag())) {
//                    跳转到区域主页
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // Starts MainActivity and then finishes the hosting activity, so the task
                    // center closes instead of staying in the back stack.
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.rl_gopost:
                CommonMethod.SystemOutLog("-----医圈首次发帖-----", null);
                if ("0".equals(tvGopostext.getTag())) {

                    // Uses the same page and the same ex_url extra as the post/reply task above.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("ex_url", "http://www.taskportal.example/yx/?userUniqueId=" +  UserUtil.get(mActivity).getUSER_UNIQUE_ID()+ "&regWayCode=YSTADR#");
                    getActivity().startActivity(intent);

                }
                break;
        }
    }


}
