/*
 * Sets up the body-part triage screen for a TriageActivity. It reads the hospital and sex from the
 * launching Intent, picks the front body picture for that sex, and fetches body parts from the
 * server. Only the parts named in m_bodyPart are shown in the list. The constructor must run its
 * steps in order, because InitData finds m_bodyTxtList before InitListener attaches the item
 * listener to it. View clicks and list item clicks are routed back to the TriageActivity, which
 * also performs the network call through getData.
 */
package com.garvevo.Regionalization.service.triage.bodychoose;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.Regionalization.service.triage.bodychoose.bean.GetJbBodyPartResult;
import com.garvevo.base.BaseActivity;
import com.garvevo.bean.info.JbBodyPartBean;
import com.garvevo.config.CommonMethod;
import com.garvevo.utils.GsonUtil;
import com.garvevo.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity {

	public TriageActivity m_context = null;//上下文环境

	//进入该界面系列参数
	public String m_org = "";//携带的医院
	/**
	 * Only 0 is ever assigned here; InitData resets it to 0 whenever the sex is 0 or 1.
	 */
	public int m_bodyPage = 0;//人体图标页数 0为正面 1为背面
	/**
	 * Values other than 0 or 1 fall through both branches of InitData, which leaves the layout
	 * visibility untouched and keeps the default male front picture.
	 */
	public int m_bodySex = 0;//人体图标性别 0为男 1为女
	//身体部分
	public String[] m_bodyPart = {"头部","颈部","胸部","腹部","腰部","臂部","上肢","下肢","骨","男性生殖","女性生殖","盆腔","全身"};

	//自定义ListView列表
	public ListView m_bodyTxtList = null;
	/**
	 * Filled by UpdateJbBodyPart in server order. InitBodyListViewAdapter maps it one to one, so
	 * row positions in the list view equal indices here.
	 */
	public List<JbBodyPartBean> m_jbBodyPartList = new ArrayList<>();

	//构造函数
	public InitActivity(TriageActivity context) {
		m_context = context;
		InitOutSideInPutData();//获取从外部传过来的数据
		InitData();//初始化数据
		InitListener();//初始化监听事件
		InitAdapter();//初始化适配器
	}

	//获取从外部传过来的数据
	private void InitOutSideInPutData(){
		//外部数据获取
		Intent intent = m_context.getIntent();
		if(intent != null){
			// getStringExtra gives null when the extra is absent, so the empty-string default is
			// replaced by null.
			m_org = intent.getStringExtra("org");
			// A missing "sex" extra gives 0, so the screen falls back to the male picture.
			m_bodySex = intent.getIntExtra("sex", 0);
			//输出测试数据
			CommonMethod.SystemOutLog("m_org", m_org);
			CommonMethod.SystemOutLog("m_bodySex", m_bodySex);
		}
	}

	//初始化数据
	private void InitData(){
		//初始化沉浸式颜色
		m_context.SetImmersionBar();
		//设置人体图标默认背景
		RelativeLayout triagebodyimgzlayout = (RelativeLayout) m_context
				.findViewById(R.id.triage_rl_bodyimgzlayout);
		// Set before the sex check so that a sex value outside 0 and 1 still shows the male front
		// picture.
		triagebodyimgzlayout.setBackgroundResource(R.drawable.triage_bodymanz);
		//自定义ListView列表
		m_bodyTxtList = (ListView) m_context.findViewById(R.id.triage_lv_bodytxtlist);
		//根据m_bodySex执行操作
		if(m_bodySex == 0){
			//隐藏背面人体图标
			m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgflayout, false);
			//显示正面人体图标
			m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgzlayout, true);
			//设置正面人体图标背景
			RelativeLayout triagebodyimgzmanlayout = (RelativeLayout) m_context
					.findViewById(R.id.triage_rl_bodyimgzlayout);
			triagebodyimgzmanlayout.setBackgroundResource(R.drawable.triage_bodymanz);
			//重置参数
			m_bodyPage = 0;
			m_bodySex = 0;
		}else if(m_bodySex == 1){
			//隐藏背面人体图标
			m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgflayout, false);
			//显示正面人体图标
			m_context.LayoutShowOrHide(R.id.triage_rl_bodyimgzlayout, true);
			//设置正面人体图标背景
			RelativeLayout triagebodyimgzmanlayout = (RelativeLayout) m_context
					.findViewById(R.id.triage_rl_bodyimgzlayout);
			triagebodyimgzmanlayout.setBackgroundResource(R.drawable.triage_bodywomanz);
			//重置参数
			m_bodyPage = 0;
			m_bodySex = 1;
		}
		//更新JbBodyPart
		UpdateJbBodyPart();
	}

	//初始化监听事件
	private void InitListener(){
		//设置监听
		SetOnClickListener(R.id.triage_iv_back);//返回
		SetOnClickListener(R.id.triage_rl_bodypictitlelayout);//人体图标切换
		SetOnClickListener(R.id.triage_rl_bodytxttitlelayout);//身体部位切换
		SetOnClickListener(R.id.triage_tv_bodyhead);//头部
		SetOnClickListener(R.id.triage_tv_bodymouth);//口部
		SetOnClickListener(R.id.triage_tv_bodyface);//面部
		SetOnClickListener(R.id.triage_tv_bodyneck);//脖子
		SetOnClickListener(R.id.triage_tv_bodychest);//胸部
		SetOnClickListener(R.id.triage_tv_bodyabdomen);//腹部
		SetOnClickListener(R.id.triage_tv_bodyleg);//腿部
		SetOnClickListener(R.id.triage_tv_bodyleftlimb);//左上肢
		SetOnClickListener(R.id.triage_tv_bodyrightlimb);//右上肢
		SetOnClickListener(R.id.triage_tv_bodywaist);//腰部
		SetOnClickListener(R.id.triage_tv_bodyanus);//肛门
		SetOnClickListener(R.id.triage_tv_bodyprocreation);//生殖器官
		SetOnClickListener(R.id.triage_ll_bodytranlayout);//男女切换
		SetOnClickListener(R.id.triage_iv_bodymanicon);//男人切换图标
		SetOnClickListener(R.id.triage_iv_bodywomanicon);//女人切换图标
		m_bodyTxtList.setOnItemClickListener(m_context);//自定义ListView列表设置Item点击事件
	}

	//初始化适配器
	private void InitAdapter(){

	}

	//更新JbBodyPart
	public void UpdateJbBodyPart(){
		//显示加载中。。。
		LoadingUtils.show(m_context);
		//添加参数
		HashMap<String,Object> param = new HashMap<>();
		param.put("service", "regService");
		param.put("method", "getJbBodyPart");
		// The reply arrives through this listener. The loading dialog shown above is cancelled on
		// both success and error, so it does not stay up after either outcome.
		m_context.getData(param, new BaseActivity.onNetworkListener() {
			@Override
			public void onSuccess(String successResult) {
				//取消加载中。。。
				LoadingUtils.cancel();
				//用Gson工具解析GetJbBodyPartResult
				GetJbBodyPartResult getJbBodyPartResult = GsonUtil.toGson(successResult, GetJbBodyPartResult.class);
				// Only the exact string "success" counts; a null or any other result goes to the
				// info toast branch.
				if(getJbBodyPartResult.getResult()!= null
						&& getJbBodyPartResult.getResult().equals("success")){
					// A null or empty part list leaves the previous m_jbBodyPartList and the
					// current adapter as they are.
					if(getJbBodyPartResult.getJbBodyPartList() != null
							&& getJbBodyPartResult.getJbBodyPartList().size() > 0){
						//清空旧数据
						if(m_jbBodyPartList.size() > 0){
							m_jbBodyPartList.clear();
						}
						//只保留m_bodyPart中列出的部位
						for(int i = 0;i< getJbBodyPartResult.getJbBodyPartList().size();i++){
							JbBodyPartBean object = getJbBodyPartResult.getJbBodyPartList().get(i);
							// Names in m_bodyPart are distinct, so each server part is added at
							// most once. A null PART_NAME becomes the text "null" and matches
							// none. For example, server parts 头部, 眼部, 胸部 yield 头部 and 胸部.
							for(int j = 0;j< m_bodyPart.length;j++){
								if(("" + object.getPART_NAME()).equals(m_bodyPart[j]))
									m_jbBodyPartList.add(object);
							}
						}
						//初始化自定义ListView列表适配器
						InitBodyListViewAdapter();
						//测试数据
						CommonMethod.SystemOutLog("m_jbBodyPartList", m_jbBodyPartList);
					}
				}else {
					// The toast appears only for a non-empty info message.
					if(!TextUtils.isEmpty(getJbBodyPartResult.getInfo())){
						Toast.makeText(m_context, getJbBodyPartResult.getInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			@Override
			public void onError(Throwable e) {
				//取消加载中。。。
				LoadingUtils.cancel();
			}
		});
	}

	//初始化自定义ListView列表适配器
	public void InitBodyListViewAdapter(){
		//创建LiseItem列表
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<>();
		// Each part becomes one row map whose "bodyname" key the SimpleAdapter binds to the
		// bodyname view of list_bodylist. A new adapter replaces the old one on every call.
		for (int i = 0; i < m_jbBodyPartList.size(); i++) {

			//创建对象
			JbBodyPartBean object = m_jbBodyPartList.get(i);

			//创建Map列表
			HashMap<String, Object> map = new HashMap<>();

			//设置数据
			map.put("bodyname",""+object.getPART_NAME());

			//加入List
			listItem.add(map);

		}

		//创建适配器
		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context,listItem, R.layout.list_bodylist, new String[] {
				"bodyname"}, new int[] { R.id.bodyname});

		//设置适配器
		m_bodyTxtList.setAdapter(listItemAdapter);

	}

	//---------------------------------------------------------------------------------
	//封装函数
	//设置监听
	private void SetOnClickListener(int id) {
		// Views missing from the layout or not marked clickable get no listener, so the layout
		// need not contain every id passed in.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
	//---------------------------------------------------------------------------------
}
