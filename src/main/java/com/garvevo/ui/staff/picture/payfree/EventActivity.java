/*
 * Handles the free picture-consultation screen: back, the agreement link, and a confirm that
 * places an order and then requests a pay URL, both with pay way "free". Confirm needs the
 * agreement checkbox ticked; it greys the button, clears isclick and runs AddMcDz on a worker
 * thread, which then posts PictureFree_UpdateAddMcDz to handler. On success the handler starts a
 * second thread running AddPayUrl with the order's uuid, pay number and price, which posts
 * PictureFree_FreePayUrl. Success there hands the staff record to the success screen and closes
 * this one. Each failure restores isclick and the blue button and toasts the server's info text,
 * and the worker threads write the result fields before sending each message.
 */
package com.garvevo.ui.staff.picture.payfree;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.staff.agreement.YstAgreementActivity;
import com.garvevo.ui.staff.picture.success.PictureSuccessActivity;
import com.garvevo.webservice.RegAction;
import com.garvevo.ui.common.value.ConstDefault;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 事件管理类
 * 
 */
public class EventActivity {

    /**
     * Owning screen; it supplies the views, the loading dialog and, through m_initactivity, the
     * staff record.
     */
    public PicturePayFreeActivity m_context = null;

    /**
     * Sent as payWayCode with both the order request and the pay-URL request.
     */
    public String payway = "free";                  //默认是免费

    /**
     * One-shot guard for confirm: it stays false from the tap until a failure message sets it
     * back; on full success the screen closes instead.
     */
    public boolean isclick = true;

    /**
     * The payurl* fields are written by AddPayUrl on a worker thread; a reply other than success
     * sets payurlinfo, which the handler shows.
     */
    public String payurlresult = null; // 请求url返回的结果
    public String payurlinfo = null; // 请求url失败
    public String payurlurl = null; // 请求的url地址

    /**
     * Set to null at the start of each order request, then to the reply's result text; the handler
     * proceeds only on "success".
     */
    public String addmcresult = null; // 请求返回的结果
    public String addmcinfo = null; // 请求返回失败
    /**
     * addmcpaynum, addmcpayprice and addmcuuid become payNum, amount and transSrc of the pay-URL
     * request.
     */
    public String addmcpaynum = null; // 流水号
    public String addmcpayprice = null; // 支付金额
    public String addmcuuid = null; // 预约的uuid

    public EventActivity(PicturePayFreeActivity context)
    {
        this.m_context = context;
    }

    /**
     * 监听事件
     */
    public void onClick(View v)
    {
        // Cases match the ids registered by the payfree InitActivity; other ids do nothing.
        switch (v.getId())
        {
            // 退出
            case R.id.picturepayfree_iv_back:
                m_context.finish();
                break;

            // 确认支付
            case R.id.picturepayfree_rl_gopaylayout:
                CommonMethod.SystemOutLog("-----确认支付-----", null);
                CheckBox protocol = (CheckBox) m_context.findViewById(R.id.userregistration_cb_protocol);
                // Nothing is sent unless the agreement checkbox on this layout is ticked.
                if (protocol.isChecked() == false)
                {
                    Toast.makeText(m_context, "请您先阅读并同意医事通医生咨询服务协议！", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (isclick)
                    {
                        isclick = false;
                        // Grey marks the button as busy while isclick is false; the failure
                        // branches restore the blue.
                        m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(0x7b, 0x7b, 0x7b));

                        // The network call runs off the UI thread. Its outcome reaches handler as
                        // message PictureFree_UpdateAddMcDz.
                        new Thread()
                        {
                            public void run()
                            {
                                // 首先，下订单
                                AddMcDz(payway);

                                // Sent only after AddMcDz returns, so the handler sees the addmc*
                                // fields already written.
                                handler.sendEmptyMessage(ConstDefault.HandlerMessage.PictureFree_UpdateAddMcDz);
                            };
                        }.start();
                    }
                }
                break;

            // 支付协议
            case R.id.picturepayfree_tv_protocolcontent:
                CommonMethod.SystemOutLog("-----支付协议-----", null);
                m_context.go(YstAgreementActivity.class);
                break;
        }
    }

