/*
 * Lists the doctors linked to a chosen person, either the current user or one of their related
 * users, and decides whether a private chat with a doctor may start based on that doctor's weekly
 * consultation allowance. afterCreate loads the current user's doctors through UpdateClinic and
 * loads the related users through getFriendList, which fills the picker. Picking an entry sets
 * pvuserid and reloads the doctor list. Network callbacks store their results in fields such as
 * myDoclist, staffPatientInfo and ytxstaffuserid, then post messages to handler, which either
 * refreshes the list views or opens a chat with the doctor at pos. The chat step reads
 * ytxstaffuserid, which only UpdateTokenId sets, and the activity also answers RongIM user lookups
 * from userIdList.
 */
package com.garvevo.Regionalization.mine.mydoctor;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.FriendResult;
import com.garvevo.Regionalization.doctor.bean.StaffPatientInfo;
import com.garvevo.Regionalization.doctor.bean.result.StaffPatientResult;
import com.garvevo.Regionalization.doctor.clinic.result.YtxstaffacctResult;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.GetConsultResult;
import com.garvevo.Regionalization.mine.mydoctor.bean.GetMyDocResult;
import com.garvevo.adapters.OneExpandAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.config.RongIMMange;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.ToastUtil;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.time.DateStyle;
import com.garvevo.utils.time.DateUtil;
import com.garvevo.views.ArrowRowViewnew;
import com.bigkoo.pickerview.OptionsPickerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen controller that handles the back and person-picker clicks and the list item clicks, and
 * acts as a RongIM UserInfoProvider.
 */
public class MyDoctorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,io.rong.imkit.RongIM.UserInfoProvider {

    //返回
    @BindView(R.id.mydoctor_iv_back)
    ImageView mydoctorivback;
    //联系人选择
    @BindView(R.id.mydoctor_hz_name)
    ArrowRowViewnew mydoctorhzname;
    //ListView
    @BindView(R.id.mydoctor_lv_listview)
    ListView mydoctorlvlistview;
    //暂无数据时显示
    @BindView(R.id.mydoctor_rl_listviewimglayout)
    RelativeLayout mydoctorrllistviewimglayout;
    /**
     * Replaced with getDocs() on each successful getMyDoc response and null before the first one;
     * pos, getStaffPatientRel and UpdateTokenId all index into it.
     */
    public List<GetMyDocResult.MyDoc> myDoclist;//所有的医生数据
    /**
     * Rebuilt with exactly one entry each time the chat-start message is handled; getUserInfo
     * searches it.
     */
    public List<Friend> userIdList;

    /**
     * Index into myDoclist read by getConsult and by message MyDoctor_UpdateYtxStaffAcct.
     */
    public int pos = 0;
    /**
     * Doctor's chat user id, set only by a successful ryAcct response in UpdateTokenId; it is
     * built by string concatenation, so a null id becomes the text "null".
     */
    public String ytxstaffuserid = null;
    /**
     * Result text of the latest ryAcct response; the id and token below are stored only when it
     * equals "success".
     */
    public String ytxstaffacctresult = null;

    /**
     * Info text of a failed ryAcct response, kept only when it is neither null nor
     * JSONObject.NULL.
     */
    public String ytxstaffacctinfo = null;
    /**
     * Token from the latest successful ryAcct response, stored as a string.
     */
    public String ytxstafftoken = null;

    /**
     * Attached to the ListView only when a loaded doctor list is non-empty.
     */
    public OneExpandAdapter adapter = null;
    /**
     * Person picker built in InitData, filled by getFriendList and shown when the name row is
     * tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Index of the latest picker selection.
     */
    private int index;
    /**
     * Related users from getRelUser, with the current user inserted at index 0.
     */
    private List<FriendResult.UsersBean> usersBeanList;
    private List<String> listName;
    /**
     * Latest getMyDoc response, kept whether or not it reports success.
     */
    public GetMyDocResult getMyDocResult;
    /**
     * Id of the person whose doctors are listed; afterCreate sets it to the current user before
     * the first load, and the picker changes it.
     */
    private String pvuserid = "";
    public String info;
    public String result;
    /**
     * Stays null until a getStaffPatientRel response holds at least one row; getConsult picks its
     * branch from this value.
     */
    private StaffPatientInfo staffPatientInfo = null;


