/*
 * Handles taps and key presses for OrgInfoMainActivity, which forwards its onClick and onKeyDown
 * calls here. It reads the shared org record and concern flag through m_context.m_initactivity.
 * Each tap case starts another screen with an Intent, toggles the evaluation popup through
 * LayoutShowOrHide, or asks InitActivity to add or remove the concern. Concern, card recharge,
 * queue call and report query check UserUtil.check first and send a signed-out user to
 * LoginMianActivity. Every handler dereferences m_initactivity, so events must come after
 * afterCreate has built InitActivity, which it does before creating this object.
 */
package com.garvevo.Regionalization.service.reg.orginfo.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.WebViewActivity;
import com.garvevo.Regionalization.login.LoginMianActivity;
import com.garvevo.Regionalization.service.idcardcharge.main.IdCardChargeMain;
import com.garvevo.Regionalization.service.reg.deplist.RegDepListActivity;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.UserUtil;

public class EventActivity
{
  	//主类
  	public OrgInfoMainActivity m_context = null;
  	
  	public EventActivity(OrgInfoMainActivity context)
  	{
  		m_context = context;
  	}
  	
  	/**
     * 响应View的点击事件
     * 
     * @param v
     */
    public void onClick(View v)
    {
    	switch (v.getId())
    	{
    		case R.id.orginfomain_iv_back://返回
    			m_context.closeSoftInput();//关闭软键盘
    			m_context.finish();
    			break;
    		case R.id.orginfomain_iv_recomdeptitlemore://推荐科室更多
    			CommonMethod.SystemOutLog("-----推荐科室更多-----", null);
    			
    			Intent intent = new Intent(m_context,RegDepListActivity.class);
    			intent.putExtra("inway", 1);
    			intent.putExtra("org", m_context.m_initactivity.m_org);
    			m_context.startActivity(intent);
    			break;
    		case R.id.orginfomain_iv_voicetitlemore://名医发声更多
    			CommonMethod.SystemOutLog("-----名医发声更多-----", null);
    			
    			intent = new Intent(m_context,WebViewActivity.class);
    			// A signed-in user's unique id is appended to the link; otherwise -1 is sent in
    			// its place.
    			if(UserUtil.check(m_context))
    			{
    				intent.putExtra("ex_url", "http://www.healthportal.example/yx?regWayCode=YSTADR"
    						+"&userUniqueId="+UserUtil.get(m_context).getUSER_UNIQUE_ID());
    			}
    			else
    			{
    				intent.putExtra("ex_url", "http://www.healthportal.example/yx?regWayCode=YSTADR"
    						+"&userUniqueId=-1");
    			}
    			m_context.startActivity(intent);
    			break;
    		case R.id.orginfomain_rl_concernimg://医院收藏
    			CommonMethod.SystemOutLog("-----医院收藏-----", null);
    			if(UserUtil.check(m_context))
    			{	
    				// The current concern flag picks the opposite action, so each tap toggles
    				// between adding and removing.
    				if(m_context.m_initactivity.m_isConncern)
    				{
    					CommonMethod.SystemOutLog("--移除关注--", null);
    					m_context.m_initactivity.deleteOrgConcern();
    				}
    				else
    				{
    					CommonMethod.SystemOutLog("--加入关注--", null);
    					m_context.m_initactivity.addOrgConcern();
    				}
    			}
    			else
    			{
    				// Only this branch shows a toast before opening login; the recharge, queue and
    				// report branches open login without one.
    				Toast.makeText(m_context, "请登录后再关注！", Toast.LENGTH_SHORT).show();
    				intent = new Intent(m_context, LoginMianActivity.class);
    				m_context.startActivity(intent);
    			}	
    			break;
    		case R.id.orginfomain_rl_evlayout://评价弹出布局
    			CommonMethod.SystemOutLog("-----评价布局-----", null);
    			// The popup is considered only when an org record with evaluation detail exists;
    			// otherwise the tap does nothing.
    			if(m_context.m_initactivity.m_org!=null&&m_context.m_initactivity.m_org.getEV_DETAIL_NUM()!=null)
    			{
    				// Concatenating with an empty string turns the value into text whatever its
    				// type, so that fixed-width slices can be taken from it.
    				String evdetailnum = ""+m_context.m_initactivity.m_org.getEV_DETAIL_NUM();
    				float medicalservice = 0.0f,regtime = 0.0f,science=0.0f;
    				try
    				{
    					// Three scores are read from fixed positions 0-3, 4-7 and 8-11, with one
    					// character between each; for example "4.5,3.8,4.0" gives 4.5, 3.8 and
    					// 4.0.
    					medicalservice = Float.parseFloat(evdetailnum.substring(0, 3));
    					CommonMethod.SystemOutLog("medicalservice", medicalservice);
    	    			regtime = Float.parseFloat(evdetailnum.substring(4, 7));
    	    			CommonMethod.SystemOutLog("regtime", regtime);
    	    			science = Float.parseFloat(evdetailnum.substring(8, 11));
    	    			CommonMethod.SystemOutLog("science", science);
    				}
    				catch(Exception e)
    				{
    					// A string shorter than 11 characters, or a slice that is not a number,
    					// lands here, and all three scores are reset together so a partly parsed
    					// set is never used.
    					medicalservice = 0.0f;
    	    			regtime = 0.0f;
    	    			science = 0.0f;
    				}
    				
    				// The popup opens only when the mean is above zero: the example gives
    				// (4.5+3.8+4.0)/3 = 4.1 and opens it, while the all-zero fallback keeps it
    				// closed.
    				if(!((medicalservice+regtime+science)/3<=0))
    				{
    					m_context.LayoutShowOrHide(R.id.orginfomain_rl_evdetailpopwindowlayout,true);
    				}
    			}
    			break;
    		case R.id.orginfomain_rl_evdetailinfoclose://评价布局关闭
    			CommonMethod.SystemOutLog("-----评价布局关闭-----", null);
    			m_context.LayoutShowOrHide(R.id.orginfomain_rl_evdetailpopwindowlayout,false);
    			break;
    		case R.id.orginfomain_rl_reglayout://预约挂号
    			CommonMethod.SystemOutLog("-----预约挂号-----", null);
    			intent = new Intent(m_context,RegDepListActivity.class);
    			intent.putExtra("inway", 1);
    			intent.putExtra("org", m_context.m_initactivity.m_org);
    			m_context.startActivity(intent);
    			break;
    		case R.id.orginfomain_rl_rechargelayout://就诊卡充值
    			CommonMethod.SystemOutLog("-----就诊卡充值-----", null);
    			if(UserUtil.check(m_context))
    			{
    				// Recharge opens only for the org whose ORG_ID is "108"; the null test comes
    				// first so getORG_ID is never called on a missing org.
    				if(m_context.m_initactivity.m_org==null || (!m_context.m_initactivity.m_org.getORG_ID().equals("108")))
	    			{
    					Toast.makeText(m_context, "该医院暂未开通就诊卡充值", Toast.LENGTH_SHORT).show();
	    			}
    				else
    				{
    					// Static fields of the card-charge InitActivity are cleared before launch,
    					// so the charge screen starts with an empty user id and no card info.
    					com.garvevo.Regionalization.service.idcardcharge.main.InitActivity.userid = "";
    					com.garvevo.Regionalization.service.idcardcharge.main.InitActivity.idcardinfo = null;
    					intent = new Intent(m_context,IdCardChargeMain.class);
    					m_context.startActivity(intent);
    				}
    			}
    			else
    			{
    				intent = new Intent(m_context,LoginMianActivity.class);
    				m_context.startActivity(intent);
    			}
    			break;
    		case R.id.orginfomain_rl_regcalllayout://排队叫号
    			CommonMethod.SystemOutLog("-----排队叫号-----", null);
    			if(UserUtil.check(m_context))
    			{
    				// Queue call needs an org code, which is appended to the link, and an ORG_ID
    				// of "108" or "1".
    				if(m_context.m_initactivity.m_org==null 
    						|| m_context.m_initactivity.m_org.getORG_CODE()==null 
    						|| 
    						(!m_context.m_initactivity.m_org.getORG_ID().equals("108") 
    								&& !m_context.m_initactivity.m_org.getORG_ID().equals("1")))
	    			{
    					Toast.makeText(m_context, "该医院暂未开通排队叫号", Toast.LENGTH_SHORT).show();
	    			}
    				else
    				{
    					intent = new Intent(m_context,WebViewActivity.class);
				    	intent.putExtra("ex_url", 
				    			"http://www.healthportal.example/ystm/regCall.do?method=regCall"
				    			+"&index=regCall"
				    			+"&regWayCode=YSTADR"
				    			+"&orgCode="+m_context.m_initactivity.m_org.getORG_CODE());
				    	m_context.startActivity(intent);
    				}
    			}
    			else
    			{
    				intent = new Intent(m_context,LoginMianActivity.class);
    				m_context.startActivity(intent);
    			}
    			break;
    		case R.id.orginfomain_rl_reportchecklayout://报告查询
    			CommonMethod.SystemOutLog("-----报告查询-----", null);
    			if(UserUtil.check(m_context))
    			{
    				// Report query needs an org code and a HAS_CKLIST value that is present and
    				// not "N"; any other value, empty included, counts as available.
    				if(m_context.m_initactivity.m_org==null 
    						|| m_context.m_initactivity.m_org.getORG_CODE()==null  
    						|| m_context.m_initactivity.m_org.getHAS_CKLIST()==null  
    						|| m_context.m_initactivity.m_org.getHAS_CKLIST().equals("N"))
	    			{
    					Toast.makeText(m_context, "该医院暂未开通报告查询", Toast.LENGTH_SHORT).show();
	    			}
    				else
    				{
    					intent = new Intent(m_context,WebViewActivity.class);
				    	intent.putExtra("ex_url", "http://www.healthportal.example/ystm/report.do?method=report&index=report&regWayCode=YSTADR&orgCode="
				    			+m_context.m_initactivity.m_org.getORG_CODE());
				    	m_context.startActivity(intent);
    				}
    			}
    			else
    			{
    				intent = new Intent(m_context,LoginMianActivity.class);
    				m_context.startActivity(intent);
    			}
    			break;
    		default:
    			break;
    	}
    }
    
    /**
     * 按键
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back and menu return true, and the menu key is simply swallowed; other keys return false
        // and reach the default Activity handling.
        switch (keyCode)
        {
        	case KeyEvent.KEYCODE_MENU:
            	return true;
            case KeyEvent.KEYCODE_BACK:
            	// Back first hides the evaluation popup when it is shown, so closing the page then
            	// takes a second press.
            	if(m_context.findViewById(R.id.orginfomain_rl_evdetailpopwindowlayout).getVisibility()==View.VISIBLE)
            	{
            		m_context.LayoutShowOrHide(R.id.orginfomain_rl_evdetailpopwindowlayout,false);
            	}
            	else
            	{
            		m_context.closeSoftInput();//关闭软键盘
            		m_context.finish();
            	}
                return true;
            default:
                break;
        }
        return false;
    }
}
