/*
 * Drives the authentication screen for the AuthenticationMainActivity it is given: it handles
 * clicks and key presses, sends requests and shows their results through that activity's views. A
 * submit click fills in the nation when the screen's type is "1" and otherwise checks the form and
 * validates the bank card. A successful result from either path starts a user info query, and a
 * successful query saves the returned user and arms the prompt to close the screen. Each server
 * callback first writes its result and info into the m_… fields and then posts a message code. The
 * one handler reads those fields and updates the views. The verification text's tag, "FS" or
 * "WAIT", tells whether an SMS may be requested and gates a 60-second countdown.
 */
package com.garvevo.Regionalization.authentication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.authentication.bean.UpdateUserInfoResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.UserInfoBean;
import com.garvevo.bean.result.BaseResult;
import com.garvevo.config.CommonMethod;
import com.garvevo.config.ConstDefault;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UserUtil;
import com.garvevo.utils.ValUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * A plain helper rather than an Activity: every view, Toast, finish and network call goes through
 * m_context, mostly through its m_initactivity view holder.
 */
public class EventActivity {

    /**
     * m_context:上下文
     */
    public AuthenticationMainActivity m_context = null;

    /**
     * 发送验证码接口
     */
    public String m_inputSmsResult = null;
    /**
     * Set only when a send fails and carries info, and never cleared, so a later failure without
     * info toasts the earlier message again.
     */
    public String m_inputSmsInfo = null;

    /**
     * 验证回现接口
     */
    public String m_valiBackCardResult = null;
    /**
     * Shared by the nation fill and the bank card check; like the other info fields it keeps its
     * last value between requests.
     */
    public String m_valiBackCardInfo = null;

    /**
     * 更新用户信息
     */
    public String m_updateResult = null;
    public String m_updateInfo = null;
    /**
     * Holds the user returned by the last successful query; the handler stores it through UserUtil
     * after clearing the stored user.
     */
    public UserInfoBean m_updateUserInfo = null;

    /**
     * dictiontext:选择的民族
     * dictionkey:选择的民族编码
     */
    public String dictiontext = "";
    /**
     * Nothing in this class assigns these two; fillNationInfo requires dictionkey to be non-empty,
     * SubmitAuthentication requires dictiontext to be non-empty, and both values are sent with
     * each request.
     */
    public String dictionkey = "";

    /**
     * isok:判断是否添加成功,是则返回到主界面,否则不返回
     */
    public boolean isok = false;

    /**
     * Only keeps the activity reference; the handler field is built during this construction, so
     * it binds to the constructing thread's looper.
     */
    public EventActivity( AuthenticationMainActivity context ) {
        m_context = context;
    }

