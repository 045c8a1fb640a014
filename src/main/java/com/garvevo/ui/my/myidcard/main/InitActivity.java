/*
 * Loads and shows ID cards, one tab per user. When the relatives message arrives, InitTabList
 * builds userchooselist and adds one tab per entry in the same order, so a tab's position is also
 * its index in the list. Selecting a tab starts a worker thread that fetches that user's cards
 * into idcardlist, and this includes the selection TabLayout makes while tabs are being added. The
 * card message then binds a new adapter or shows the empty layout. The static return flags decide
 * which tab gets selected and whether a selection loads cards, and the card message clears them.
 */
package com.garvevo.ui.my.myidcard.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.IdCardAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.webservice.RegAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of the ID card page. There is one tab per user, the logged-in user first and
 * then each relative. The card list belongs to the selected user. Two blocking service calls run
 * on worker threads and report back through the handler with messages MyIdCardMain_UpdateFriends (relatives) and MyIdCardMain_UpdateIdCardList
 * (cards).
 */
public class InitActivity {
    public MyIdcardMainActivity m_context = null;

    public TabLayout m_tablayout = null;

    public ListView m_idcardlist = null;

    /**
     * Index of the selected user in userchooselist, equal to the selected tab's position. On a
     * flagged return InitTabList sets it before any tab is added.
     */
    public int userchoose = 0;

    /**
     * Each entry holds userId and userName as strings, and index 0 is the logged-in user. Only
     * InitTabList adds entries, always appending in tab order.
     */
    public ArrayList<HashMap<String,Object>> userchooselist = null;

    /**
     * These return flags are static, so they outlive this instance. EventActivity sets one before
     * opening the add, change or recharge screen. InitTabList reads them to pick the tab to
     * select, and handler MyIdCardMain_UpdateIdCardList clears them all.
     */
    public static boolean addidcardback = false;
    public static String adduserid = "";
    public static boolean changeidcardback = false;
    public static String changeuserid = "";
    public static boolean rechangeidcardback = false;
    public static String rechangeuserid = "";
    public ArrayList<HashMap<String,Object>> userchooselistrechargeback = null;
    /**
     * Created in InitData and replaced by the card message every time a non-empty card list is
     * shown.
     */
    public IdCardAdapter icadapter = null;

    /**
     * Results of UpdateMyFriendsList: the result text, the info text on failure, and the relatives
     * array. They are written on a worker thread and read when message MyIdCardMain_UpdateFriends
     * is handled.
     */
    public String getrelresult = null;
    public String getrelinfo = null;
    public JSONArray getrelpartyrel = null;

    /**
     * Results of UpdateIdCardList, written by the worker and read when message
     * MyIdCardMain_UpdateIdCardList is handled.
     */
    public String idcardlistresult = null;
    public String idcardlistinfo = null;
    public JSONArray idcardlist = null;

    /**
     * Number of the most recent card load, raised on each selection that starts one. A worker
     * posts its message only if its own number still matches. It is volatile because workers read
     * it while the listener's thread raises it.
     */
    private volatile int cardloadseq = 0;
    /**
     * Serializes card loads, so two workers never run UpdateIdCardList and write its result fields
     * at the same time.
     */
    private final Object cardloadlock = new Object();