    /**
     * The call order matters. pvuserid must be set before InitData, because UpdateClinic reads it.
     * InitData must build pvOptions before the getFriendList response calls setPicker on it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pvuserid = UserUtil.get(mActivity).getUSER_ID();
        InitData();
        getFriendList();
        InitListener();
        // Shows the user's own name, or "本人" when the name is null or empty.
        mydoctorhzname.setSubTitle(UserUtil.get(this).getNAME_CN() != null && !UserUtil.get(this).getNAME_CN().equals("") ? UserUtil.get(this).getNAME_CN() : "本人");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mydoctor;
    }

    /**
     * Creates the adapter, starts the first doctor-list load behind a loading dialog, and builds
     * the picker whose selection reloads the list.
     */
    private void InitData() {
        adapter = new OneExpandAdapter(this);
        // The loading dialog is closed when message MyDoctor_UpdateClinic is handled, or when the request fails.
        LoadingUtils.show(mActivity);//正在加载数据......
        UpdateClinic();
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                MyDoctorActivity.this.index = options1;
                // options1 indexes usersBeanList and listName alike. Both keep the same order,
                // with the current user at 0.
                pvuserid = usersBeanList.get(index).getUSER_ID();
                // The label is "本人" when the chosen id matches the logged-in user, which is the
                // case for entry 0; otherwise it is the picked name.
                mydoctorhzname.setSubTitle(pvuserid.equals(UserUtil.get(mActivity).getUSER_ID()) ? "本人" : listName.get(index));
                // Reloads for the newly chosen person; no loading dialog is shown for this reload.
                UpdateClinic();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setTitleText("请选择")
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .build();
    }