    /*********************************************************************
     * 函数名称： onClick
     * 功能说明： 点击事件监听
     * 参数说明： view
     *********************************************************************/
    public void onClick( View view ) {
        int id = view.getId();
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch ( id ) {
            case R.id.authenticationmain_iv_back://返回
                m_context.finish();
                break;
            case R.id.authenticationmain_iv_authenticatelayout://提交按钮
                CommonMethod.SystemOutLog( "-----提交-----" , null );
                // The null check comes first, so a missing type falls through to the full
                // real-name submission.
                if ( null != m_context.m_initactivity.type && m_context.m_initactivity.type.equals( "1" ) ) {//民族选择
                    fillNationInfo();
                } else {//实名认证验证
                    SubmitAuthentication();
                }
                break;
            case R.id.authenticationmain_et_mz://选择民族
                CommonMethod.SystemOutLog( "-----选择民族-----" , null );
                // Only shows the nation picker; initView hides it again and copies dictiontext
                // into the nation field.
                m_context.m_initactivity.smrz_ll_layout.setVisibility( View.VISIBLE );
                break;
            case R.id.authenticationmain_tv_verificationtxt://获取验证码
                CommonMethod.SystemOutLog( "-----获取验证码-----" , null );
                // The mobile number is read from the view holder and checked for empty and then
                // for format before the tag or the timer is touched, so a bad number never starts
                // a countdown.
                final String mobile = m_context.m_initactivity.m_mobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(m_context,"请输入您的手机号码!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ValUtil.isMobile(mobile)){
                    Toast.makeText(m_context,"手机号码输入有误!",Toast.LENGTH_SHORT).show();
                    return;
                }

                EditText mMobile = (EditText)m_context.findViewById(R.id.authenticationmain_et_mobile);



                final TextView verification = (TextView)m_context.findViewById(R.id.authenticationmain_tv_verificationtxt);
                // 获取控件tag
                String stag = verification.getTag().toString();
                if ( "FS".equalsIgnoreCase( stag ) ) {
                    verification.setTextColor( Color.rgb( 255 , 255 , 255 ) );
                    verification.setTag( "WAIT" );
                    // The countdown is started before the request and nothing here stops it, so it
                    // runs its full length even when sending fails.
                    final Timer timer = new Timer();
                    timer.schedule( new TimerTask() {
                        // Example: the first tick after one second sets num to 59 and shows 59
                        // seconds; the sixtieth tick brings num to 0, cancels the timer and posts
                        // code 1, which restores the button.
                        int num = 60;

                        @Override
                        public void run() {
                            // Once the activity is finishing the timer cancels itself, so no
                            // further ticks are posted to a closing screen.
                            if ( m_context.isFinishing() ) {
                                timer.cancel();
                                return;
                            }
                            num--;
                            // A fresh Message is built each tick because the handler reads the
                            // count from its Bundle under the key "num".
                            Message msg = new Message();
                            Bundle data = new Bundle();
                            data.putInt( "num" , num );
                            msg.setData( data );
                            msg.what = 0;
                            if ( num <= 0 ) {// 如果计时器循环60次，取消计时器
                                timer.cancel();
                                handler.sendEmptyMessage( 1 );

                            } else {// 不然每一秒更新一下发送验证码TextView状态
                                handler.sendMessage( msg );

                            }
                        }
                    } , 1000 , 1000 );

                    // The send runs on its own thread, and the result message is posted from that
                    // same thread after the call returns.
                    new Thread() {

                        @Override
                        public void run() {
                            UpdateSmsBindBankCard( mobile );
                            // AuthenticationMain_UpdateSmsBindBankCard is sent once UpdateSmsBindBankCard returns. The handler then
                            // shows m_inputSmsInfo only when the result is missing or not
                            // "success".
                            handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateSmsBindBankCard );
                        }
                    }.start();

                }
                break;
            case R.id.smrz_ts_tv_layout://提示弹窗，确认按钮
                // The confirm button always hides the prompt; it closes the screen only after a
                // successful save has set isok.
                m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.GONE);
                //关闭添加界面
                if ( isok ) {
                    m_context.setResult( Activity.RESULT_OK );
                    m_context.finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shows the chosen nation name and hides the picker; no caller appears in this class.
     */
    public void initView(){
        //民族选择
        m_context.m_initactivity.m_mz.setText( dictiontext );
        m_context.m_initactivity.smrz_ll_layout.setVisibility(View.GONE);
    }

    /*********************************************************************
     * 函数名称： onKeyDown
     * 功能说明： 按键监听
     * 参数说明： keyCode 按键的code
     * event 按键事件
     * return 是否 处理了事件
     *********************************************************************/
    public boolean onKeyDown( int keyCode , KeyEvent event ) {
        // Returns true for the menu and back keys; other keys reach the default handling. Back closes the screen
        // directly.
        boolean flg = true;
        switch ( keyCode ) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:// 返回

                m_context.finish();
                break;
            default:
                return false;
        }
        return flg;
    }

