/*
 * Sets up the sub-body-part choice screen. It reads the org and the parent body part from the
 * launching intent, binds the title and list views, wires the listeners, and asks the server for
 * the child parts of that body part. The constructor's order matters: InitData needs m_bodyPart
 * from the intent, and InitListener needs the list view that InitData binds. When a successful
 * reply arrives, the parts are copied into m_subBodyList and shown one row per part, and
 * EventActivity later reads that same list by row position.
 */
package com.garvevo.Regionalization.service.triage.subbodychoose;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.triage.subbodychoose.bean.GetSubBodyResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.JbBodyPartBean;
import com.garvevo.bean.info.JbSubBodyPartBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {
    public SubBodyChooseActivity m_context = null;

    public String m_org= null;
    public JbBodyPartBean m_bodyPart = null;

    public TextView m_chooseTitle = null;
    public ListView m_subBodyListView = null;

    /**
     * Holds the parts from the last successful non-empty reply. It is refilled in place, so code
     * that reads it by row position always sees the same list object.
     */
    public List<JbSubBodyPartBean> m_subBodyList = new ArrayList<JbSubBodyPartBean>();

    //构造方法
    public InitActivity(SubBodyChooseActivity _context) {
        this.m_context = _context;
        //在创建界面时要首先执行的方法
        this.InitOutSideInPutData();
        //初始化数据
        this.InitData();
        //初始化监听
        this.InitListener();
        //初始化适配器
        this.InitAdapter();
    }

    /**
     * 功能：初始化外部传入的数据
     */
    private void InitOutSideInPutData(){
        Intent intent = m_context.getIntent();
        if (intent != null) {
            m_org = intent.getStringExtra("org");
            // The body part arrives as a Parcelable under "body", the same key the row tap uses
            // when passing a sub-part onward.
            m_bodyPart = intent.getParcelableExtra("body");

            CommonMethod.SystemOutLog("m_org",m_org);
            CommonMethod.SystemOutLog("m_bodypart",m_bodyPart);
        }
    }

    /**
     * 功能：初始化数据
     */
    private void InitData() {
        //设置沉浸式状态栏
        m_context.SetImmersionBar();
        /**
         * 根据组件ID绑定组件
         */
        m_chooseTitle = (TextView)m_context.findViewById(R.id.subbodychoose_tv_title);
        m_subBodyListView = (ListView)m_context.findViewById(R.id.subbodychoose_lv_subbodylistview);

        // The empty-string prefix turns the part name into a String; a null name shows as the text
        // "null".
        m_chooseTitle.setText(""+m_bodyPart.getPART_NAME());

        this.UpdateSubBody();
    }

    /**
     * 功能：初始化监听
     */
    private void InitListener() {
        /**
         * 根据组件ID给组件设置监听
         */
        this.SetOnClickListener(R.id.subbodychoose_iv_back);

        // Row taps go to the activity, which is passed in as the item listener.
        m_subBodyListView.setOnItemClickListener(m_context);
    }

    /**
     * 功能：初始化适配器
     */
    private void InitAdapter() {
        /**
         * 设置组件的适配器
         */

    }

    /**
     * 功能：更新部位
     */
    public void UpdateSubBody(){
        //加载进度条显示
        LoadingUtils.show(m_context);

        // The loading indicator shown above is cancelled in both onSuccess and onError, so either
        // outcome of the request ends it.
        HashMap<String,Object> param = new HashMap<String, Object>();
        param.put("service", "regService");
        param.put("method", "getJbBodyPart");
        // The parent id is sent as a string; for example, a BP_ID of 12 is sent as "12".
        param.put("parentId", m_bodyPart.getBP_ID()+"");


        m_context.getData(param, new BaseActivity.onNetworkListener() {
            @Override
            public void onSuccess(String result) {
                //加载进度条隐藏
                LoadingUtils.cancel();

                GetSubBodyResult getSubBodyResult = GsonUtil.toGson(result, GetSubBodyResult.class);

                // Only a result of exactly "success" counts. A null result or any other value goes
                // to the else branch, which toasts the server's info text if there is any.
                if(getSubBodyResult.getResult()!=null&&getSubBodyResult.getResult().equals("success")){
                    // A successful reply with a null or empty list leaves m_subBodyList and the
                    // current adapter untouched, so the rows already shown stay.
                    if(getSubBodyResult.getJbBodyPartList()!=null&&getSubBodyResult.getJbBodyPartList().size()>0){
                        if(m_subBodyList.size()>0){
                            m_subBodyList.clear();
                        }
                        m_subBodyList.addAll(getSubBodyResult.getJbBodyPartList());

                        /**
                         *设置部位适配器
                         */
                        InitSubBodyListViewAdapter();
                    }
                } else{
                    if(!TextUtils.isEmpty(getSubBodyResult.getInfo())){
                        Toast.makeText(m_context, getSubBodyResult.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onError(Throwable ex) {
                //加载进度条隐藏
                LoadingUtils.cancel();
            }
        });
    }

    /**
     * 功能：设置二侧部位列表适配器
     */
    public void InitSubBodyListViewAdapter(){
        // Builds one map per part under the key "bodyname", which the SimpleAdapter below binds to
        // the R.id.bodyname view in each list_bodylist row.
        ArrayList<HashMap<String, Object>> listItem = new ArrayList<>();
        for (int i = 0; i < m_subBodyList.size(); i++) {
            JbSubBodyPartBean object = m_subBodyList.get(i);
            /**
             * 添加选择项
             */
            HashMap<String, Object> map = new HashMap<>();
            map.put("bodyname",""+object.getPART_NAME());
            listItem.add(map);
        }
        SimpleAdapter listItemAdapter = new SimpleAdapter(m_context,
                                                          listItem,
                                                          R.layout.list_bodylist,
                                                          new String[] {"bodyname"},
                                                          new int[] {R.id.bodyname});

        // A fresh adapter is set on each refresh instead of the old one being updated.
        m_subBodyListView.setAdapter(listItemAdapter);

    }

    /**
     * 功能：统一设置监听
     * @param id
     */
    private void SetOnClickListener(int id){
        // A view that is missing or not clickable is skipped without error.
        View view = m_context.findViewById(id);
        if(view!=null){
            if(view.isClickable()){
                view.setOnClickListener(m_context);
            }
        }
    }
}
