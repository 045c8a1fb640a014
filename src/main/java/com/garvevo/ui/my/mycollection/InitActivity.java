/*
 * Backs the My Collection screen: it fetches the logged-in user's saved news, organizations or
 * clinics, doctors and live videos from the web service and shows each kind in its own list view
 * of MyCollectionActivity. Each Update method makes a RegAction.callMethod request, waits for the
 * reply string, and parses it into public result, info and list fields. The matching case of
 * handler later reads those fields, fills a show list, attaches or refreshes the adapter, switches
 * between the list and its empty placeholder, and closes the activity's loading dialog. UpdateOrg
 * and UpdateStaff take a row from a shown list and fetch its details; the handler then stores the
 * first result in a static field of the target screen's InitActivity and opens that screen.
 */
package com.garvevo.ui.my.mycollection;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.adapters.DoctorListAdapter;
import com.garvevo.adapters.LiveItemListAdapter;
import com.garvevo.adapters.NewsCollectionItemListAdapter;
import com.garvevo.adapters.OrgClinicListAdapter;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.staff.main.StaffActivity;
import com.garvevo.webservice.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *
 * @ClassName: InitActivity
 * @Description: 我的收藏
 */
public class InitActivity
{
    /**
     * The owning activity; it supplies the views, the loading dialog, LayoutShowOrHide and go, and
     * it receives every click and item-click event registered here.
     */
    public MyCollectionActivity            m_context            = null;
    public int                             collectiontype       = ConstDefault.Constant.news;

    /**
     * News group. newsresult holds the reply's result as a string, newsinfo holds the server
     * message shown on failure, newslist holds the raw reply array, and newsshowlist holds the
     * copy the handler rebuilds for display. The three groups below follow the same pattern.
     */
    public NewsCollectionItemListAdapter   nciadapter           = null;
    public ListView                        m_newslistview       = null;
    public String                   newsresult           = null;
    public String                   newsinfo             = null;
    public JSONArray                newslist             = null;
    public JSONArray                newsshowlist         = null;

    /**
     * Organization and clinic group, loaded through getRegConcern with regConcernType "1".
     * UpdateOrg indexes orgclinicshowlist by the tapped row.
     */
    public OrgClinicListAdapter            ocadapter            = null;
    public ListView                        m_orgcliniclistview  = null;
    public String                   orgclinicresult      = null;
    public String                   orgclinicinfo        = null;
    public JSONArray                orgcliniclist        = null;
    public JSONArray                orgclinicshowlist    = null;

    /**
     * Doctor group, loaded through the same getRegConcern call with regConcernType "3".
     * UpdateStaff indexes doctorshowlist by the tapped row.
     */
    public DoctorListAdapter               doctoradapter        = null;
    public ListView                        m_doctorlistview     = null;
    public String                   doctorresult         = null;
    public String                   doctorinfo           = null;
    public JSONArray                doctorlist           = null;
    public JSONArray                doctorshowlist       = null;

    /**
     * Live video group, keyed by the user's USER_UNIQUE_ID rather than USER_ID.
     */
    public LiveItemListAdapter             liadapter            = null;
    public ListView                        m_livelistview       = null;
    public String                   liveresult           = null;
    public String                   liveinfo             = null;
    public JSONArray                livelist             = null;
    public JSONArray                liveshowlist         = null;
    /**
     * Reply fields of UpdateStaff. Only the first entry of stafflist is used, by the
     * MyCollection_UpdateStaff case.
     */
    public String                   staffresult          = null;
    public String                   staffinfo            = null;
    public JSONArray                stafflist            = null;
    /**
     * Reply fields of UpdateOrg. UpdateOrg resets orgresult and orglist before each request, so a
     * failed request cannot leave an earlier organization to be opened.
     */
    public String                   orgresult            = null;
    public String                   orginfo              = null;
    public JSONArray                orglist              = null;