    @SuppressLint( {
            "HandlerLeak" ,
            "CutPasteId"
    } )
    private Handler handler = new Handler() {
        public void handleMessage( android.os.Message msg ) {
            super.handleMessage( msg );
            // Message codes: 0 is a countdown tick, 1 ends the countdown, AuthenticationMain_UpdateSmsBindBankCard follows the SMS
            // request, AuthenticationMain_UpdateValiBankCard follows bank card or nation submission, and AuthenticationMain_UpdateAmsUser follows the user info
            // query.
            switch ( msg.what ) {
                case 0: {
                    final TextView mVerification = (TextView)m_context.findViewById(R.id.authenticationmain_tv_verificationtxt);
                    Bundle data = msg.getData();
                    int num = data.getInt( "num" );
                    // For num 59 the label reads "已发送(59秒)"; the view is looked up again by id on
                    // every tick.
                    mVerification.setText( "已发送(" + num + "秒)" );
                    break;
                }

                case 1: {
                    final TextView mVerification = (TextView)m_context.findViewById(R.id.authenticationmain_tv_verificationtxt);
                    mVerification.setTextColor( Color.rgb( 255 , 255 , 255 ) );
                    // Restoring the "FS" tag is what lets onClick start a new countdown and a new
                    // SMS request.
                    mVerification.setTag( "FS" );
                    mVerification.setText( "获取验证码" );
                    break;
                }
                case ConstDefault.HandlerMessage.AuthenticationMain_UpdateSmsBindBankCard:
                    // 发送短信
                    if ((null == m_inputSmsResult) || !m_inputSmsResult.equals("success")) {
                        if (null != m_inputSmsInfo) {
                            Toast.makeText(m_context,m_inputSmsInfo,Toast.LENGTH_SHORT).show();
                        }
                    }
                    LoadingUtils.cancel();
                    break;
                // fillNationInfo also reports through AuthenticationMain_UpdateValiBankCard and the m_valiBackCard fields, so a
                // successful nation fill goes on to UpdateAmsUser just like a bank card check.
                case ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard:
                    //验证成功则更新用户信息，否则显示错误提示
                    if (m_valiBackCardResult != null && m_valiBackCardResult.equals("success")) {
                        new Thread() {
                            @Override
                            public void run() {
                                UpdateAmsUser();
                            }
                        }.start();
                    }else {
                        // A failure that carries no info leaves the prompt hidden, so the user
                        // sees no message.
                        if (m_valiBackCardInfo != null){
                            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
                            m_context.m_initactivity.smrz_ts_tv_text.setText(m_valiBackCardInfo);
                        }
                    }
                    LoadingUtils.cancel();
                    break;
                case ConstDefault.HandlerMessage.AuthenticationMain_UpdateAmsUser:
                    CommonMethod.SystemOutLog( "-----AuthenticationMain_UpdateAmsUser-----" , null );
                    // A success whose user info is null shows no prompt and leaves isok false.
                    if (m_updateResult != null && m_updateResult.equals("success")) {
                        if (m_updateUserInfo != null) {
                            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
                            if (m_context.m_initactivity.type !=null && m_context.m_initactivity.type.equals("1")){
                                m_context.m_initactivity.smrz_ts_tv_text.setText(R.string.authenticationmain_tsyes2);
                            }else {
                                m_context.m_initactivity.smrz_ts_tv_text.setText(R.string.authenticationmain_tsyes);
                            }
                            // Clearing first and then saving replaces the stored user outright
                            // instead of merging the two.
                            UserUtil.clear( m_context );
                            // The password in the server's user info is not kept on the device.
                            m_updateUserInfo.setLOGON_PWD( null );
                            UserUtil.save( m_context , m_updateUserInfo );
                            // isok is set only on this path. It makes the prompt's confirm button
                            // close the screen with RESULT_OK.
                            isok =true;
                        }
                    } else {
                        // The prompt shows a fixed string resource; m_updateInfo only decides
                        // whether the prompt appears, and its text is not displayed.
                        if (m_updateInfo != null) {
                            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
                            m_context.m_initactivity.smrz_ts_tv_text.setText(R.string.authenticationmain_tsno);
                        }
                    }
                    LoadingUtils.cancel();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 填充民族接口
     * nationCode
     * nationName
     */
    private void fillNationInfo() {
        // With no nation code chosen the user only gets a toast, and no request or loading dialog
        // is started.
        if (TextUtils.isEmpty(dictionkey)) {
            Toast.makeText(m_context,"请选择你的民族！",Toast.LENGTH_SHORT).show();
        }else {
            // The loading dialog opened here is cancelled by every callback below.
            LoadingUtils.show(m_context);
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put( "service" , "aurzService" );
            param.put( "method" , "fillNationInfo" );
            // UserUtil must already hold a logged-in user, since its USER_ID is read directly.
            param.put( "userId" , UserUtil.get( m_context ).getUSER_ID() );
            param.put( "nationCode" , dictionkey );
            param.put( "nationName" , dictiontext );
            //民族选择
            m_context.getData( param , BaseResult.class , new BaseActivity.onNetworkObjListener() {
                @Override
                public void onSuccess(BaseResult successResult) {
                    BaseResult dxfoResult = successResult;
                    m_valiBackCardResult = dxfoResult.getResult();
                    // getResult() must be non-null here, because equals is called on it directly.
                    if ( m_valiBackCardResult.equals( "success" ) ) {
                        // 返回数据成功
                        CommonMethod.SystemOutLog( "m_valiBackCardResult" , m_valiBackCardResult );
                    } else {
                        // Both Java null and JSONObject.NULL, the marker org.json uses for a JSON
                        // null, are skipped, so the info never becomes the text "null"; any other
                        // value is turned into text by appending "".
                        if ( null != dxfoResult.getInfo() && dxfoResult.getInfo() != JSONObject.NULL ) {
                            m_valiBackCardInfo = dxfoResult.getInfo() + "";
                            CommonMethod.SystemOutLog( "m_valiBackCardInfo" , m_valiBackCardInfo );
                        }
                    }
                    // The loading dialog is cancelled both here and in the AuthenticationMain_UpdateValiBankCard handler. Both
                    // error callbacks also send AuthenticationMain_UpdateValiBankCard so the handler always runs.
                    handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard );
                    LoadingUtils.cancel();
                }

                @Override
                public void onError(Throwable e) {
                    handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard );
                    LoadingUtils.cancel();
                }

                @Override
                public void onError() {
                    handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard );
                    LoadingUtils.cancel();
                }
            } );
        }
    }

