/*
 * Shows a five-task checklist and lets the user open the screen for a task that is still open. On
 * each resume it asks the server for the current user's task status through getData; a successful
 * reply replaces m_taskInfo, and InitTaskStatus restyles the five TextViews and stores "0" or "1"
 * in each view's tag. The click handler reads only those tags, so the order is fetch, then
 * restyle, then clicks act on the result. A task whose tag is not "0" ignores clicks.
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
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.doctor.DoctorMainActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.mine.taskcenter.bean.result.GetTaskStatusResult;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.base.BaseFragment;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonConfig;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;

import java.util.HashMap;

public class AdvancedTaskFragment extends BaseFragment {
    @BindView(R.id.tv_reg)
    TextView tvReg;
    @BindView(R.id.rl_reg)
    RelativeLayout rlReg;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.tv_doctorseervice)
    TextView tvDoctorseervice;
    @BindView(R.id.rl_doctorseervice)
    RelativeLayout rlDoctorseervice;
    @BindView(R.id.tv_medicine)
    TextView tvMedicine;
    @BindView(R.id.rl_medicine)
    RelativeLayout rlMedicine;
    @BindView(R.id.tv_task_zh)
    TextView tvTaskZh;
    /**
     * Holds the last successful status reply; InitTaskStatus reads it and does nothing while it is
     * null.
     */
    GetTaskStatusResult.TaskInfoBean m_taskInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.advanced_task_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        CommonMethod.SystemOutLog("-----AdvancedTaskFragment-----", null);
        // Fetching on every resume rather than once in afterCreate means that after the user comes
        // back from a screen a task opened, any status the server has changed since is shown.
        GetTaskStatus();
    }
    private void GetTaskStatus()
    {


        // The service and method keys name the server call, and userId is read from the stored
        // user at the moment of the call.
        final HashMap<String, Object> param = new HashMap<>();
        param.put("service", "expUserService");
        param.put("method", "getTaskStatus");
        param.put("userId", UserUtil.get(mActivity).getUSER_ID());
        getData(param, GetTaskStatusResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                GetTaskStatusResult getTaskStatusResult = (GetTaskStatusResult)successResult;
                // Only a result equal to "success" counts; a null result falls to the else branch
                // like any other failure.
                if (getTaskStatusResult.getResult()!=null&&getTaskStatusResult.getResult().equals("success")) {
                    // A success reply without taskInfo leaves the field, the tags and the views as
                    // they were.
                    if (getTaskStatusResult.getTaskInfo()!=null) {

                        if (m_taskInfo!=null)
                        {
                            m_taskInfo =null;
                            m_taskInfo = new GetTaskStatusResult.TaskInfoBean();
                        }else{
                            m_taskInfo = new GetTaskStatusResult.TaskInfoBean();
                        }
                        // The field ends up pointing at the reply's own TaskInfoBean; this must
                        // come before InitTaskStatus or the views would be built from the previous
                        // reply.
                        m_taskInfo = getTaskStatusResult.getTaskInfo();
                        InitTaskStatus();
                    }

                } else {
                    // The server message is shown only when non-empty, so a failure without info
                    // gives the user no feedback.
                    if (!TextUtils.isEmpty(getTaskStatusResult.getInfo())) {
                        Toast.makeText(getActivity(), getTaskStatusResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Both error callbacks leave m_taskInfo, the tags and the views unchanged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError() {

            }
        });


    }

    // Tag "0": task still open (clickable), "1": task done
    private void InitTaskStatus()
    {
        // Each of the five status strings picks one of two looks: "0" gives text_blue text on the
        // green background, "1" gives grey (153,153,153) text on the grey background with 已赚 plus
        // the score. Any other value leaves that view's tag and look unchanged.
        if (m_taskInfo!=null)
        {
            if (m_taskInfo.getUSER_REGISTER().equals("0"))
            {
                tvReg.setTag("0");
                tvReg.setTextColor(this.getResources().getColor(R.color.text_blue));
                tvReg.setBackgroundResource(R.drawable.green_theme_big_common);
                tvReg.setText("实际计算");
            }else   if (m_taskInfo.getUSER_REGISTER().equals("1"))
            {
                tvReg.setTag("1");
                tvReg.setTextColor(Color.rgb(153,153,153));
                tvReg.setBackgroundResource(R.drawable.gray_theme_big_common);
                // The score is joined by string concatenation, so a score of 20 shows as 已赚20.
                tvReg.setText("已赚"+m_taskInfo.getUSER_REGISTER_SCORE());
            }

            if (m_taskInfo.getSHOP_BUY().equals("0"))
            {
                tvShop.setTag("0");
                tvShop.setTextColor(this.getResources().getColor(R.color.text_blue));
                tvShop.setBackgroundResource(R.drawable.green_theme_big_common);
                tvShop.setText("实际计算");
            }else   if (m_taskInfo.getSHOP_BUY().equals("1"))
            {
                tvShop.setTag("1");
                tvShop.setTextColor(Color.rgb(153,153,153));
                tvShop.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvShop.setText("已赚"+m_taskInfo.getSHOP_BUY_SCORE());
            }
            if (m_taskInfo.getBUY_SERVICE().equals("0"))
            {
                tvDoctorseervice.setTag("0");
                tvDoctorseervice.setTextColor(this.getResources().getColor(R.color.text_blue));
                tvDoctorseervice.setBackgroundResource(R.drawable.green_theme_big_common);
                tvDoctorseervice.setText("实际计算");
            }else   if (m_taskInfo.getBUY_SERVICE().equals("1"))
            {
                tvDoctorseervice.setTag("1");
                tvDoctorseervice.setTextColor(Color.rgb(153,153,153));
                tvDoctorseervice.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvDoctorseervice.setText("已赚"+m_taskInfo.getBUY_SERVICE_SCORE());
            }
            if (m_taskInfo.getADD_FREE_CONSULT().equals("0"))
            {
                tvMedicine.setTag("0");
                tvMedicine.setTextColor(this.getResources().getColor(R.color.text_blue));
                tvMedicine.setBackgroundResource(R.drawable.green_theme_big_common);
                // Unlike the first three tasks, this one and USER_ADD_CLINIC below show a fixed
                // "+10" while open.
                tvMedicine.setText("+10");
            }else   if (m_taskInfo.getADD_FREE_CONSULT().equals("1"))
            {
                tvMedicine.setTag("1");
                tvMedicine.setTextColor(Color.rgb(153,153,153));
                tvMedicine.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvMedicine.setText("已赚"+m_taskInfo.getADD_FREE_CONSULT_SCORE());
            }

            if (m_taskInfo.getUSER_ADD_CLINIC().equals("0"))
            {
                tvTaskZh.setTag("0");
                tvTaskZh.setTextColor(this.getResources().getColor(R.color.text_blue));
                tvTaskZh.setBackgroundResource(R.drawable.green_theme_big_common);
                tvTaskZh.setText("+10");
            }else   if (m_taskInfo.getUSER_ADD_CLINIC().equals("1"))
            {
                tvTaskZh.setTag("1");
                tvTaskZh.setTextColor(Color.rgb(153,153,153));
                tvTaskZh.setBackgroundResource(R.drawable.gray_theme_big_common);
                tvTaskZh.setText("已赚"+m_taskInfo.getUSER_ADD_CLINIC_SCORE());
            }
        }
    }
    /**
     * The fifth task listens on its TextView itself, while the other four listen on an enclosing
     * RelativeLayout.
     */
    @OnClick({R.id.rl_reg, R.id.rl_shop, R.id.rl_doctorseervice, R.id.rl_medicine, R.id.tv_task_zh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reg:
                CommonMethod.SystemOutLog("-----预约挂号-----", null);
                // Tag "0" is the only value that opens anything; "1", null or any other tag makes
                // the click do nothing.
                if ("0".equals(tvReg.getTag())) {
                    // Without a stored user the click leads to the login screen instead of the
                    // registration list.
                    if (UserUtil.get(mActivity)==null) {
                        Intent intent = new Intent(getActivity(), LoginMianActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), RegOrgListActivity.class);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.rl_shop:
                CommonMethod.SystemOutLog("-----商城购物-----", null);
                if ("0".equals(tvShop.getTag())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The page address has the user's unique id and
                    // CommonConfig.REGWAYCODELOGGER_STRING appended to it, and is passed under the
                    // key "ex_url".
                    intent.putExtra("ex_url", "http://www.mall.example/ystshop?v=6&userUniqueId="+UserUtil.get(mActivity).getUSER_UNIQUE_ID()+ CommonConfig.REGWAYCODELOGGER_STRING);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_doctorseervice:
                CommonMethod.SystemOutLog("-----购买医生服务-----", null);
                if ("0".equals(tvDoctorseervice.getTag())) {
                    // Doctor service, the question task and the fifth task all open
                    // DoctorMainActivity; only their tags decide whether the click goes through.
                    Intent intent = new Intent(getActivity(), DoctorMainActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_medicine:
                CommonMethod.SystemOutLog("-----提问/围观医答-----", null);
                if ("0".equals(tvMedicine.getTag())) {
                    Intent intent = new Intent(getActivity(), DoctorMainActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.tv_task_zh:
                if ("0".equals(tvTaskZh.getTag())) {
                    Intent intent = new Intent(getActivity(), DoctorMainActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

}