    /**
     * 1.请求方法：getStaffPatientRel
     * 2.请求消息体：
     * {
     *   "service": "clinicService",
     *   "method": "getStaffPatientRel",
     *    "staffUserId":"",//医生user_Id
     *   "opUserId": "111"//患者user_Id(本人必传)
     * }
     * 3.响应示例:json
     * {"staffPatientRel":[{"USER_ID":369722,"STAFF_USER_ID":369683,"FREE_ROUNDS":"","FREE_CONSULT":"1",
     *                      "FREE_CONSULT_PRICE":0.00,"CONSULT_COUNT":"0","FREE_DAYS":"","SEVEN_SIGN":"0","PAY_COUNT":""}],"result":"success","info":""}
     */
    private void getStaffPatientRel(int position) {
        // position selects the doctor for this request, but getConsult later reads the doctor at
        // pos, so callers should set pos to the same index first.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "clinicService");
        map.put("method", "getStaffPatientRel");
        // Without a logged-in user id no request is sent, and getConsult does not run.
        if (UserUtil.get(this).getUSER_ID() != null) {
            map.put("staffUserId", myDoclist.get(position).getSTAFF_USER_ID() + ""); /*staffUserId*/
            map.put("opUserId", UserUtil.get(this).getUSER_ID().toString()); /*opUserId*/
            getData(map, StaffPatientResult.class, new onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {
                    StaffPatientResult result = (StaffPatientResult) successResult;
                    // Only the first relation row is used; an empty or missing list leaves
                    // staffPatientInfo unchanged.
                    if (result.getStaffPatientRels() != null && result.getStaffPatientRels().size() > 0) {
                        staffPatientInfo = result.getStaffPatientRels().get(0);
                    }
                    // getConsult runs on success and on both error paths, so the quota check
                    // always follows and staffPatientInfo decides the outcome.
                    getConsult();
                }

                @Override
                public void onError(Throwable error) {
                    getConsult();
                }

                @Override
                public void onError() {
                    getConsult();
                }
            });
        }
    }

    /**
     * 接口描述：获取时间段内的主动咨询数量
     * 选填参数：
     * startDate：开始日期  YYYY-MM-DD HH:mm:ss
     * endDate：   结束日期  YYYY-MM-DD HH:mm:ss
     */
    private void getConsult() {
        // Counts the current user's consultations with the doctor at pos within a one-week window,
        // then either starts the chat, asks for confirmation, or explains why no consultation is
        // possible.
        SimpleDateFormat sdf = new SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS.getValue());
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "getConsult");
        map.put("userId", UserUtil.get(this).getUSER_ID()); /*userId*/
        map.put("staffId", myDoclist.get(pos).getSTAFF_ID()); /*staffId*/
        map.put("MIN_ROWS", "0"); /*MIN_ROWS*/
        map.put("MAX_ROWS", "0"); /*MAX_ROWS*/
        Date d = new Date();
        // The window runs from DateUtil's Sunday of the current week to the Sunday of the next
        // week, both computed from the current time and formatted with sdf.
        map.put("startDate", sdf.format(DateUtil.getThisWeekSunday(d)));/*startDate*/
        map.put("endDate", sdf.format(DateUtil.getNextWeekSunday(d))); /*endDate*/
        getData(map, GetConsultResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The loading dialog is closed before any branch, so every outcome ends with it
                // dismissed.
                LoadingUtils.cancel();
                GetConsultResult result = (GetConsultResult) successResult;
                // There are three outcomes. FREE_CONSULT "1" checks the weekly tier. A relation
                // with any other FREE_CONSULT value shows the "not opened" prompt. No relation at
                // all shows the "not in patient circle" prompt.
                if (staffPatientInfo != null && "1".equals(staffPatientInfo.getFREE_CONSULT())) {
                    //CONSULT_COUNT 每周咨询次数档位：0不限 1为1次 2为3次 3为5次
                    //getConsultCount 本周已发起的主动咨询次数
                    if ("0".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        // Tier "0" means no weekly limit, so the chat starts at once with no
                        // confirmation dialog.
                        handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyDoctor_UpdateYtxStaffAcct);/**发起会话*/
                    } else if ("1".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        // Tier "1" allows one consultation per week; a count of 0 shows the
                        // confirmation, and any higher count shows the limit toast.
                        if (result.getConsultCount() < 1) {
                            new DialogUtils.Builder(MyDoctorActivity.this)
                                    .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                    .setTitle("提示")
                                    .setcontextText("您本周还能向医生发起1次主动咨询,是否确认咨询?").StringNegative("取消")
                                    .StringPositive("发起咨询").dialogCanceled(false)
                                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                        @Override
                                        public void OnsureLinstener(String text) {
                                            // Only the positive button posts the chat-start
                                            // message; cancelling does nothing.
                                            handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyDoctor_UpdateYtxStaffAcct);/**发起会话*/
                                        }

                                        @Override
                                        public void OncancelLinstener(String text) {

                                        }
                                    }).build().show();
                        } else {
                            ToastUtil.showToast(mActivity, "非常抱歉，您本周的咨询次数已达到上限！");
                        }
                    } else if ("2".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        // Tier "2" allows three consultations per week. For example, a count of 1
                        // gives a dialog saying 3 - 1 = 2 remain, and a count of 3 gives the limit
                        // toast.
                        if (result.getConsultCount() < 3) {
                            new DialogUtils.Builder(MyDoctorActivity.this)
                                    .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                    .setTitle("提示")
                                    .setcontextText("您本周还能向医生发起" + (3 - result.getConsultCount()) + "次主动咨询,是否确认咨询?")
                                    .StringNegative("取消")
                                    .StringPositive("发起咨询")
                                    .dialogCanceled(false)
                                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                        @Override
                                        public void OnsureLinstener(String text) {
                                            handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyDoctor_UpdateYtxStaffAcct);/**发起会话*/
                                        }

                                        @Override
                                        public void OncancelLinstener(String text) {

                                        }
                                    }).build().show();
                        } else {
                            ToastUtil.showToast(mActivity, "非常抱歉，您本周的咨询次数已达到上限！");
                        }
                    } else if ("3".equals(staffPatientInfo.getCONSULT_COUNT())) {
                        // Tier "3" allows five consultations per week. For example, a count of 4
                        // leaves 1 remaining, and a count of 5 or more gives the toast.
                        if (result.getConsultCount() < 5) {
                            new DialogUtils.Builder(MyDoctorActivity.this)
                                    .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                    .setTitle("提示")
                                    .setcontextText("您本周还能向医生发起" + (5 - result.getConsultCount()) + "次主动咨询,是否确认咨询?").StringNegative("取消")
                                    .StringPositive("发起咨询")
                                    .dialogCanceled(false)
                                    .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                        @Override
                                        public void OnsureLinstener(String text) {
                                            handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyDoctor_UpdateYtxStaffAcct);/**发起会话*/
                                        }

                                        @Override
                                        public void OncancelLinstener(String text) {

                                        }
                                    }).build().show();
                        } else {
                            ToastUtil.showToast(mActivity, "非常抱歉，您本周的咨询次数已达到上限！");
                        }
                    }
                } else if (staffPatientInfo != null && !"1".equals(staffPatientInfo.getFREE_CONSULT())) {
                    new DialogUtils.Builder(MyDoctorActivity.this)
                            .setdialogEnum(DialogUtils.DialogEnum.PROMPT)
                            .setTitle("提示")
                            .setcontextText("非常抱歉,医生未开通咨询服务")
                            .dialogCanceled(false)
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String text) {

                                }

                                @Override
                                public void OncancelLinstener(String text) {

                                }
                            }).build().show();
                } else {
                    // Reached when staffPatientInfo is null, either because the relation call
                    // failed or because it returned no rows.
                    new DialogUtils.Builder(MyDoctorActivity.this)
                            .setdialogEnum(DialogUtils.DialogEnum.PROMPT)
                            .setTitle("提示")
                            .setcontextText("非常抱歉,您已不是该医生患者圈患者不能发起咨询")
                            .dialogCanceled(false)
                            .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                @Override
                                public void OnsureLinstener(String text) {

                                }

                                @Override
                                public void OncancelLinstener(String text) {

                                }
                            }).build().show();
                }
            }

            // Errors only close the loading dialog, with no message to the user.
            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * Routes the back and name-row clicks to onClick, and list row clicks to onItemClick.
     */
    private void InitListener() {
        mydoctorivback.setOnClickListener(this);
        mydoctorhzname.setOnClickListener(this);
        mydoctorlvlistview.setOnItemClickListener(this);
    }

    /**
     * Created during construction with the no-argument Handler, so it runs on the activity's main
     * thread, which makes it safe for the view updates below.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstDefault.HandlerMessage.MyDoctor_UpdateClinic:/**医生列表加载成功*/
                    CommonMethod.SystemOutLog("-----MyDoctor_UpdateClinic-----", null);
                    // A null or empty list shows the placeholder layout instead; the name row
                    // stays visible in both cases so another person can still be picked.
                    if (myDoclist != null && myDoclist.size() > 0) {
                        mydoctorlvlistview.setAdapter(adapter);
                        mydoctorlvlistview.setVisibility(View.VISIBLE);
                        mydoctorhzname.setVisibility(View.VISIBLE);
                        mydoctorrllistviewimglayout.setVisibility(View.GONE);
                    } else {
                        mydoctorlvlistview.setVisibility(View.GONE);
                        mydoctorhzname.setVisibility(View.VISIBLE);
                        mydoctorrllistviewimglayout.setVisibility(View.VISIBLE);
                    }
                    // Closes the dialog opened in InitData.
                    LoadingUtils.cancel();//取消弹出框
                    break;
                case ConstDefault.HandlerMessage.MyDoctor_UpdateYtxStaffAcct:/**发起会话*/
                    // The doctor comes from pos and the chat id from ytxstaffuserid; both must be
                    // set before this message is posted.
                    GetMyDocResult.MyDoc obj = myDoclist.get(pos);
                    userIdList = new ArrayList<>();
                    if (obj.getSTAFF_ICON() != null) {
                        // A non-null icon path is appended to the resource host; otherwise a fixed
                        // default staff image is used.
                        userIdList.add(new Friend(ytxstaffuserid, obj.getSTAFF_NAME() + "", "http://www.resource-host.example" + obj.getSTAFF_ICON()));
                    } else {
                        userIdList.add(new Friend(ytxstaffuserid, obj.getSTAFF_NAME() + "", "http://www.resource-host.example/ystresource/img/common_staffimg.png"));
                    }
                    // Opens a private chat with the single Friend just built, passing its id, name
                    // and image.
                    RongIMMange.startPrivateChat(MyDoctorActivity.this, userIdList.get(0).getUserid(), userIdList.get(0).getUsername(), userIdList.get(0).getUserimg(), null, "7");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates; view setup happens in afterCreate.
        super.onCreate(savedInstanceState);
    }

    /**
     * 1.请求方法:getMyDoc
     * 2.请求消息体:
     * {
     * "service":"clinicService",
     * "method": "getMyDoc",
     * "userId": "12", //搜索该用户启用使用的医生
     * "opUserId": "12"
     * }
     */
    public void UpdateClinic() {
        // userId is the picked person and opUserId is the logged-in user, so a related user's
        // doctors can be listed on their behalf.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "clinicService");
        map.put("method", "getMyDoc");
        map.put("userId", pvuserid); /*userId*/
        map.put("opUserId", UserUtil.get(mActivity).getUSER_ID()); /*opUserId*/
        getData(map, GetMyDocResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                getMyDocResult = (GetMyDocResult) successResult;
                // Only a result of "success" updates myDoclist; any other result closes the
                // loading dialog and toasts the server info when present.
                if (getMyDocResult != null && getMyDocResult.getResult().equals("success")) {
                    //请求成功
                    myDoclist = getMyDocResult.getDocs();//请求成功获取list显示等操作·
                    // The view changes are applied in the handler, which also closes the loading
                    // dialog.
                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyDoctor_UpdateClinic);
                } else {
                    LoadingUtils.cancel();
                    if (getMyDocResult.getInfo() != null) {
                        Toast.makeText(mActivity, getMyDocResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                LoadingUtils.cancel();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
            }
        });
    }


    /**
     * 获取分组下好友列表
     */
    public void getFriendList() {
        // Fetches the users related to the logged-in user and turns them into the picker's option
        // list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "userService");
        map.put("method", "getRelUser");
        map.put("userId", UserUtil.get(this).getUSER_ID());
        getData(map, FriendResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                FriendResult result = (FriendResult) successResult;
                // Only type 0 responses are used; any other type leaves the picker without
                // options.
                if (result.getType(mActivity) == 0) {
                    usersBeanList = result.getUsers();
                    listName = new ArrayList<>();
                    // Builds a "self" entry from the stored profile; the optional fields are
                    // copied only when they are non-null.
                    FriendResult.UsersBean usersBeans = new FriendResult.UsersBean();
                    if (UserUtil.get(mActivity).getNAME_CN() != null && !UserUtil.get(mActivity).getNAME_CN().equals("")) {
                        usersBeans.setNAME_CN(UserUtil.get(mActivity).getNAME_CN().toString());
                    } else {
                        usersBeans.setNAME_CN("本人");
                    }
                    usersBeans.setSEX(Integer.valueOf(UserUtil.get(mActivity).getSEX()));
                    if (UserUtil.get(mActivity).getID_CARD() != null) {
                        usersBeans.setID_CARD(UserUtil.get(mActivity).getID_CARD().toString());
                    }
                    if (UserUtil.get(mActivity).getMOBILE() != null) {
                        usersBeans.setMOBILE(UserUtil.get(mActivity).getMOBILE().toString());
                    }
                    if (UserUtil.get(mActivity).getHOME_ADDR() != null) {
                        usersBeans.setHOME_ADDR(UserUtil.get(mActivity).getHOME_ADDR().toString());
                    }
                    if (UserUtil.get(mActivity).getUSER_ID() != null) {
                        usersBeans.setUSER_ID(UserUtil.get(mActivity).getUSER_ID());
                    }
                    // The current user is inserted at index 0, so the picker's first option is
                    // always "self". listName is filled after the insert so its indices stay
                    // aligned with usersBeanList.
                    usersBeanList.add(0, usersBeans);
                    // Copies the names in list order. For example, related users A and B give
                    // [self, A, B], so picker index 1 maps to A in both lists.
                    for (int i = 0; i < usersBeanList.size(); i++) {
                        listName.add(usersBeanList.get(i).getNAME_CN());
                    }
                    pvOptions.setPicker(listName);
                }
            }

            // Failures are ignored, and the picker keeps whatever options it had.
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mydoctor_hz_name://联系人选择
                // Opens the person picker; its selection handler in InitData reloads the doctor
                // list.
                pvOptions.show();
                break;
            case R.id.mydoctor_iv_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * listview
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU and BACK are reported as handled. Only BACK finishes the screen, MENU is swallowed,
        // and other keys get the default handling.
        boolean processed = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                processed = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                finish();
                processed = true;
                break;
            default:
                processed = super.onKeyDown(keyCode, event);
                break;
            // 捕捉back键
        }
        return processed;
    }


    @Override
    public UserInfo getUserInfo(String userId) {
        // Linear search over userIdList, which holds only the doctor from the latest chat start.
        for (Friend i : userIdList) {
            if (i.getUserid().equals(userId)) {
                return new UserInfo(i.getUserid(), i.getUsername(), Uri.parse(i.getUserimg()));
            }
        }
        // No match is logged and null is returned to RongIM.
        CommonMethod.SystemOutLog("userid", userId);
        return null;
    }

    /**
     * 3.请求消息体：
     * {
     * "service": "consultService",
     * "method": "ryAcct",
     * "userId": ""//医生的user_id
     * }
     * <p>
     * 4.响应示例：
     * {
     * "userId":"885",//医生融云用户userId
     * "token":"<token>",
     * "result":"success",
     * "info":""
     * }
     *
     * @param postion 点击获取UserInfo
     */
    public void UpdateTokenId(final int postion) {
        // Requests the chat account of the doctor at postion. On success it fills ytxstaffuserid
        // and ytxstafftoken; nothing is posted to handler, so the chat still has to be started
        // separately.
        HashMap<String, Object> map = new HashMap<>();
        map.put("service", "consultService");
        map.put("method", "ryAcct");
        map.put("userId", myDoclist.get(postion).getSTAFF_USER_ID() + ""); /*userId*/

        getData(map, YtxstaffacctResult.class, new onNetworkObjListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                YtxstaffacctResult result = (YtxstaffacctResult) successResult;
                if (result != null) {
                    ytxstaffacctresult = result.getResult() + "";
                    if (ytxstaffacctresult.equals("success")) {
                        //请求成功-->
                        CommonMethod.SystemOutLog("ytxstaffacctresult", ytxstaffacctresult);
                        ytxstaffuserid = result.getUserId() + "";/*医生融云用户userId*/
                        CommonMethod.SystemOutLog("ytxstaffuserid", ytxstaffuserid);
                        ytxstafftoken = result.getToken() + "";
                        CommonMethod.SystemOutLog("ytxstafftoken", ytxstafftoken);
                    } else {
                        // A JSON null may come through as the JSONObject.NULL sentinel, so both it
                        // and a Java null are excluded before storing the info.
                        if (result.getInfo() != null && result.getInfo() != JSONObject.NULL) {
                            ytxstaffacctinfo = result.getInfo() + "";
                            CommonMethod.SystemOutLog("ytxstaffacctinfo", ytxstaffacctinfo);
                        }
                    }
                } else {
                    if (result.getInfo() != null) {
                        Toast.makeText(mActivity, result.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Errors are ignored, so the chat fields keep their values from any earlier successful
            // call.
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onError() {
            }
        });

    }


}