    /**
     * The context must already have its layout set, because InitData looks views up by id. With a
     * missing view, findViewById returns null and InitListener fails with a NullPointerException.
     */
    public InitActivity(MyCollectionActivity context)
    {
        m_context = context;

        // The order matters. InitData must fill the list view fields before InitListener calls
        // setOnItemClickListener on them.
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * The show lists start as empty arrays rather than null, so code that reads them before the
     * first successful load sees zero entries instead of null.
     */
    private void InitData()
    {
        m_newslistview = (ListView) m_context.findViewById(R.id.mycollection_lv_newslistview);
        m_orgcliniclistview = (ListView) m_context.findViewById(R.id.mycollection_lv_orgcliniclistview);
        m_doctorlistview = (ListView) m_context.findViewById(R.id.mycollection_lv_doctorlistview);
        m_livelistview = (ListView) m_context.findViewById(R.id.mycollection_lv_livelistview);

        newsshowlist = new JSONArray();
        orgclinicshowlist = new JSONArray();
        doctorshowlist = new JSONArray();
        liveshowlist = new JSONArray();
    }

    /**
     * Sends every tap on the back button, the four section title bars and the popup window's
     * background, go and cancel controls to the activity's onClick. Taps on rows of all four lists
     * go to its onItemClick.
     */
    private void InitListener()
    {
        // SetOnClickListener skips views that are absent or not clickable, so each of these views
        // must be present and marked clickable in the layout, or its taps are silently ignored.
        SetOnClickListener(R.id.mycollection_iv_back);
        SetOnClickListener(R.id.mycollection_rl_newstitlelayout);
        SetOnClickListener(R.id.mycollection_rl_orgclinictitlelayout);
        SetOnClickListener(R.id.mycollection_rl_doctortitlelayout);
        SetOnClickListener(R.id.mycollection_rl_livetitlelayout);
        SetOnClickListener(R.id.mycollection_rl_popwindowbglayout);
        SetOnClickListener(R.id.mycollection_tv_popwindowgo);
        SetOnClickListener(R.id.mycollection_tv_popwindowcancel);

        m_newslistview.setOnItemClickListener(m_context);
        m_orgcliniclistview.setOnItemClickListener(m_context);
        m_doctorlistview.setOnItemClickListener(m_context);
        m_livelistview.setOnItemClickListener(m_context);
    }

    private void InitAdapter()
    {
    }

    /**
     * Requests the user's saved articles from newsService.getCollectArticle. It fills newsresult
     * and newslist, or newsinfo on failure. It only sets fields; the MyCollection_UpdateNewsList
     * handler case must run afterwards to show the result.
     */
    public void UpdateNewsList()
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("service", "newsService");
        paramMap.put("method", "getCollectArticle");
        paramMap.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));

        // Returns the raw reply text. A null reply leaves all news fields unchanged.
        String resultMap = RegAction.callMethod(paramMap);
        CommonMethod.SystemOutLog("resultMap", resultMap);

        if (resultMap != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(resultMap);
                // Concatenating with "" turns a missing "result" key into the string "null". That
                // compares unequal to "success", so the reply is handled as a failure.
                newsresult = "" + jsonObject.opt("result");
                if (newsresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("newsresult", newsresult);
                    // The array is taken from the "list" key. If the key is missing, newslist
                    // becomes null, and the handler then changes no list views.
                    newslist = (JSONArray) jsonObject.opt("list");
                    CommonMethod.SystemOutLog("newslist", newslist);
                }
                else
                {
                    // opt returns null for an absent key and JSONObject.NULL for an explicit JSON
                    // null. Both are excluded, so newsinfo is only set from a real value.
                    if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
                    {
                        newsinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("newsinfo", newsinfo);
                    }
                }
            }
            catch (JSONException e)
            {
                // Malformed JSON is only printed. The news fields stay as they were before this
                // call.
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the saved organizations and clinics through userService.getRegConcern. The reply
     * array comes under "regConcernList". The results go into the orgclinic fields for the
     * MyCollection_UpdateOrgClinicList case.
     */
    public void UpdateOrgClinicList()
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("service", "userService");
        paramMap.put("method", "getRegConcern");
        paramMap.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
        // This value is the only difference from UpdateDoctorList's request. Both lists use the
        // same service method and parse the same reply key.
        paramMap.put("regConcernType", "1");

        String resultMap = RegAction.callMethod(paramMap);
        CommonMethod.SystemOutLog("resultMap", resultMap);

        if (resultMap != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(resultMap);
                orgclinicresult = "" + jsonObject.opt("result");
                if (orgclinicresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("orgclinicresult", orgclinicresult);
                    orgcliniclist = (JSONArray) jsonObject.opt("regConcernList");
                    CommonMethod.SystemOutLog("orgcliniclist", orgcliniclist);
                }
                else
                {
                    if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
                    {
                        orgclinicinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("orgclinicinfo", orgclinicinfo);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the saved doctors through getRegConcern with regConcernType "3". The results go
     * into the doctor fields for the MyCollection_UpdateDoctorList case.
     */
    public void UpdateDoctorList()
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("service", "userService");
        paramMap.put("method", "getRegConcern");
        paramMap.put("userId", "" + ApplicationConfig.loginUser.get("USER_ID"));
        paramMap.put("regConcernType", "3");

        String resultMap = RegAction.callMethod(paramMap);
        CommonMethod.SystemOutLog("resultMap", resultMap);

        if (resultMap != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(resultMap);
                doctorresult = "" + jsonObject.opt("result");
                if (doctorresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("doctorresult", doctorresult);
                    doctorlist = (JSONArray) jsonObject.opt("regConcernList");
                    CommonMethod.SystemOutLog("doctorlist", doctorlist);
                }
                else
                {
                    if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
                    {
                        doctorinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("doctorinfo", doctorinfo);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the saved videos from videoService.videoCollectList. The results go into the live
     * fields for the MyCollection_UpdateLiveList case.
     */
    public void UpdateLiveList()
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("service", "videoService");
        paramMap.put("method", "videoCollectList");
        paramMap.put("userUniqueId", "" + ApplicationConfig.loginUser.get("USER_UNIQUE_ID"));

        String resultMap = RegAction.callMethod(paramMap);
        CommonMethod.SystemOutLog("resultMap", resultMap);

        if (resultMap != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(resultMap);
                liveresult = "" + jsonObject.opt("result");
                if (liveresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("liveresult", liveresult);
                    // Like news, the array is read from the "list" key, not from "regConcernList".
                    livelist = (JSONArray) jsonObject.opt("list");
                    CommonMethod.SystemOutLog("livelist", livelist);
                }
                else
                {
                    if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
                    {
                        liveinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("liveinfo", liveinfo);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the doctor at position in doctorshowlist and requests that doctor's details from
     * consultService.getDoctorList. The MyCollection_UpdateStaff case then opens the first match.
     */
    public void UpdateStaff(int position)
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("service", "consultService");
        paramMap.put("method", "getDoctorList");
        // position must index a row of doctorshowlist. Out of range, opt returns null and the
        // chained opt call throws a NullPointerException before any request is made.
        paramMap.put("staffId", "" + ((JSONObject) doctorshowlist.opt(position)).opt("STAFF_ID"));

        String resultMap = RegAction.callMethod(paramMap);
        CommonMethod.SystemOutLog("resultMap", resultMap);

        if (resultMap != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(resultMap);
                staffresult = "" + jsonObject.opt("result");
                if (staffresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("staffresult", staffresult);
                    // optJSONArray returns null when "doctors" is absent or is not an array. The
                    // handler then neither navigates nor toasts.
                    stafflist = jsonObject.optJSONArray("doctors");
                    CommonMethod.SystemOutLog("stafflist", stafflist);
                }
                else
                {
                    if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
                    {
                        staffinfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("staffinfo", staffinfo);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the organization at position in orgclinicshowlist and requests it from
     * regService.getOrg. The MyCollection_UpdateOrg case opens the first organization returned.
     */
    public void UpdateOrg(int position)
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("service", "regService");
        paramMap.put("method", "getOrg");
        paramMap.put("status", "C");
        // As in UpdateStaff, position must be a valid index into orgclinicshowlist, or this line
        // throws a NullPointerException.
        paramMap.put("orgId", "" + ((JSONObject) orgclinicshowlist.opt(position)).opt("ORG_ID"));

        // These are cleared before the call. A null reply or a JSON parse failure then leaves
        // orgresult null, and the handler does nothing but close the loading dialog.
        orgresult = null;
        orglist = null;
        String resultMap = RegAction.callMethod(paramMap);
        CommonMethod.SystemOutLog("resultMap", resultMap);

        if (resultMap != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(resultMap);
                orgresult = "" + jsonObject.opt("result");
                if (orgresult.equals("success"))
                {
                    CommonMethod.SystemOutLog("orgresult", orgresult);
                    orglist = (JSONArray) jsonObject.opt("orgList");
                    CommonMethod.SystemOutLog("orglist", orglist);
                }
                else
                {
                    if ((jsonObject.opt("info") != null) && (jsonObject.opt("info") != JSONObject.NULL))
                    {
                        orginfo = "" + jsonObject.opt("info");
                        CommonMethod.SystemOutLog("orginfo", orginfo);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that creates this
     * object. The list, toast and dialog work in handleMessage therefore runs on that thread. The
     * annotation only silences the lint warning about an anonymous Handler holding the outer
     * object.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Each case reads only the fields written by its matching Update method, so that
            // method must finish before the message is sent. Otherwise the case sees null or
            // earlier values.
            switch (msg.what)
            {
                case ConstDefault.HandlerMessage.MyCollection_UpdateNewsList:
                {
                    CommonMethod.SystemOutLog("-----MyCollection_UpdateNewsList-----", null);
                    // A null result means no reply has been parsed yet. That case falls to the
                    // else branch, as does any result other than "success".
                    if ((newsresult != null) && newsresult.equals("success"))
                    {
                        if (newslist != null)
                        {
                            if (newslist.length() > 0)
                            {
                                // A fresh array replaces the show list instead of adding to it.
                                // For example, refreshing with 3 saved articles leaves 3 rows, not
                                // 6.
                                if (newsshowlist != null)
                                {
                                    newsshowlist = null;
                                }

                                newsshowlist = new JSONArray();

                                for (int i = 0; i < newslist.length(); i++)
                                {
                                    newsshowlist.put((JSONObject) newslist.opt(i));
                                }

                                // The first successful load creates the adapter and attaches it to
                                // the list view. Later loads only call notifyDataSetChanged on the
                                // existing adapter.
                                if (nciadapter == null)
                                {
                                    nciadapter = new NewsCollectionItemListAdapter(m_context);
                                    m_newslistview.setAdapter(nciadapter);
                                }
                                else
                                {
                                    nciadapter.notifyDataSetChanged();
                                }

                                // With entries present, the list is shown and the empty
                                // placeholder is hidden. With zero entries, the else branch does
                                // the reverse.
                                m_context.LayoutShowOrHide(R.id.mycollection_lv_newslistview, true);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_newslistviewimglayout, false);
                            }
                            else
                            {
                                m_context.LayoutShowOrHide(R.id.mycollection_lv_newslistview, false);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_newslistviewimglayout, true);
                            }
                        }
                    }
                    else
                    {
                        // On failure, a toast appears only when the server sent an info message.
                        // Without one, the failure shows nothing except the dialog closing.
                        if (newsinfo != null)
                        {
                            Toast.makeText(m_context, newsinfo, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The loading dialog is closed on every path through this case, whether the
                    // load succeeded, failed or returned no list.
                    if (m_context.m_dataloading.isShowing())
                    {
                        m_context.m_dataloading.dismiss();
                    }
                }
                    break;

                case ConstDefault.HandlerMessage.MyCollection_UpdateOrgClinicList:
                {
                    CommonMethod.SystemOutLog("-----MyCollection_UpdateOrgClinicList-----", null);
                    // Same flow as the news case, using the orgclinic fields, ocadapter and the
                    // organization and clinic views.
                    if ((orgclinicresult != null) && orgclinicresult.equals("success"))
                    {
                        if (orgcliniclist != null)
                        {
                            if (orgcliniclist.length() > 0)
                            {
                                if (orgclinicshowlist != null)
                                {
                                    orgclinicshowlist = null;
                                }

                                orgclinicshowlist = new JSONArray();

                                for (int i = 0; i < orgcliniclist.length(); i++)
                                {
                                    orgclinicshowlist.put((JSONObject) orgcliniclist.opt(i));
                                }

                                if (ocadapter == null)
                                {
                                    ocadapter = new OrgClinicListAdapter(m_context);
                                    m_orgcliniclistview.setAdapter(ocadapter);
                                }
                                else
                                {
                                    ocadapter.notifyDataSetChanged();
                                }

                                m_context.LayoutShowOrHide(R.id.mycollection_lv_orgcliniclistview, true);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_orgcliniclistviewimglayout, false);
                            }
                            else
                            {
                                m_context.LayoutShowOrHide(R.id.mycollection_lv_orgcliniclistview, false);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_orgcliniclistviewimglayout, true);
                            }
                        }
                    }
                    else
                    {
                        if (orgclinicinfo != null)
                        {
                            Toast.makeText(m_context, orgclinicinfo, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (m_context.m_dataloading.isShowing())
                    {
                        m_context.m_dataloading.dismiss();
                    }
                }
                    break;

                case ConstDefault.HandlerMessage.MyCollection_UpdateDoctorList:
                {
                    CommonMethod.SystemOutLog("-----MyCollection_UpdateDoctorList-----", null);
                    // Same flow as the news case, using the doctor fields, doctoradapter and the
                    // doctor views.
                    if ((doctorresult != null) && doctorresult.equals("success"))
                    {
                        if (doctorlist != null)
                        {
                            if (doctorlist.length() > 0)
                            {
                                if (doctorshowlist != null)
                                {
                                    doctorshowlist = null;
                                }

                                doctorshowlist = new JSONArray();

                                for (int i = 0; i < doctorlist.length(); i++)
                                {
                                    doctorshowlist.put((JSONObject) doctorlist.opt(i));
                                }

                                if (doctoradapter == null)
                                {
                                    doctoradapter = new DoctorListAdapter(m_context);
                                    m_doctorlistview.setAdapter(doctoradapter);
                                }
                                else
                                {
                                    doctoradapter.notifyDataSetChanged();
                                }

                                m_context.LayoutShowOrHide(R.id.mycollection_lv_doctorlistview, true);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_doctorlistviewimglayout, false);
                            }
                            else
                            {
                                m_context.LayoutShowOrHide(R.id.mycollection_lv_doctorlistview, false);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_doctorlistviewimglayout, true);
                            }
                        }
                    }
                    else
                    {
                        if (doctorinfo != null)
                        {
                            Toast.makeText(m_context, doctorinfo, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (m_context.m_dataloading.isShowing())
                    {
                        m_context.m_dataloading.dismiss();
                    }
                }
                    break;
                case ConstDefault.HandlerMessage.MyCollection_UpdateLiveList:
                {
                    CommonMethod.SystemOutLog("-----MyCollection_UpdateLiveList-----", null);
                    // Same flow as the news case, using the live fields, liadapter and the live
                    // views.
                    if ((liveresult != null) && liveresult.equals("success"))
                    {
                        if (livelist != null)
                        {
                            if (livelist.length() > 0)
                            {
                                if (liveshowlist != null)
                                {
                                    liveshowlist = null;
                                }

                                liveshowlist = new JSONArray();

                                for (int i = 0; i < livelist.length(); i++)
                                {
                                    liveshowlist.put((JSONObject) livelist.opt(i));
                                }

                                if (liadapter == null)
                                {
                                    liadapter = new LiveItemListAdapter(m_context);
                                    m_livelistview.setAdapter(liadapter);
                                }
                                else
                                {
                                    liadapter.notifyDataSetChanged();
                                }

                                m_context.LayoutShowOrHide(R.id.mycollection_lv_livelistview, true);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_livelistviewimglayout, false);
                            }
                            else
                            {
                                m_context.LayoutShowOrHide(R.id.mycollection_lv_livelistview, false);
                                m_context.LayoutShowOrHide(R.id.mycollection_rl_livelistviewimglayout, true);
                            }
                        }
                    }
                    else
                    {
                        if (liveinfo != null)
                        {
                            Toast.makeText(m_context, liveinfo, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (m_context.m_dataloading.isShowing())
                    {
                        m_context.m_dataloading.dismiss();
                    }
                }
                    break;
                case ConstDefault.HandlerMessage.MyCollection_UpdateOrg:
                {
                    CommonMethod.SystemOutLog("-----MyCollection_UpdateOrg-----", null);
                    // Success leads to navigation, not a list update. Only the first organization
                    // returned is used.
                    if ((orgresult != null) && orgresult.equals("success"))
                    {
                        if (orglist != null)
                        {
                            if (orglist.length() > 0)
                            {
                                // opt returns null if the first element is absent, and the cast
                                // passes null through. The null check below covers that case.
                                JSONObject obj = (JSONObject) orglist.opt(0);
                                // An organization without ORG_TYPE_ID is not opened, and no
                                // message is shown.
                                if ((obj != null) && (obj.opt("ORG_TYPE_ID") != null))
                                {
                                    if ((("" + obj.opt("ORG_TYPE_ID")).equals("11"))
                                        || (("" + obj.opt("ORG_TYPE_ID")).equals("12"))
                                        || (("" + obj.opt("ORG_TYPE_ID")).equals("13")))
                                    {
                                        // The chosen organization is passed through a static field
                                        // of the orginfo package's InitActivity rather than
                                        // through the intent, and m_context.go then starts
                                        // OrgInfoActivity.
                                        com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = obj;
                                        m_context.go(OrgInfoActivity.class);
                                    }
                                    else
                                    {
                                        com.garvevo.ui.service.reg.orginfo.main.InitActivity.org_2 = obj;
                                        m_context.go(OrgInfoActivity.class);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        if (orginfo != null)
                        {
                            Toast.makeText(m_context, orginfo, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (m_context.m_dataloading.isShowing())
                    {
                        m_context.m_dataloading.dismiss();
                    }
                }
                    break;
                // Opens the first doctor returned by UpdateStaff. When the list is empty or null,
                // the case only closes the loading dialog.
                case ConstDefault.HandlerMessage.MyCollection_UpdateStaff:
                {
                    CommonMethod.SystemOutLog("-----MyCollection_UpdateStaff-----", null);
                    if ((staffresult != null) && staffresult.equals("success"))
                    {
                        if (stafflist != null)
                        {
                            if (stafflist.length() > 0)
                            {
                                // The doctor is passed through the static m_staff field of the
                                // staff package's InitActivity before m_context.go starts
                                // StaffActivity.
                                com.garvevo.ui.staff.main.InitActivity.m_staff = (JSONObject) stafflist.opt(0);
                                m_context.go(StaffActivity.class);
                            }
                        }
                    }
                    else
                    {
                        if (staffinfo != null)
                        {
                            Toast.makeText(m_context, staffinfo, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (m_context.m_dataloading.isShowing())
                    {
                        m_context.m_dataloading.dismiss();
                    }
                }
                    break;
            }
        }
    };

    /**
     * Registers the activity as click listener for the view with this id. The view must exist in
     * the current layout and be clickable.
     */
    private void SetOnClickListener(int id)
    {
        View view = m_context.findViewById(id);
        // A view not marked clickable, or missing from the layout, gets no listener, and no error
        // is raised.
        if ((view != null) && view.isClickable())
        {
            view.setOnClickListener(m_context);
        }
    }
}
