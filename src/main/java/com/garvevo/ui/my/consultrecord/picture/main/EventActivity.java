/*
 * Handles the picture-consult record screen's back button, hardware keys and list taps for
 * PictureConsultRecordActivity. A list tap notes whether the chosen consult allows consulting,
 * then a worker thread calls UpdateTokenId, which asks the consultService ryAcct web method for
 * the doctor's chat account and writes the outcome into the public ytx* fields. The thread sends
 * that outcome to handler on the main thread. On success, handler connects RongIM with the
 * logged-in user's token and fills the userIdList that the activity's getUserInfo reads. It then
 * hands the consult to the detail screen through static fields and opens a private conversation;
 * on failure it toasts any server info.
 */
package com.garvevo.ui.my.consultrecord.picture.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.control.Friend;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// ----------------------------------------------------------------------
// 事件处理类
// ----------------------------------------------------------------------
public class EventActivity
{
	/**
	 * Owning activity; through it this class reaches consultList in m_initactivity, the loading
	 * dialog and finish().
	 */
	public PictureConsultRecordActivity 	m_context = null;
    
	/**
	 * Row of the last tapped consult; UpdateTokenId reads it to choose which STAFF_USER_ID to look
	 * up.
	 */
	public int						pos = 0;
	/**
	 * Server result string from the last lookup, or null when the call returned nothing; only
	 * "success" makes the handler open a chat.
	 */
	public String					ytxstaffacctresult = null;
	/**
	 * Error text from the last failed lookup, cleared at the start of every lookup so an older
	 * message is not shown again.
	 */
	public String					ytxstaffacctinfo = null;
	/**
	 * Written only when a lookup succeeds, so after a failure it still holds an earlier account.
	 */
	public String					ytxstaffuserid = null;
	public String					ytxstafftoken = null;
	/**
	 * "Y" when the tapped consult's IS_CONSULT is "Y", otherwise "N"; here it is only logged by
	 * the handler.
	 */
	public String					canconsult = null;
	
    // 构造函数
    public EventActivity(PictureConsultRecordActivity context)
    {
        this.m_context = context;
    }
    