    /**
     * 监听系统中的事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flage = true;
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                flage = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                m_context.finish();
                flage = true;
                break;
            default:
                return false;
        }
        return flage;
    }

    /**
     * 设置handler
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler()
                           {
                               // Built with the no-argument constructor as a field, so it runs on
                               // the looper of the thread that creates this EventActivity; the UI
                               // updates happen here and not on the worker threads.
                               @Override
                               public void handleMessage(Message msg)
                               {
                                   // 根据不同的消息类型进行相应的处理
                                   switch (msg.what)
                                   {
                                       // PictureFree_UpdateAddMcDz
                                       case ConstDefault.HandlerMessage.PictureFree_UpdateAddMcDz:
                                           CommonMethod.SystemOutLog("-----PictureFree_UpdateAddMcDz-----", null);
                                           // Only the exact text "success" continues to the
                                           // pay-URL step; null, from a missing or unparsable
                                           // reply, takes the failure branch.
                                           if (addmcresult != null && addmcresult.equals("success"))
                                           {
                                               new Thread()
                                               {
                                                   public void run()
                                                   {
                                                       // Runs on a second worker thread; its arguments are
                                                       // the fields AddMcDz stored on success.
                                                       AddPayUrl(payway, addmcuuid, addmcpaynum, addmcpayprice);
                                                       
                                                       handler.sendEmptyMessage(ConstDefault.HandlerMessage.PictureFree_FreePayUrl);
                                                   };
                                               }.start();
                                           }
                                           else
                                           {
                                               // Failure re-enables confirm for another attempt and
                                               // shows the info text from the latest failed reply
                                               // that carried one.
                                               isclick = true;
                                               m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(0x35, 0x8a, 0xe4));
                                               Toast.makeText(m_context, addmcinfo, Toast.LENGTH_SHORT).show();

                                               // The loading dialog is closed only if it is
                                               // showing; on the success path it stays open until
                                               // the second message.
                                               if (m_context.m_dataloading.isShowing())
                                               {
                                                   m_context.m_dataloading.dismiss();
                                               }
                                           }
                                           break;
                                        
                                        // 获取支付url的结果
                                        case ConstDefault.HandlerMessage.PictureFree_FreePayUrl:
                                            if(payurlresult != null && payurlresult.equals("success"))
                                            {
                                                //跳转到成功页
                                                com.garvevo.ui.staff.picture.success.InitActivity.m_staff = m_context.m_initactivity.m_staff;
                                                // The static m_staff on the success screen's
                                                // InitActivity is set before go so that screen can
                                                // read it; finish then removes this screen.
                                                m_context.go(PictureSuccessActivity.class);
                                                m_context.finish();
                                            }
                                            else
                                            {
                                                isclick = true;
                                                m_context.m_initactivity.m_gopay.setBackgroundColor(Color.rgb(0x35, 0x8a, 0xe4));
                                                Toast.makeText(m_context, payurlinfo, Toast.LENGTH_SHORT).show();
                                            }
                                            // Runs for both outcomes of the pay-URL step.
                                            if(m_context.m_dataloading.isShowing())
                                            {
                                                m_context.m_dataloading.dismiss();
                                            }
                                            break;
                                        
                                        default:
                                            break;
                                   }
                               }
                           };

    /**
     * 添加订单
     */
    public void AddMcDz(String payway)
    {
        // 1、创建Map集合，并加入固定的参数
        Map<String, Object> map = new HashMap<>();
        // service and method select the order operation of the RegAction call.
        map.put("service", "dzService");
        map.put("method", "order");

        // Product and staff ids come from the staff record; concatenation with "" turns a missing
        // key into the text "null".
        map.put("productId", m_context.m_initactivity.m_staff.opt("PRODUCT_ID_2") + "");
        CommonMethod.SystemOutLog("productId", m_context.m_initactivity.m_staff.opt("PRODUCT_ID_2") + "");
        // Needs a logged-in user: USER_ID is cast to Integer and sent as text, and MOBILE is cast
        // to String.
        map.put("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
        CommonMethod.SystemOutLog("userId", String.valueOf((Integer) ApplicationConfig.loginUser.get("USER_ID")));
        map.put("regWayCode", "YSTADR");
        map.put("staffId", m_context.m_initactivity.m_staff.opt("STAFF_ID") + "");
        CommonMethod.SystemOutLog("staffId", m_context.m_initactivity.m_staff.opt("STAFF_ID") + "");
        map.put("mobile", (String) ApplicationConfig.loginUser.get("MOBILE"));
        CommonMethod.SystemOutLog("mobile", (String) ApplicationConfig.loginUser.get("MOBILE"));
        // startTime is the device's current local time in the pattern yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        map.put("startTime", sdf.format(new Date()));
        CommonMethod.SystemOutLog("startTime", sdf.format(new Date()));
        // srcId is sent only when the payfree InitActivity's static m_srcid is set.
        if (InitActivity.m_srcid != null)
        {
            map.put("srcId", InitActivity.m_srcid);
            CommonMethod.SystemOutLog("srcId", InitActivity.m_srcid);
        }
        // The order always asks for one use, independent of InitActivity.times.
        map.put("times", 1 + "");
        map.put("payWayCode", payway);

        // Cleared first so that a null or unparsable reply leaves it null and the handler reports
        // failure.
        addmcresult = null;
        String resultMap = RegAction.callMethod(map);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        try
        {
            // A null response leaves the other addmc* fields with the value from any earlier attempt.
            if (resultMap != null)
            {
                JSONObject json = new JSONObject(resultMap);
                // On "success" the pay number, price and uuid are kept as text; otherwise only
                // info is kept.
                addmcresult = (String) json.opt("result");
                if (addmcresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("addmcresult", addmcresult);
                    addmcpaynum = json.opt("payNum") + "";
                    CommonMethod.SystemOutLog("addmcpaynum", addmcpaynum);
                    addmcpayprice = json.opt("price") + "";
                    CommonMethod.SystemOutLog("addmcpayprice", addmcpayprice);
                    addmcuuid = json.opt("uuid") + "";
                    CommonMethod.SystemOutLog("addmcuuid", addmcuuid);
                }
                else
                {
                    addmcinfo = (String) json.opt("info");
                    CommonMethod.SystemOutLog("addmcinfo", addmcinfo);
                }
            }
        }
        catch (JSONException e)
        {
            // A reply that is not valid JSON is only logged; addmcresult then stays null.
            e.printStackTrace();
        }
    }

    /**
     * 获取支付url
     * 
     * @param payway
     * @param transsrc
     * @param paynumber
     * @param amount
     */
    public void AddPayUrl(String payway, String transsrc, String paynumber, String amount)
    {
        // 1、创建Map集合，并加入固定的参数
        Map<String, Object> map = new HashMap<>();
        // service and method select the pay-URL operation.
        map.put("service", "payService");
        map.put("method", "payUrl");
        // 2、加入传递的参数
        map.put("payWayCode", payway);
        // transSrcType DZ, with transSrc set to the order uuid, names the order created by AddMcDz
        // as the payment source.
        map.put("transSrcType", "DZ");
        map.put("transSrc", transsrc);
        map.put("payNum", paynumber);
        map.put("amount", amount);
        // subject and body carry the same fixed consultation-fee text.
        map.put("subject", "图文咨询费");
        map.put("body", "图文咨询费");
        // 3、调用webService请求数据
        String resultMap = RegAction.callMethod(map);
        CommonMethod.SystemOutLog("resultMap", resultMap);
        try
        {
            // A null reply leaves payurlresult, payurlurl and payurlinfo as they were.
            if (resultMap != null)
            {
                JSONObject json = new JSONObject(resultMap);
                payurlresult = (String) json.opt("result");
                if (payurlresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("payurlresult", payurlresult);
                    // On success only the URL is kept; the handler itself moves on to the success
                    // screen.
                    payurlurl = (String) json.opt("url");
                    CommonMethod.SystemOutLog("payurlurl", payurlurl);
                }
                else
                {
                    // info is stringified, so a missing key gives the text "null".
                    payurlinfo = json.opt("info") + "";
                    CommonMethod.SystemOutLog("payurlinfo", payurlinfo);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