    /**
     * 验证银行卡，提交实名认证
     */
    private void SubmitAuthentication() {
        // Each required field is checked in order and the first one missing stops the submit. An
        // empty field shows the prompt layout asking for complete information; a bad ID number or
        // a bad mobile number sets its own message.
        final String realnamestr = m_context.m_initactivity.m_realName.getText().toString().trim();
        // Example: a filled name with an empty ID number stops at the second check and shows the
        // prompt asking for complete information, so the bank number is never read.
        if (TextUtils.isEmpty(realnamestr)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请完整填写认证信息");
            return;
        }

        final String idcardstr = m_context.m_initactivity.m_idCard.getText().toString().trim();
        if (TextUtils.isEmpty(idcardstr)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请完整填写认证信息");
            return;
        }
        // The ID number format is checked only after it proves non-empty, so empty and malformed
        // input get different messages.
        if (!ValUtil.isIdCard(idcardstr)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请输入正确的身份证号！");
            return;
        }

        final String banknumstr = m_context.m_initactivity.m_bankNum.getText().toString().trim();
        if (TextUtils.isEmpty(banknumstr)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请完整填写认证信息");
            return;
        }

        // The nation is checked through its display name, dictiontext, and not through dictionkey.
        if (TextUtils.isEmpty(dictiontext)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请完整填写认证信息");
            return;
        }

        final String mobilestr = m_context.m_initactivity.m_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobilestr)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请完整填写认证信息");
            return;
        }
        if (!ValUtil.isMobile(mobilestr)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请输入正确的手机号码！");
            return;
        }

        final String verificationstr = m_context.m_initactivity.m_verification.getText().toString().trim();
        if (TextUtils.isEmpty(verificationstr)) {
            m_context.m_initactivity.smrz_ts_ll_layout.setVisibility(View.VISIBLE);
            m_context.m_initactivity.smrz_ts_tv_text.setText("请完整填写认证信息");
            return;
        }

        // The request is started off the calling thread. Its reply arrives through message AuthenticationMain_UpdateValiBankCard.
        new Thread() {

            @Override
            public void run() {
                UpdateValiBankCard( realnamestr , idcardstr , banknumstr , mobilestr , verificationstr );
            }
        }.start();

    }

    /**
     * 发送短信
     *
     * @param mobile
     */
    public void UpdateSmsBindBankCard( String mobile ) {
        // Runs on the worker thread started from onClick; the listener only records the result and
        // info, and onClick's thread posts the message afterwards.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put( "service" , "aurzService" );
        param.put( "method" , "sendSmsBindBankCard" );
        param.put( "mobile" , mobile );
        // msgType is always sent as "1" from this method.
        param.put( "msgType" , "1" );
        m_context.getDataauthen( param , BaseResult.class , new BaseActivity.onNetworkauthenListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                BaseResult dxfoResult = successResult;
                m_inputSmsResult = dxfoResult.getResult();
                // As in the other callbacks, a null result would throw here, because equals is
                // called on it directly.
                if ( m_inputSmsResult.equals( "success" ) ) {
                    // 返回数据成功
                    CommonMethod.SystemOutLog( "m_inputSmsResult" , m_inputSmsResult );
                } else {
                    if ( null != dxfoResult.getInfo() && dxfoResult.getInfo() != JSONObject.NULL ) {
                        m_inputSmsInfo = dxfoResult.getInfo() + "";
                        CommonMethod.SystemOutLog( "m_inputSmsInfo" , m_inputSmsInfo );
                    }
                }
            }

            // Both bare error callbacks leave the SMS fields untouched, so the handler's output
            // depends on what earlier calls left in them.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onError(BaseResult successResult) {
                // There is no null check on this path; a null info becomes the text "null" through
                // the string concatenation.
                m_inputSmsInfo = successResult.getInfo() + "";
                CommonMethod.SystemOutLog( "m_inputSmsInfo" , m_inputSmsInfo );
            }

            @Override
            public void onError() {

            }
        } );
    }

    /**
     * 验证银行卡
     *
     * @param realname
     * @param idcard
     * @param banknum
     * @param mobile
     * @param code
     */
    public void UpdateValiBankCard( String realname , String idcard , String banknum , String mobile , String code ) {
        // The nation code and name go along with the card data, so an empty dictionkey is sent as
        // an empty string; multiply is always "Y".
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put( "service" , "aurzService" );
        param.put( "method" , "valiBankCard" );
        param.put( "userName" , realname );
        param.put( "idCard" , idcard );
        param.put( "bankcard" , banknum );
        param.put( "mobile" , mobile );
        param.put( "code" , code );
        param.put( "userId" , UserUtil.get( m_context ).getUSER_ID() );
        param.put( "multiply" , "Y" );
        //民族
        param.put( "nationCode" , dictionkey );
        param.put( "nationName" , dictiontext );
        // Every one of the four callbacks posts AuthenticationMain_UpdateValiBankCard, so the
        // handler runs on success, on a failed result and on network errors alike.
        m_context.getDataauthen( param , BaseResult.class , new BaseActivity.onNetworkauthenListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                BaseResult dxfoResult = successResult;
                m_valiBackCardResult = dxfoResult.getResult();
                if ( m_valiBackCardResult.equals( "success" ) ) {
                    // 返回数据成功
                    CommonMethod.SystemOutLog( "m_valiBackCardResult" , m_valiBackCardResult );
                } else {
                    if ( null != dxfoResult.getInfo() && dxfoResult.getInfo() != JSONObject.NULL ) {
                        m_valiBackCardInfo = dxfoResult.getInfo() + "";
                        CommonMethod.SystemOutLog( "m_valiBackCardInfo" , m_valiBackCardInfo );
                    }
                }
                // The fields are written before the message is posted, so the handler sees this
                // call's values.
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard );
            }

            @Override
            public void onError(Throwable e) {
                // A network error changes no field, so the handler decides from whatever the
                // previous call left.
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard );
            }

            // A failed reply records its info but leaves m_valiBackCardResult unchanged. The AuthenticationMain_UpdateValiBankCard
            // handler therefore shows the error prompt unless an earlier call left "success"
            // there.
            @Override
            public void onError(BaseResult successResult) {
                // 返回数据失败
                m_valiBackCardInfo = successResult.getInfo() + "";
                CommonMethod.SystemOutLog( "m_valiBackCardInfo" , m_valiBackCardInfo );
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard );
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateValiBankCard );
            }
        } );
    }

    /**
     * 查询用户信息
     */
    public void UpdateAmsUser() {
        // Queries the server for the current user through userService checkUserOn, using the
        // stored USER_ID.
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put( "service" , "userService" );
        param.put( "method" , "checkUserOn" );
        param.put( "userId" , UserUtil.get( m_context ).getUSER_ID() );

        // UpdateUserInfoResult is passed as the result class, and the cast below relies on
        // getDataauthen delivering an instance of it.
        m_context.getDataauthen( param , UpdateUserInfoResult.class , new BaseActivity.onNetworkauthenListener() {
            @Override
            public void onSuccess(BaseResult successResult) {
                // The dialog is cancelled here before any parsing, and the handler cancels it
                // again.
                LoadingUtils.cancel();
                UpdateUserInfoResult getUserInfoResult = (UpdateUserInfoResult)successResult;
                m_updateResult = getUserInfoResult.getResult();
                if ( null != m_updateResult && m_updateResult.equals( "success" ) ) {
                    // Only a non-null user info replaces m_updateUserInfo; otherwise the earlier
                    // value stays, and the handler will save it if it is non-null.
                    if ( null != getUserInfoResult.getUserInfo() ) {
                        if ( null != m_updateUserInfo ) {
                            m_updateUserInfo = null;
                            m_updateUserInfo = new UserInfoBean();
                        }
                        // Whatever the branch above did, the field ends up holding the bean from
                        // the reply.
                        m_updateUserInfo = getUserInfoResult.getUserInfo();
                    }
                } else {
                    // An empty or null info is not recorded, and the handler then shows no prompt
                    // for the failure.
                    if ( !TextUtils.isEmpty( getUserInfoResult.getInfo() ) ) {
                        m_updateInfo = getUserInfoResult.getInfo() + "";
                        CommonMethod.SystemOutLog( "m_updateInfo" , m_updateInfo );

                    }
                }
                // AuthenticationMain_UpdateAmsUser is sent on success and on a failed result. The handler uses
                // m_updateUserInfo only when the result is "success".
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateAmsUser );
            }

            @Override
            public void onError(Throwable e) {
                LoadingUtils.cancel();
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateAmsUser );
            }

            @Override
            public void onError(BaseResult successResult) {
                // This error path sends AuthenticationMain_UpdateAmsUser without cancelling the loading dialog here. The AuthenticationMain_UpdateAmsUser
                // handler cancels it.
                m_updateInfo = successResult.getInfo() + "";
                CommonMethod.SystemOutLog( "m_updateInfo" , m_updateInfo );
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateAmsUser );
            }

            @Override
            public void onError() {
                // A bare error changes no field, so a "success" left in m_updateResult by an
                // earlier query would still drive the handler's success branch.
                LoadingUtils.cancel();
                handler.sendEmptyMessage( ConstDefault.HandlerMessage.AuthenticationMain_UpdateAmsUser );
            }
        } );
    }

}