    // 按钮事件
    public void onClick(View view)
    {
        int id = view.getId();
        // Only the back button is handled; any other id falls through and does nothing.
        switch (id)
        {
			case R.id.pictureconsultrecord_iv_back:			// 返回
	            this.m_context.finish();
				break;
		}

	}
	// 列表项目事件
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
    	int viewId = parent.getId();
		switch (viewId)
		{
		case R.id.pictureconsultrecord_lv_listview:	// 记录选中项并获取医生的聊天账号
			// The row index is copied for the worker thread, which stores it in the field while it
			// runs the lookup and passes it on with the result.
			final int row = position;
			// position is used directly as the index into consultList, the array filled by
			// InitActivity.UpdatePictureConsultList.
			JSONObject object = (JSONObject) m_context.m_initactivity.consultList.opt(position);
			// A missing flag becomes the string "null", so anything but exactly "Y" yields "N".
			if((object.opt("IS_CONSULT")+"").equals("Y"))
			{
				canconsult = "Y";
			}
			else
			{
				canconsult = "N";
			}
			
			// The account lookup is a blocking network call, so it runs off the main thread. Its
			// result reaches the UI only through message PictureConsultRecord_UpdateYtxStaffAcct.
			new Thread()
			{
				public void run()
				{
					Message result;
					// Holding the lock on this object makes the pos write, the lookup and the read
					// of the result fields one step, so two quick taps cannot pair one row with
					// another row's result.
					synchronized (EventActivity.this)
					{
						pos = row;
						UpdateTokenId();
						// arg1 is the row, arg2 is 1 for "success" and 0 otherwise, and obj is the
						// staff userId; for example a reply {"result":"success","userId":"u7"} for
						// row 2 gives arg1=2, arg2=1, obj="u7".
						result = handler.obtainMessage(ConstDefault.HandlerMessage.PictureConsultRecord_UpdateYtxStaffAcct, row, "success".equals(ytxstaffacctresult) ? 1 : 0, ytxstaffuserid);
					}
					handler.sendMessage(result);
				}
			}.start();
			break;
		}
	}
    
    @SuppressLint("HandlerLeak")
	public Handler handler =new Handler()
	{
		public void handleMessage(Message msg) 
		{
			switch (msg.what)
			{
			case ConstDefault.HandlerMessage.PictureConsultRecord_UpdateYtxStaffAcct:
				if(msg.arg2 == 1)
				{
					final int row = msg.arg1;
					final String staffId = (String) msg.obj;
					CommonMethod.SystemOutLog("canconsult", canconsult);
					CommonMethod.SystemOutLog("ytxstaffuserid", staffId);
					
	            	// Connects with the logged-in user's own token from ApplicationConfig.ryinfo.
	            	// The callbacks run later, which is why row and staffId were copied into
	            	// finals.
	            	RongIM.connect(ApplicationConfig.ryinfo.get("token")+"",new RongIMClient.ConnectCallback()
					{
						@Override
						public void onSuccess(String userId) 
						{
							// The row is read again when the connection succeeds; if the list was
							// reloaded meanwhile, row indexes the new array.
							JSONObject obj = (JSONObject) m_context.m_initactivity.consultList.opt(row);
							
							// Rebuilt on every connect with two entries, the doctor first and then
							// the logged-in user, so getUserInfo can name both sides of the chat.
							m_context.m_initactivity.userIdList = new ArrayList<Friend>();
							
							// A missing or JSON-null STAFF_ICON falls back to the default doctor
							// image.
							if(obj.opt("STAFF_ICON") != null && obj.opt("STAFF_ICON") != JSONObject.NULL)
							{
							 m_context.m_initactivity.userIdList.add(new Friend(staffId, obj.opt("STAFF_NAME")+"", "http://www.consultcenter.example"+obj.opt("STAFF_ICON")));
							}else
							{
							 m_context.m_initactivity.userIdList.add(new Friend(staffId, obj.opt("STAFF_NAME")+"", "http://www.consultcenter.example/ystresource/img/common_staffimg.png"));
							}
						 
							 if(ApplicationConfig.loginUser.get("ICON_URL") != null)
							 {
							 m_context.m_initactivity.userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId")+"", ApplicationConfig.loginUser.get("NAME_CN")+"", "http://www.consultcenter.example"+ApplicationConfig.loginUser.get("ICON_URL")));
							 }else
							 {
							 m_context.m_initactivity.userIdList.add(new Friend(ApplicationConfig.ryinfo.get("userId")+"", ApplicationConfig.loginUser.get("NAME_CN")+"", "http://www.consultcenter.example/ystresource/img/common_userimg.png"));
							 }
							 
							RongIM.setUserInfoProvider(m_context, true); 
							
							// The selected consult and the entry mode are placed in static fields
							// so the detail screen can read them once the conversation opens.
							com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.m_pictureconsult = (JSONObject) m_context.m_initactivity.consultList.opt(row);
							com.garvevo.ui.my.consultrecord.picture.detail.InitActivity.inway = ConstDefault.Constant.ConversationPictureConsult;
						    //跳转到对话页面。
						    RongIM.getInstance().startConversation(m_context, Conversation.ConversationType.PRIVATE, staffId, "聊天标题"); 
						}
						
						@Override
						public void onTokenIncorrect() 
						{
							
						}
						@Override
						public void onError(RongIMClient.ErrorCode errorCode) 
						{
							Toast.makeText(m_context, "连接失败", Toast.LENGTH_SHORT).show();
						}
					});
					// Dismissed right after the connect call starts, not when its callback
					// arrives.
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
				else 
				{
					// Null when the response was null, could not be parsed, or carried no info, so
					// in those cases the user sees no toast.
					if(ytxstaffacctinfo != null)
					{
						Toast.makeText(m_context, ytxstaffacctinfo, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloading.isShowing())
					{
						m_context.m_dataloading.dismiss();
					}
				}
				break;
			default:
				break;
			}
		}
	};
    
	// 获取医生的聊天账号
	public void UpdateTokenId()  
	{
		// Callers set pos first; the reply is stored in the ytx* fields instead of being returned.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("service", "consultService");
	    param.put("method", "ryAcct");
		// The id is sent as a string, so a missing STAFF_USER_ID is sent as "null".
		param.put("userId", "" + (((JSONObject) m_context.m_initactivity.consultList.opt(pos)).opt("STAFF_USER_ID"))); 
	    String resultMap = RegAction.callMethod(param);
	    CommonMethod.SystemOutLog("resultMap", resultMap);
	    ytxstaffacctinfo = null;
	    // On a null response the result is cleared and the other fields keep their earlier values.
	    if(resultMap == null)
	    {
	    	ytxstaffacctresult = null;
	    	return;
	    }
	    
	    try 
	    {
            JSONObject jsonObject = new JSONObject(resultMap);
		 					
            // Stringified, so a missing "result" gives "null" rather than Java null, and the
            // handler treats that as failure.
            ytxstaffacctresult = jsonObject.opt("result")+"";
            if(ytxstaffacctresult.equals("success"))
            {
			 CommonMethod.SystemOutLog("ytxstaffacctresult", ytxstaffacctresult);	

			 ytxstaffuserid = jsonObject.opt("userId")+"";
			 CommonMethod.SystemOutLog("ytxstaffuserid",ytxstaffuserid);	

			 ytxstafftoken = jsonObject.opt("token")+"";
			 CommonMethod.SystemOutLog("ytxstafftoken",ytxstafftoken);			 					 
            } 
		    else if(jsonObject.opt("info") != null && jsonObject.opt("info") != JSONObject.NULL)
	        {
	         ytxstaffacctinfo = jsonObject.opt("info")+"";
	         CommonMethod.SystemOutLog("ytxstaffacctinfo",ytxstaffacctinfo);
	        }		
	    }
	    catch (JSONException e)
	    {
            e.printStackTrace();
	    }	     
	}
	 
    // 处理android按钮事件
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Menu is consumed and ignored, back closes the screen, and other keys return false for
        // default handling.
        switch (keyCode)
        {
        	case KeyEvent.KEYCODE_MENU:
        		return 	true;
        	case KeyEvent.KEYCODE_BACK:
        		m_context.finish();
        		return true;
        }
        return false;
    }

}