    /**
     * InitData must run before InitListener, because InitListener uses m_idcardlist, which
     * InitData looks up.
     */
    public InitActivity(MyIdcardMainActivity context)
    {
        m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    private void InitData()
    {
        // Starts empty. InitTabList fills it in the same order it adds tabs.
        userchooselist = new ArrayList<>();
        icadapter = new IdCardAdapter(m_context, m_context);
        m_tablayout = (TabLayout)m_context.findViewById(R.id.myidcardmain_cv_tablayout);
        m_idcardlist = (ListView)m_context.findViewById(R.id.myidcardmain_lv_idcardlist);

        // With no return flag set, any selection loads cards. While a flag is set, only the tab
        // whose user matches userchoose loads. This skips the first tab, which TabLayout selects
        // by itself when that tab is added to an empty layout.
        m_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonMethod.SystemOutLog("addidcardback",addidcardback);
                CommonMethod.SystemOutLog("changeidcardback",changeidcardback);
                CommonMethod.SystemOutLog("rechangeidcardback",rechangeidcardback);
                if(!addidcardback && !changeidcardback && !rechangeidcardback)
                {
                    CommonMethod.SystemOutLog("选中====",tab.getPosition());
                    // userchoose changes here only on the unflagged path. The flagged path relies
                    // on the value InitTabList stored.
                    userchoose = tab.getPosition();
                    // The dialog is dismissed by the card message. A load whose message is
                    // suppressed leaves that to the newer load.
                    m_context.m_dataloading.show();
                    // Each load takes a new number. Quick taps on two tabs give seq 1 and 2, and
                    // when the first worker finishes cardloadseq is already 2, so only the second
                    // posts.
                    final int seq = ++cardloadseq;
                    new Thread(){
                        public void run()
                        {
                            // The service call runs off the thread that owns the handler. Its
                            // result is read when message MyIdCardMain_UpdateIdCardList arrives.
                            synchronized(cardloadlock)
                            {
                                // The user id is looked up by tab position, which matches the list
                                // index because tabs are added in list order.
                                UpdateIdCardList(""+userchooselist.get(tab.getPosition()).get("userId"));
                                if(seq == cardloadseq)
                                {
                                    // Posted only after UpdateIdCardList has written its result
                                    // fields.
                                    handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyIdCardMain_UpdateIdCardList);
                                }
                            }
                        }
                    }.start();
                }
                else
                {
                    CommonMethod.SystemOutLog("getPosition",tab.getPosition());
                    CommonMethod.SystemOutLog("userchoose",userchoose);
                    CommonMethod.SystemOutLog("tabuserid",""+userchooselist.get(tab.getPosition()).get("userId"));
                    CommonMethod.SystemOutLog("userchooseuserid",""+userchooselist.get(userchoose).get("userId"));
                    // Both ids are strings built by concatenation, so equals compares their text.
                    // Example: returning with adduserid 9 into [self, 7, 9] sets userchoose to 2.
                    // Tab 0, selected automatically when added first, has another id and loads
                    // nothing. Tab 2, added as selected, loads user 9's cards.
                    if((""+userchooselist.get(tab.getPosition()).get("userId")).equals(userchooselist.get(userchoose).get("userId")))
                    {
                        CommonMethod.SystemOutLog("选中====",tab.getPosition());
                        m_context.m_dataloading.show();
                        final int seq = ++cardloadseq;
                        new Thread(){
                            public void run()
                            {
                                synchronized(cardloadlock)
                                {
                                    UpdateIdCardList(""+userchooselist.get(tab.getPosition()).get("userId"));
                                    if(seq == cardloadseq)
                                    {
                                        handler.sendEmptyMessage(ConstDefault.HandlerMessage.MyIdCardMain_UpdateIdCardList);
                                    }
                                }
                            }
                        }.start();
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The activity itself receives clicks on back and the add button and taps on card rows.
     */
    private void InitListener()
    {
        SetOnClickListener(R.id.myidcardmain_iv_back);

        SetOnClickListener(R.id.myidcardmain_tv_addidcard);

        m_idcardlist.setOnItemClickListener(m_context);

    }

    private void InitAdapter()
    {

    }

    /**
     * Fills userchooselist and adds the tabs, choosing which tab to select from the return flags.
     * It only appends and never clears the list or the tabs.
     */
    private void InitTabList()
    {
        CommonMethod.SystemOutLog("addidcardback",addidcardback);
        CommonMethod.SystemOutLog("changeidcardback",changeidcardback);
        CommonMethod.SystemOutLog("rechangeidcardback",rechangeidcardback);
        // With relatives, one entry per non-null relative follows the logged-in user. Otherwise
        // only the logged-in user is listed.
        if(getrelpartyrel != null && getrelpartyrel.length() > 0)
        {
            HashMap<String,Object> usermap = new HashMap<>();
            usermap.put("userId",""+ApplicationConfig.loginUser.get("USER_ID"));
            // The name falls back to a fixed label when NAME_CN is null or empty.
            if(ApplicationConfig.loginUser.get("NAME_CN") != null && (""+ApplicationConfig.loginUser.get("NAME_CN")).length() > 0)
            {
                usermap.put("userName",""+ApplicationConfig.loginUser.get("NAME_CN"));
            }
            else
            {
                usermap.put("userName","本人");
            }
            userchooselist.add(usermap);

            for(int i=0;i<getrelpartyrel.length();i++)
            {
                JSONObject obj = (JSONObject)getrelpartyrel.opt(i);
                // Null entries are skipped, so list indices can differ from positions in
                // getrelpartyrel but still match the tabs.
                if(obj!=null)
                {
                    HashMap<String,Object> relmap = new HashMap<>();
                    relmap.put("userId",obj.opt("USER_ID")+"");
                    relmap.put("userName",obj.opt("NAME_CN")+"");
                    userchooselist.add(relmap);
                }
            }

            CommonMethod.SystemOutLog("userchooselist",userchooselist);

            // Tab to add as selected in the add-return branch, or 0 when the returning user is not
            // found.
            int addbackselect = 0;
            // Branches, in order: no flag or only the recharge flag, then the add flag, then the
            // change flag. In each flagged case the returning user's index is found and stored in
            // userchoose before any tab is added. Adding a selected tab calls onTabSelected at
            // once, and that method compares against userchoose.
            if(!addidcardback && !changeidcardback)
            {
                if(rechangeidcardback)
                {
                    int rechangbackselect = 0;
                    boolean isrechangnull = false;
                    for(int i=0;i<userchooselist.size();i++)
                    {
                        String userid = userchooselist.get(i).get("userId") + "";
                        CommonMethod.SystemOutLog("=====================",null);
                        CommonMethod.SystemOutLog("userid",userid);
                        CommonMethod.SystemOutLog("adduserid",rechangeuserid);
                        // The list entry and rechangeuserid were both built by concatenating the
                        // same userId value, so matching text finds the user.
                        if(userid.equals(rechangeuserid))
                        {
                            rechangbackselect = i;
                            userchoose = i;
                            isrechangnull = true;
                            break;
                        }
                    }
                    // If the user is no longer listed, the first tab is selected and userchoose
                    // keeps its earlier value.
                    if(!isrechangnull)
                    {
                        rechangbackselect = 0;
                    }

                    // The tab at rechangbackselect is added as selected and the others plainly.
                    // The first tab added is still selected by TabLayout, because the layout was
                    // empty at that moment.
                    for(int j = 0;j<userchooselist.size();j++)
                    {
                        if(rechangbackselect == j)
                        {
                            // Index 0 always shows a fixed label rather than its userName.
                            if(j == 0)
                            {
                                TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                                m_tablayout.addTab(tab,true);
                            }
                            else
                            {
                                TabLayout.Tab tab = m_tablayout.newTab().setText(userchooselist.get(j).get("userName")+"");
                                m_tablayout.addTab(tab,true);
                            }
                        }
                        else
                        {
                            if(j == 0)
                            {
                                TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                                m_tablayout.addTab(tab);
                            }
                            else
                            {
                                TabLayout.Tab tab = m_tablayout.newTab().setText(userchooselist.get(j).get("userName")+"");
                                m_tablayout.addTab(tab);
                            }
                        }
                    }
                }
                else
                {
                    // No flag: tabs are added plainly and TabLayout selects the first one. The
                    // logged-in user's cards therefore load through the unflagged path of
                    // onTabSelected.
                    for(int j = 0;j<userchooselist.size();j++)
                    {
                        if(j == 0)
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                            m_tablayout.addTab(tab);
                        }
                        else
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText(userchooselist.get(j).get("userName")+"");
                            m_tablayout.addTab(tab);
                        }
                    }
                }
            }
            else if(addidcardback && !changeidcardback)
            {
                // Same search as the recharge branch, matching on adduserid.
                if(addidcardback)
                {
                    boolean isaddnull = false;
                    for(int i=0;i<userchooselist.size();i++)
                    {
                        String userid = userchooselist.get(i).get("userId") + "";
                        CommonMethod.SystemOutLog("=====================",null);
                        CommonMethod.SystemOutLog("userid",userid);
                        CommonMethod.SystemOutLog("adduserid",adduserid);
                        if(userid.equals(adduserid))
                        {
                            addbackselect = i;
                            userchoose = i;
                            isaddnull = true;
                            break;
                        }
                    }
                    if(!isaddnull)
                    {
                        addbackselect = 0;
                    }
                }
                // Same tab building as the recharge branch, selecting addbackselect.
                for(int j = 0;j<userchooselist.size();j++)
                {
                    if(addbackselect == j)
                    {
                        if(j == 0)
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                            m_tablayout.addTab(tab,true);
                        }
                        else
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText(userchooselist.get(j).get("userName")+"");
                            m_tablayout.addTab(tab,true);
                        }
                    }
                    else
                    {
                        if(j == 0)
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                            m_tablayout.addTab(tab);
                        }
                        else
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText(userchooselist.get(j).get("userName")+"");
                            m_tablayout.addTab(tab);
                        }
                    }
                }
            }
            else if(!addidcardback && changeidcardback)
            {
                // Same search, matching on changeuserid.
                int changebackselect = 0;
                if(changeidcardback)
                {
                    boolean ischangenull = false;
                    for(int i=0;i<userchooselist.size();i++)
                    {
                        String userid = userchooselist.get(i).get("userId") + "";
                        CommonMethod.SystemOutLog("=====================",null);
                        CommonMethod.SystemOutLog("userid",userid);
                        CommonMethod.SystemOutLog("changeuserid",changeuserid);
                        if(userid.equals(changeuserid))
                        {
                            changebackselect = i;
                            userchoose = i;
                            ischangenull = true;
                            break;
                        }
                    }
                    if(!ischangenull)
                    {
                        changebackselect = 0;
                    }
                }

                // Same tab building, selecting changebackselect.
                for(int j = 0;j<userchooselist.size();j++)
                {
                    if(changebackselect == j)
                    {
                        if(j == 0)
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                            m_tablayout.addTab(tab,true);
                        }
                        else
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText(userchooselist.get(j).get("userName")+"");
                            m_tablayout.addTab(tab,true);
                        }
                    }
                    else
                    {
                        if(j == 0)
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                            m_tablayout.addTab(tab);
                        }
                        else
                        {
                            TabLayout.Tab tab = m_tablayout.newTab().setText(userchooselist.get(j).get("userName")+"");
                            m_tablayout.addTab(tab);
                        }
                    }
                }
            }
        }
        else
        {
            // Without relatives only the logged-in user is listed. The single tab ends up selected
            // either way, being the first one added.
            HashMap<String,Object> usermap = new HashMap<>();
            usermap.put("userId",""+ApplicationConfig.loginUser.get("USER_ID"));
            if(ApplicationConfig.loginUser.get("NAME_CN") != null && (""+ApplicationConfig.loginUser.get("NAME_CN")).length() > 0)
            {
                usermap.put("userName",""+ApplicationConfig.loginUser.get("NAME_CN"));
            }
            else
            {
                usermap.put("userName","本人");
            }
            userchooselist.add(usermap);
            if(!addidcardback && !changeidcardback)
            {
                if(rechangeidcardback)
                {
                    TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                    m_tablayout.addTab(tab,true);
                }
                else
                {
                    TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                    m_tablayout.addTab(tab);
                }
            }
            else if(addidcardback && !changeidcardback)
            {
                if(addidcardback)
                {
                    TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                    m_tablayout.addTab(tab,true);
                }
                else
                {
                    TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                    m_tablayout.addTab(tab);
                }
            }
            else if(!addidcardback && changeidcardback)
            {
                if(changeidcardback)
                {
                    TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                    m_tablayout.addTab(tab,true);
                }
                else
                {
                    TabLayout.Tab tab = m_tablayout.newTab().setText("本人");
                    m_tablayout.addTab(tab);
                }
            }
        }
    }

    /**
     * Created without a looper argument, so it is bound to the thread that constructs this object.
     * Its messages run on that thread, where the views are updated.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case ConstDefault.HandlerMessage.MyIdCardMain_UpdateFriends:
                {
                    CommonMethod.SystemOutLog("-----MyIdCardMain_UpdateFriends-----",null);
                    // getrelresult stays at its earlier value, null at first, when the call
                    // returns nothing or its text does not parse. Those cases show the error
                    // toast.
                    if(getrelresult != null && getrelresult.equals("success"))
                    {
                        //给TabLayout赋值
                        InitTabList();
                    }
                    else
                    {
                        Toast.makeText(m_context, "亲友信息读取异常，请返回重试！", Toast.LENGTH_SHORT).show();
                    }
                    // The loading dialog is dismissed whether or not the call succeeded.
                    if(m_context.m_dataloading.isShowing()){
                        m_context.m_dataloading.dismiss();
                    }
                }
                break;
                case ConstDefault.HandlerMessage.MyIdCardMain_UpdateIdCardList:
                {
                    CommonMethod.SystemOutLog("-----MyIdCardMain_UpdateIdCardList-----",null);
                    // idcardlistresult is reset to null at the start of each card call, so only
                    // that call's reply can make this branch succeed.
                    if(idcardlistresult != null && idcardlistresult.equals("success"))
                    {
                        //给ListView赋值
                        if(idcardlist != null && idcardlist.length() > 0)
                        {
                            // Both branches end with a new adapter, so each non-empty load binds a
                            // fresh one.
                            if(icadapter!=null){
                                icadapter = null;
                                icadapter = new IdCardAdapter(m_context, m_context);
                            }
                            else
                            {
                                icadapter = new IdCardAdapter(m_context, m_context);
                            }
                            InitIdCardListViewAdapter();
                            m_context.LayoutShowOrHide(R.id.myidcardmain_lv_idcardlist,true);
                            m_context.LayoutShowOrHide(R.id.myidcardmain_rl_idcardlistviewimglayout, false);
                        }
                        else
                        {
                            // A successful reply with no cards, or with cards missing or not an
                            // array, hides the list and shows the empty layout.
                            m_context.LayoutShowOrHide(R.id.myidcardmain_lv_idcardlist,false);
                            m_context.LayoutShowOrHide(R.id.myidcardmain_rl_idcardlistviewimglayout, true);
                        }
                    }
                    else
                    {
                        Toast.makeText(m_context, idcardlistinfo, Toast.LENGTH_SHORT).show();
                    }
                    // Return flags are cleared on success and on failure alike, so later tab
                    // selections take the unflagged path of onTabSelected.
                    changeidcardback = false;
                    changeuserid = "";
                    addidcardback = false;
                    adduserid ="";
                    rechangeidcardback = false;
                    rechangeuserid = "";
                    if(m_context.m_dataloading.isShowing()){
                        m_context.m_dataloading.dismiss();
                    }
                }
                break;
            }
        }
    };

    //更新亲友列表
    public void UpdateMyFriendsList()
    {
        // Expects a JSON reply with result, info and users. A null reply leaves every result field
        // unchanged.
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("service","userService");
        param.put("method","getRelUser");
        param.put("userId",""+ApplicationConfig.loginUser.get("USER_ID"));
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap",resultMap);
        if(resultMap != null)
        {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                // A missing result becomes the text null, which is not success.
                getrelresult = ""+jsonObject.opt("result");
                if(getrelresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("getrelresult",getrelresult);
                    // If users is absent, null or not an array, getrelpartyrel is null and
                    // InitTabList builds only the logged-in user's tab.
                    getrelpartyrel = jsonObject.optJSONArray("users");
                    CommonMethod.SystemOutLog("getrelpartyrel",getrelpartyrel);
                }
                else
                {
                    if(jsonObject.opt("info")!=null && jsonObject.opt("info")!= JSONObject.NULL)
                    {
                        getrelinfo = ""+jsonObject.opt("info");
                        CommonMethod.SystemOutLog("getrelinfo",getrelinfo);
                    }
                }
            } catch (JSONException e) {
                // On unparsable text the exception is only printed, and getrelresult keeps its
                // earlier value.
                e.printStackTrace();
            }
        }
    }

    //更新身份证列表
    public void UpdateIdCardList(String userid)
    {
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("service","userService");
        param.put("method","getCard");
        param.put("userId",userid);
        // cardTypeList is sent as a fixed comma-separated string.
        param.put("cardTypeList","16,17,18");
        // Reset before the call, so a failed call or an unparsable reply cannot be read as the
        // success of an earlier load.
        idcardlistresult = null;
        String resultMap = RegAction.callMethod(param);
        CommonMethod.SystemOutLog("resultMap",resultMap);
        if(resultMap != null)
        {
            try {
                JSONObject jsonObject = new JSONObject(resultMap);
                idcardlistresult = ""+jsonObject.opt("result");
                if(idcardlistresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("idcardlistresult",idcardlistresult);
                    // If cards is absent, null or not an array, idcardlist is null, and handler
                    // MyIdCardMain_UpdateIdCardList shows the empty layout.
                    idcardlist = jsonObject.optJSONArray("cards");
                    CommonMethod.SystemOutLog("idcardlist",idcardlist);
                }
                else
                {
                    // Only a present, non-null info replaces idcardlistinfo. Otherwise it keeps
                    // its earlier value, which the handler's toast then shows.
                    if(jsonObject.opt("info")!=null && jsonObject.opt("info")!= JSONObject.NULL)
                    {
                        idcardlistinfo = ""+jsonObject.opt("info");
                        CommonMethod.SystemOutLog("idcardlistinfo",idcardlistinfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //初始化身份证列表的适配器
    public void InitIdCardListViewAdapter()
    {
        // Binds icadapter, which the card message has just replaced, and allows one row to be
        // checked at a time.
        m_idcardlist.setAdapter(icadapter);//为ListView绑定适配器
        m_idcardlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//指定ListView的选取模式为单选模式
    }

    private void SetOnClickListener(int id)
    {
        View view = m_context.findViewById(id);
        // Views that are missing or not clickable get no listener.
        if(view!=null&&view.isClickable())
        {
            view.setOnClickListener(m_context);
        }
    }
}
