/*
 * Shows the two one-time tasks, registration and real-name verification, each as a label whose tag
 * records whether it is still open. Each onResume fetches the user's task status from
 * expUserService.getTaskStatus, keeps the TaskInfoBean in m_taskInfo and repaints both labels. A
 * click acts only when its label's tag is "0". Clicking the verification row opens
 * AuthenticationMainActivity.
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
import butterknife.Unbinder;

import com.garvevo.R;
import com.garvevo.Regionalization.authentication.AuthenticationMainActivity;
import com.garvevo.Regionalization.mine.taskcenter.bean.result.GetTaskStatusResult;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;

import java.util.HashMap;

public class NewTaskFragment extends BaseFragment {

    @BindView(R.id.tv_realcertificationtext)
    TextView tvRealcertificationtext;
    @BindView(R.id.rl_realcertification)
    RelativeLayout rlRealcertification;
    @BindView(R.id.tv_userregistertext)
    TextView tvUserregistertext;
    @BindView(R.id.rl_userregister)
    RelativeLayout rlUserregister;
    Unbinder unbinder;

    /**
     * Latest task status from the server. It is null until the first successful response and is
     * replaced as a whole on each later one.
     */
    GetTaskStatusResult.TaskInfoBean m_taskInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.new_task_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


    }

    @Override
    public void onResume() {
        super.onResume();
        CommonMethod.SystemOutLog("-----NewTaskFragment-----", null);

        // Refetching on resume lets the verification label update after the user returns from the
        // verification screen.
        GetTaskStatus();
    }

    //    获取当前用户的任务完成情况
    private void GetTaskStatus() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "expUserService");
        param.put("method", "getTaskStatus");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());

        getData(param, GetTaskStatusResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetTaskStatusResult result = (GetTaskStatusResult) successResult;
                // Only an exact "success" result with non-null task info repaints the labels. Any
                // other response leaves the current labels as they are.
                if (result.getResult() != null && result.getResult().equals("success")) {
                    if (result.getTaskInfo() != null) {
                        if (m_taskInfo != null) {
                            m_taskInfo = null;
                            m_taskInfo = new GetTaskStatusResult.TaskInfoBean();
                        } else {
                            m_taskInfo = new GetTaskStatusResult.TaskInfoBean();
                        }
                        m_taskInfo = result.getTaskInfo();
                        InitTaskStatus();

                    }

                } else {
                    // On a failed result, shows the server's info text as a short toast, or shows
                    // nothing when that text is empty or null.
                    if (!TextUtils.isEmpty(result.getInfo()))
                        Toast.makeText(getActivity(), result.getInfo(), Toast.LENGTH_SHORT).show();
                }

            }

            // Network errors leave both labels and their tags unchanged.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onError() {

            }
        });
    }

    //    初始化任务的点击状态
    private void InitTaskStatus() {
        // Flag "0" shows the offered points in blue on green with tag "0": +10 for registration
        // and +50 for verification. Flag "1" shows grey text with the earned score and tag "1";
        // for example, USER_AURZ_SCORE 50 gives 已赚50. Any other value leaves that label unchanged.
        if (m_taskInfo != null) {

            if (m_taskInfo.getUSER_REG().equals("0")) {
                tvUserregistertext.setTag("0");
                tvUserregistertext.setTextColor(getResources().getColor(R.color.text_blue));
                tvUserregistertext.setBackgroundResource(R.drawable.green_theme_big_common);
                tvUserregistertext.setText("+10");

            } else if (m_taskInfo.getUSER_REG().equals("1")) {
                tvUserregistertext.setTag("1");
                tvUserregistertext.setTextColor(Color.rgb(153, 153, 153));
                tvUserregistertext.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvUserregistertext.setText("已赚"+m_taskInfo.getUSER_REG_SCORE());
            }

            //判断是否实名认证
            if (m_taskInfo.getUSER_AURZ().equals("0")) {
                tvRealcertificationtext.setTag("0");
                tvRealcertificationtext.setTextColor(getResources().getColor(R.color.text_blue));
                tvRealcertificationtext.setBackgroundResource(R.drawable.green_theme_big_common);
                tvRealcertificationtext.setText("+50");

            } else if (m_taskInfo.getUSER_AURZ().equals("1")) {
                tvRealcertificationtext.setTag("1");
                tvRealcertificationtext.setTextColor(Color.rgb(153, 153, 153));
                tvRealcertificationtext.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvRealcertificationtext.setText("已赚"+m_taskInfo.getUSER_AURZ_SCORE());
            }
        }
    }

    /**
     * Tags stay null until the first successful status load, so early taps and taps on earned
     * tasks only log.
     */
    @OnClick({R.id.rl_realcertification, R.id.rl_userregister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_realcertification:
                CommonMethod.SystemOutLog("-----实名认证-----", null);
                if ("0".equals(tvRealcertificationtext.getTag())) {
//                    调用实名认证狗
                    Intent intent=new Intent(getActivity(), AuthenticationMainActivity.class);
                    // This screen is not finished, so coming back from verification runs onResume
                    // and loads a fresh status.
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_userregister:
                CommonMethod.SystemOutLog("-----注册-----", null);
                if ("0".equals(tvUserregistertext.getTag())) {
//                    调用注册狗
                }
                break;
        }
    }


}
