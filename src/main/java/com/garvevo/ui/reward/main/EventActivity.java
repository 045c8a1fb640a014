/*
 * Handles clicks and key presses for the reward screen on behalf of RewardMainActivity, and works
 * through that activity's m_initactivity helper for views, data lists and a handler. A click on
 * one of four option layouts calls SetTabChangeShow only when that layout's tag is "0".
 * SetTabChangeShow then tags it "1" and the others "0", restyles all four, stores the chosen index
 * in choose, and shows that index's prompt and total price. The confirm button sends a user who is
 * not logged in to UserLoginActivity. Otherwise it runs UpdateRewards on a new thread and then
 * posts a message to the handler.
 */
package com.garvevo.ui.reward.main;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.userlogin.UserLoginActivity;
import com.garvevo.ui.common.value.ConstDefault;

/**
 * 主要用于点击事件处理
 * */
public class EventActivity
{
	/**
	 * Owning screen. Every method reaches its views and data through this field, so its
	 * m_initactivity must already hold the views, the prompt and totalprice lists, and the handler
	 * before any event arrives here.
	 */
	public RewardMainActivity m_context=null;
	
	public EventActivity(RewardMainActivity context)
	{
		m_context=context;
	}
	
	/** 
     * 控件点击事件处理 
     */  
    public void onClick(View i_v) 
	{
		// Dispatches on the clicked view's id. An id not listed below matches no case and nothing
		// happens.
		switch(i_v.getId())
		{
			case R.id.rewardmain_iv_back:
			{
				//返回
				m_context.finish();
				break;
			}
			case R.id.rewardmain_bu_gopay:
			{
				CommonMethod.SystemOutLog("-----确定-----", null);
				// A null loginUser means no user is signed in, so the login screen is opened
				// instead of submitting the selection.
				if (ApplicationConfig.loginUser == null)
				{
					m_context.go(UserLoginActivity.class);
				}
				else
				{
					((Thread) new Thread()
					{
						public void run()
						{
							m_context.m_initactivity.UpdateRewards();
							m_context.m_initactivity.handler.
							sendEmptyMessage(ConstDefault.HandlerMessage.RewardMain_UpdateRewards);
						};
					}).start();
				}
				break;
			}
			case R.id.rewardmain_rl_thumbsuplayout:
			{
				CommonMethod.SystemOutLog("-----点赞-----", null);
				// The chosen layout carries the tag "1", so clicking the option already selected
				// does nothing. Each layout's tag must be set to a string before the first click,
				// because the code calls equals on it directly.
				if(m_context.m_initactivity.m_thumbsuplayout.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.rewardmain_rl_thumbsuplayout);
				}
				break;
			}
			case R.id.rewardmain_rl_flowerslayout:
			{
				CommonMethod.SystemOutLog("-----送花-----", null);
				// Same rule as above for the flowers layout.
				if(m_context.m_initactivity.m_flowerslayout.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.rewardmain_rl_flowerslayout);
				}
				break;
			}
			case R.id.rewardmain_rl_bannerlayout:
			{
				CommonMethod.SystemOutLog("-----送锦旗-----", null);
				// Same rule for the banner layout.
				if(m_context.m_initactivity.m_bannerlayout.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.rewardmain_rl_bannerlayout);
				}
				break;
			}
			case R.id.rewardmain_rl_goldlayout:
			{
				CommonMethod.SystemOutLog("-----送金币-----", null);
				// Same rule for the gold layout.
				if(m_context.m_initactivity.m_goldlayout.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.rewardmain_rl_goldlayout);
				}
				break;
			}
		}
    }
    
    /*
     * 按键按下事件处理
     * @param i_keyCode
     * @param i_event
     * @return
     */
	public boolean onKeyDown(int i_keyCode, KeyEvent i_event) 
	{
		// Back and Menu return true and other keys return false. Back also closes the
		// screen, and Menu does nothing further.
		switch (i_keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			{
				//返回
				{
					// Closing the activity here replaces the system's default Back handling,
					// because true is returned right after.
					m_context.finish();
					return true;
				}
			}
			case KeyEvent.KEYCODE_MENU:
			{
				return true;
			}
		}	
		return false;
	}
	
	/*
	 * 点赞，送花等的切换显示
	 * */
	public void SetTabChangeShow(int checkid)
	{
		// Array position matches the index written to choose and the index read from prompt and
		// totalprice: 0 thumbs-up, 1 flowers, 2 banner, 3 gold. An id that is not in the array
		// leaves everything unchanged.
		int [] arrayid={R.id.rewardmain_rl_thumbsuplayout,R.id.rewardmain_rl_flowerslayout,
				R.id.rewardmain_rl_bannerlayout,R.id.rewardmain_rl_goldlayout};
		// Every branch repeats the same steps for its index. The selected layout gets the tag "1",
		// its pressed background and icon, and white text. The other three get their normal
		// drawables and their own resting text colors: thumbs-up rgb(255,153,0), flowers
		// rgb(254,54,91), banner rgb(25,166,254), gold rgb(105,204,49).
		if(arrayid[0]==checkid)
		{
				m_context.m_initactivity.choose = 0;
				m_context.m_initactivity.m_thumbsuplayout.setTag("1");
				m_context.m_initactivity.m_flowerslayout.setTag("0");
				m_context.m_initactivity.m_bannerlayout.setTag("0");
				m_context.m_initactivity.m_goldlayout.setTag("0");
				m_context.m_initactivity.m_thumbsuplayout.setBackgroundResource(R.drawable.rewarmain_thumbsuppress);
				m_context.m_initactivity.m_flowerslayout.setBackgroundResource(R.drawable.
						rewarmain_flowers);
				m_context.m_initactivity.m_bannerlayout.setBackgroundResource(R.drawable.rewarmain_banner);
				m_context.m_initactivity.m_goldlayout.setBackgroundResource(R.drawable.rewarmain_gold);
				m_context.m_initactivity.m_thumbsupimg.setImageResource(R.drawable.
						rewardmain_thumbsuppress);
				// White text on the selected option. In the other branches this label returns to
				// rgb(255,153,0).
				m_context.m_initactivity.m_thumbsup.setTextColor(Color.rgb(255,255,255));
				m_context.m_initactivity.m_flowersimg.setImageResource(R.drawable.rewardmain_flowers);
				m_context.m_initactivity.m_flowers.setTextColor(Color.rgb(254,54,91));
				m_context.m_initactivity.m_bannerimg.setImageResource(R.drawable.rewardmain_banner);
				m_context.m_initactivity.m_banner.setTextColor(Color.rgb(25, 166, 254));
				m_context.m_initactivity.m_goldimg.setImageResource(R.drawable.rewardmain_gold);
				m_context.m_initactivity.m_gold.setTextColor(Color.rgb(105, 204, 49));
				// prompt and totalprice must each hold at least four entries, because the branches
				// read indexes 0 through 3.
				m_context.m_initactivity.m_staffpromptinfo.
				setText(m_context.m_initactivity.prompt.get(0));
				// Example: if totalprice.get(0) is "20", the text is "心意金额:20元". The prefix
				// "心意金额:" is five characters long, so the amount starts at index 5. indexOf("元")
				// returns 7, and the span covers exactly "20".
				String totalpricetext = "心意金额:"+m_context.m_initactivity.totalprice.get(0)+"元";
				SpannableStringBuilder builder = new SpannableStringBuilder(totalpricetext);
                ForegroundColorSpan SpecialSpan = 
                		new ForegroundColorSpan(Color.rgb(255,154,0));
                int end = totalpricetext.indexOf("元");
                // Only the amount is colored orange. The fixed start of 5 depends on the prefix
                // length, so changing the prefix text means changing this offset as well.
                builder.setSpan(SpecialSpan, 5, end, 
                		Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                m_context.m_initactivity.m_totalprice.setText(builder);
		}
		else if(arrayid[1]==checkid)
		{
			// Flowers branch. It follows the same steps with index 1, so only the flowers layout
			// is tagged "1" and shown pressed.
			m_context.m_initactivity.choose = 1;
				m_context.m_initactivity.m_thumbsuplayout.setTag("0");
				m_context.m_initactivity.m_flowerslayout.setTag("1");
				m_context.m_initactivity.m_bannerlayout.setTag("0");
				m_context.m_initactivity.m_goldlayout.setTag("0");
				m_context.m_initactivity.m_thumbsuplayout.setBackgroundResource(
						R.drawable.rewarmain_thumbsup);
				m_context.m_initactivity.m_flowerslayout.setBackgroundResource(R.drawable.
						rewarmain_flowerspress);
				m_context.m_initactivity.m_bannerlayout.setBackgroundResource(
						R.drawable.rewarmain_banner);
				m_context.m_initactivity.m_goldlayout.setBackgroundResource(
						R.drawable.rewarmain_gold);
				m_context.m_initactivity.m_thumbsupimg.setImageResource(R.drawable.
						rewardmain_thumbsup);
				m_context.m_initactivity.m_thumbsup.setTextColor(Color.rgb(255, 153, 0));
				m_context.m_initactivity.m_flowersimg.setImageResource(R.drawable.
						rewardmain_flowerspress);
				m_context.m_initactivity.m_flowers.setTextColor(Color.rgb(255,255,255));
				m_context.m_initactivity.m_bannerimg.setImageResource(R.drawable.rewardmain_banner);
				m_context.m_initactivity.m_banner.setTextColor(Color.rgb(25, 166, 254));
				m_context.m_initactivity.m_goldimg.setImageResource(R.drawable.rewardmain_gold);
				m_context.m_initactivity.m_gold.setTextColor(Color.rgb(105, 204, 49));
				m_context.m_initactivity.m_staffpromptinfo.setText(m_context.
						m_initactivity.prompt.get(1));
				// Same span rule as the first branch: the amount lies between offset 5 and the
				// first "元".
				String totalpricetext = "心意金额:"+m_context.m_initactivity.totalprice.get(1)+"元";
				SpannableStringBuilder builder = new SpannableStringBuilder(totalpricetext);
                ForegroundColorSpan SpecialSpan = 
                		new ForegroundColorSpan(Color.rgb(255,154,0));
                int end = totalpricetext.indexOf("元");
                builder.setSpan(SpecialSpan, 5, end, 
                		Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                m_context.m_initactivity.m_totalprice.setText(builder);
		}
		else if(arrayid[2]==checkid)
		{
			// Banner branch, index 2. The flowers label returns to rgb(254,54,91) here, because
			// flowers is no longer selected.
			m_context.m_initactivity.choose = 2;
			m_context.m_initactivity.m_thumbsuplayout.setTag("0");
			m_context.m_initactivity.m_flowerslayout.setTag("0");
			m_context.m_initactivity.m_bannerlayout.setTag("1");
			m_context.m_initactivity.m_goldlayout.setTag("0");
			m_context.m_initactivity.m_thumbsuplayout.setBackgroundResource(
					R.drawable.rewarmain_thumbsup);
			m_context.m_initactivity.m_flowerslayout.setBackgroundResource(
					R.drawable.rewarmain_flowers);
			m_context.m_initactivity.m_bannerlayout.setBackgroundResource(
					R.drawable.rewarmain_bannerpress);
			m_context.m_initactivity.m_goldlayout.setBackgroundResource(
					R.drawable.rewarmain_gold);
			m_context.m_initactivity.m_thumbsupimg.setImageResource(R.drawable.
					rewardmain_thumbsup);
			m_context.m_initactivity.m_thumbsup.setTextColor(Color.rgb(255, 153, 0));
			m_context.m_initactivity.m_flowersimg.setImageResource(R.drawable.
					rewardmain_flowers);
			m_context.m_initactivity.m_flowers.setTextColor(Color.rgb(254,54,91));
			m_context.m_initactivity.m_bannerimg.setImageResource(R.drawable.
					rewardmain_bannerpress);
			m_context.m_initactivity.m_banner.setTextColor(Color.rgb(255,255,255));
			m_context.m_initactivity.m_goldimg.setImageResource(R.drawable.rewardmain_gold);
			m_context.m_initactivity.m_gold.setTextColor(Color.rgb(105, 204, 49));
			m_context.m_initactivity.m_staffpromptinfo.setText(m_context.
					m_initactivity.prompt.get(2));
			// The prefix and suffix match the other branches, so the fixed start offset 5 still
			// lands on the first character of the amount.
			String totalpricetext = "心意金额:"+m_context.m_initactivity.totalprice.get(2)+"元";
			SpannableStringBuilder builder = new SpannableStringBuilder(totalpricetext);
                ForegroundColorSpan SpecialSpan = 
                		new ForegroundColorSpan(Color.rgb(255,154,0));
                int end = totalpricetext.indexOf("元");
                builder.setSpan(SpecialSpan, 5, end, 
                		Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                m_context.m_initactivity.m_totalprice.setText(builder);
		}
		else if(arrayid[3]==checkid)
		{
			// Gold branch, index 3. Gold's pressed drawables and white text are applied, and the
			// other three revert.
			m_context.m_initactivity.choose = 3;
			m_context.m_initactivity.m_thumbsuplayout.setTag("0");
			m_context.m_initactivity.m_flowerslayout.setTag("0");
			m_context.m_initactivity.m_bannerlayout.setTag("0");
			m_context.m_initactivity.m_goldlayout.setTag("1");
			m_context.m_initactivity.m_thumbsuplayout.setBackgroundResource(R.drawable.
					rewarmain_thumbsup);
			m_context.m_initactivity.m_flowerslayout.setBackgroundResource(R.drawable.
					rewarmain_flowers);
			m_context.m_initactivity.m_bannerlayout.setBackgroundResource(R.drawable.
					rewarmain_banner);
			m_context.m_initactivity.m_goldlayout.setBackgroundResource(R.drawable.
					rewarmain_goldpress);
			m_context.m_initactivity.m_thumbsupimg.setImageResource(R.drawable.
					rewardmain_thumbsup);
			m_context.m_initactivity.m_thumbsup.setTextColor(Color.rgb(255, 153, 0));
			m_context.m_initactivity.m_flowersimg.setImageResource(R.drawable.
					rewardmain_flowers);
			m_context.m_initactivity.m_flowers.setTextColor(Color.rgb(254,54,91));
			m_context.m_initactivity.m_bannerimg.setImageResource(R.drawable.rewardmain_banner);
			m_context.m_initactivity.m_banner.setTextColor(Color.rgb(25, 166, 254));
			m_context.m_initactivity.m_goldimg.setImageResource(R.drawable.
					rewardmain_goldpress);
			// The gold label turns white only while gold is chosen. In the other branches it stays
			// rgb(105,204,49).
			m_context.m_initactivity.m_gold.setTextColor(Color.rgb(255,255,255));
			m_context.m_initactivity.m_staffpromptinfo.setText(m_context.m_initactivity.
					prompt.get(3));
			String totalpricetext = "心意金额:"+m_context.m_initactivity.totalprice.get(3)+"元";
			SpannableStringBuilder builder = new SpannableStringBuilder(totalpricetext);
                ForegroundColorSpan SpecialSpan = 
                		new ForegroundColorSpan(Color.rgb(255,154,0));
                int end = totalpricetext.indexOf("元");
                builder.setSpan(SpecialSpan, 5, end, 
                		Spannable.SPAN_INCLUSIVE_INCLUSIVE);
               
                // The styled builder is set only after the span has been attached, so the TextView
                // receives the colored amount in one update.
                m_context.m_initactivity.m_totalprice.setText(builder);
		}
	}
}
