/*
 * Handles input for ConsultDoctorMainActivity's home screen. Banner taps pass a speciallist entry
 * to AdViewGoTo. Department tiles write a STANDARD_ID into the static depid of the choose-doctor
 * InitActivity before opening ExpertChooseDoctorActivity. Expert tiles store a JSON object in the
 * staff InitActivity's static m_staff before opening StaffActivity. The quick-recommend and
 * more-departments entries set way and fetch departments on a background thread, and onItemClick
 * later reads way to decide what a tapped department does. Back actions hide the department
 * chooser when it is visible and otherwise finish.
 */
package com.garvevo.ui.service.consultdotor.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.R;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.ui.common.value.ConstDefault;
import com.garvevo.ui.service.consultdotor.expert.choosedoctor.ExpertChooseDoctorActivity;
import com.garvevo.ui.staff.main.StaffActivity;

import org.json.JSONObject;

/**
 * 网络问诊事件---首页
 */
public class EventActivity {
	/**
	 * Set once by the constructor; every list, view and navigation call goes through this
	 * activity, whose m_initactivity already exists when this object is built.
	 */
	public ConsultDoctorMainActivity m_context = null;
	public EventActivity(ConsultDoctorMainActivity context){
		m_context=context;
	}
	//事件功能区别
	public int way=0;//0,按标准科室筛选推荐专家 1,按其他方式筛选
	public void onClick(View v){
		// View ids not matched by any case are ignored.
		switch (v.getId()) {
		/*主界面*/
		case R.id.consultdoctormain_iv_back:{
			// The back arrow behaves like the BACK key in onKeyDown: an open department chooser is
			// dismissed first, and only a press with the chooser hidden finishes the activity.
			if(m_context.findViewById(R.id.consultdoctormain_rl_depchooselayout).getVisibility()==View.VISIBLE){
				m_context.LayoutShowOrHide(R.id.consultdoctormain_rl_depchooselayout, false);
			}else{
				 m_context.finish();
			}
		} break;
		/*专场*/
			//专场1
		case R.id.consultdoctormain_iv_specialone:{
			CommonMethod.SystemOutLog("-----专场1-----",null);
			// opt returns null for an index past the end of the array, so with a two-entry
			// speciallist the third banner (index 2) does nothing.
			if(m_context.m_initactivity.speciallist!=null){
				JSONObject item = (JSONObject) m_context.m_initactivity.speciallist.opt(0);
				if(item!=null){
					m_context.AdViewGoTo(item);
				}
			}
		} break;
			//专场2
		case R.id.consultdoctormain_iv_specialtwo:{
			CommonMethod.SystemOutLog("-----专场2-----",null);
			if(m_context.m_initactivity.speciallist!=null){
				JSONObject item = (JSONObject) m_context.m_initactivity.speciallist.opt(1);
				if(item!=null){
					m_context.AdViewGoTo(item);
				}
			}
		} break;
			//专场3
		case R.id.consultdoctormain_iv_specialthree:{
			CommonMethod.SystemOutLog("-----专场3-----",null);
			if(m_context.m_initactivity.speciallist!=null){
				JSONObject item = (JSONObject) m_context.m_initactivity.speciallist.opt(2);
				if(item!=null){
					m_context.AdViewGoTo(item);
				}
			}
		} break;
		/*医生大类科室*/
			//全部医生
		case R.id.consultdoctormain_rl_alldoctorlayout:{
			CommonMethod.SystemOutLog("-----全部医生-----",null);
			// depid is a static field that the next screen receives; writing the empty string here
			// replaces any department id left from an earlier tile tap.
			com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = "";
			m_context.go(ExpertChooseDoctorActivity.class);
		} break;
		//第一个科室
		case R.id.consultdoctormain_rl_depfirstlayout:{
			CommonMethod.SystemOutLog("-----第一个科室-----",null);
			// Tiles one to seven read deplist indices 0 to 6. A tile whose entry is missing or has
			// no STANDARD_ID neither sets depid nor navigates.
			if(m_context.m_initactivity.deplist!=null){
				JSONObject dep = (JSONObject) m_context.m_initactivity.deplist.opt(0);
				if(dep!=null&&dep.opt("STANDARD_ID")!=null){
					// Concatenating with "" gives the id's string form whatever JSON type it has,
					// e.g. a numeric 12 becomes "12".
					com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = dep.opt("STANDARD_ID")+"";
					m_context.go(ExpertChooseDoctorActivity.class);
				}
			}
		} break;
		//第二个科室
		case R.id.consultdoctormain_rl_depsecondlayout:{
			CommonMethod.SystemOutLog("-----第二个科室-----",null);
			if(m_context.m_initactivity.deplist!=null){
				JSONObject dep = (JSONObject) m_context.m_initactivity.deplist.opt(1);
				if(dep!=null&&dep.opt("STANDARD_ID")!=null){
					com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = dep.opt("STANDARD_ID")+"";
					m_context.go(ExpertChooseDoctorActivity.class);
				}
			}
		} break;
		//第三个科室
		case R.id.consultdoctormain_rl_depthirdlayout:{
			CommonMethod.SystemOutLog("-----第三个科室-----",null);
			if(m_context.m_initactivity.deplist!=null){
				JSONObject dep = (JSONObject) m_context.m_initactivity.deplist.opt(2);
				if(dep!=null&&dep.opt("STANDARD_ID")!=null){
					com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = dep.opt("STANDARD_ID")+"";
					m_context.go(ExpertChooseDoctorActivity.class);
				}
			}
		} break;
		//第四个科室
		case R.id.consultdoctormain_rl_depfouthlayout:{
			CommonMethod.SystemOutLog("-----第四个科室-----",null);
			if(m_context.m_initactivity.deplist!=null){
				JSONObject dep = (JSONObject) m_context.m_initactivity.deplist.opt(3);
				if(dep!=null&&dep.opt("STANDARD_ID")!=null){
					com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = dep.opt("STANDARD_ID")+"";
					m_context.go(ExpertChooseDoctorActivity.class);
				}
			}
		} break;
		//第五个科室
		case R.id.consultdoctormain_rl_depfifthlayout:{
			CommonMethod.SystemOutLog("-----第五个科室-----",null);
			if(m_context.m_initactivity.deplist!=null){
				JSONObject dep = (JSONObject) m_context.m_initactivity.deplist.opt(4);
				if(dep!=null&&dep.opt("STANDARD_ID")!=null){
					com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = dep.opt("STANDARD_ID")+"";
					m_context.go(ExpertChooseDoctorActivity.class);
				}
			}
		} break;
		//第六个科室
		case R.id.consultdoctormain_rl_depsixthlayout:{
			CommonMethod.SystemOutLog("-----第六个科室-----",null);
			if(m_context.m_initactivity.deplist!=null){
				JSONObject dep = (JSONObject) m_context.m_initactivity.deplist.opt(5);
				if(dep!=null&&dep.opt("STANDARD_ID")!=null){
					com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = dep.opt("STANDARD_ID")+"";
					m_context.go(ExpertChooseDoctorActivity.class);
				}
			}
		} break;
		//第七个科室
		case R.id.consultdoctormain_rl_depseventhlayout:{
			CommonMethod.SystemOutLog("-----第七个科室-----",null);
			if(m_context.m_initactivity.deplist!=null){
				JSONObject dep = (JSONObject) m_context.m_initactivity.deplist.opt(6);
				if(dep!=null&&dep.opt("STANDARD_ID")!=null){
					com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = dep.opt("STANDARD_ID")+"";
					m_context.go(ExpertChooseDoctorActivity.class);
				}
			}
		} break;
		//更多科室
		case R.id.consultdoctormain_rl_depmorelayout:{
			CommonMethod.SystemOutLog("-----更多-----",null);
			//获取标准组科室
			way=1;
			 // The department fetch runs off the UI thread. ConsultDoctorMain_UpdateStandardDep is sent only after
			 // UpdateStandardDep returns, so the handler acts on the finished update.
			 new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdateStandardDep();
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateStandardDep);
					}
				}.start();
		} break;
		//快速推荐
		case R.id.consultdoctormain_rl_recommenddoctorlayout:{
			CommonMethod.SystemOutLog("-----快速推荐-----",null);
			// way 0 makes a later onItemClick fetch recommended experts. The department fetch
			// itself is the same as in the more-departments case.
			way=0;
			//获取标准组科室
			 new Thread(){
				@Override
				public void run() {
					m_context.m_initactivity.UpdateStandardDep();
					m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateStandardDep);
				}
			}.start();
			 
		} break;
		//关闭快速推荐
		case R.id.consultdoctormain_iv_depchooseboxclose:
			CommonMethod.SystemOutLog("-----快速推荐关闭-----",null);
			// Both the close icon and the popup background only call LayoutShowOrHide with false;
			// way and the fetched lists are left unchanged.
			m_context.LayoutShowOrHide(R.id.consultdoctormain_rl_depchooselayout, false);
			break;
			//第一个推荐专家
		case R.id.consultdoctormain_rl_healthyserviceonelayout:
			CommonMethod.SystemOutLog("-----第一个推荐医生-----",null);
			// Expert tiles one to five read recoexpertlist indices 0 to 4. Unlike the department
			// tiles, a missing entry shows a toast instead of silently doing nothing.
			if(m_context.m_initactivity.recoexpertlist!=null&&m_context.m_initactivity.recoexpertlist.opt(0)!=null){
				// m_staff is a static hand-off to the staff screen, so it is assigned before go()
				// is called.
				com.garvevo.ui.staff.main.InitActivity.m_staff=(JSONObject)m_context.m_initactivity.recoexpertlist.opt(0);
				m_context.go(StaffActivity.class);
			}else{
				Toast.makeText(m_context, "没有找到相应医生", Toast.LENGTH_SHORT).show();
			}
			break;
			//第二个推荐专家
		case R.id.consultdoctormain_rl_healthyservicetwolayout:
			CommonMethod.SystemOutLog("-----第二个推荐医生-----",null);
			if(m_context.m_initactivity.recoexpertlist!=null&&m_context.m_initactivity.recoexpertlist.opt(1)!=null){
				com.garvevo.ui.staff.main.InitActivity.m_staff=(JSONObject)m_context.m_initactivity.recoexpertlist.opt(1);
				m_context.go(StaffActivity.class);
			}else{
				Toast.makeText(m_context, "没有找到相应医生", Toast.LENGTH_SHORT).show();
			}
			break;
			//第三个推荐专家
		case R.id.consultdoctormain_rl_healthyservicethreelayout:
			CommonMethod.SystemOutLog("-----第三个推荐医生-----",null);
			if(m_context.m_initactivity.recoexpertlist!=null&&m_context.m_initactivity.recoexpertlist.opt(2)!=null){
				com.garvevo.ui.staff.main.InitActivity.m_staff=(JSONObject)m_context.m_initactivity.recoexpertlist.opt(2);
				m_context.go(StaffActivity.class);
			}else{
				Toast.makeText(m_context, "没有找到相应医生", Toast.LENGTH_SHORT).show();
			}
			break;
			//第四个推荐专家
		case R.id.consultdoctormain_rl_healthyservicefourlayout:
			CommonMethod.SystemOutLog("-----第四个推荐医生-----",null);
			if(m_context.m_initactivity.recoexpertlist!=null&&m_context.m_initactivity.recoexpertlist.opt(3)!=null){
				com.garvevo.ui.staff.main.InitActivity.m_staff=(JSONObject) m_context.m_initactivity.recoexpertlist.opt(3);
				m_context.go(StaffActivity.class);
			}else{
				Toast.makeText(m_context, "没有找到相应医生", Toast.LENGTH_SHORT).show();
			}
			break;
			//第五个推荐专家
		case R.id.consultdoctormain_rl_healthyservicefivelayout:
			CommonMethod.SystemOutLog("-----第五个推荐医生-----",null);
			if(m_context.m_initactivity.recoexpertlist!=null&&m_context.m_initactivity.recoexpertlist.opt(4)!=null){
				com.garvevo.ui.staff.main.InitActivity.m_staff=(JSONObject)m_context.m_initactivity.recoexpertlist.opt(4);
				m_context.go(StaffActivity.class);
			}else{
				Toast.makeText(m_context, "没有找到相应医生", Toast.LENGTH_SHORT).show();
			}
			break;
			//快速推荐弹出框背景
		case R.id.consultdoctormain_rl_popwindowbglayout:
			CommonMethod.SystemOutLog("-----快速推荐背景-----",null);
			m_context.LayoutShowOrHide(R.id.consultdoctormain_rl_depchooselayout, false);
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		
		case KeyEvent.KEYCODE_MENU:
			
			break;
		case KeyEvent.KEYCODE_BACK:
			if(m_context.findViewById(R.id.consultdoctormain_rl_depchooselayout).getVisibility()==View.VISIBLE){
				m_context.LayoutShowOrHide(R.id.consultdoctormain_rl_depchooselayout, false);
			}else{
				m_context.finish();
			}
			break;
		default:
			return false;
		}
		
		// MENU and BACK are consumed; MENU does nothing.
		return true;
	}
	/**
	 * 列表点击监听
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes quickdeplist directly, so the list rows must be in the same order as
		// that array. For a position past its end, opt yields null and the tap is ignored.
		final JSONObject obj = (JSONObject) m_context.m_initactivity.quickdeplist.opt(position);
		if(obj!=null){
			// A way value other than 0 or 1 matches neither branch, and the tap does nothing.
			if(way==0){
				// The loading indicator is shown before the fetch. ConsultDoctorMain_UpdateRecoStaff is sent only after
				// UpdateRecoStaff returns.
				m_context.m_dataloading.show();
				//查出该科室对应的推荐专家
				new Thread(){
					@Override
					public void run() {
						m_context.m_initactivity.UpdateRecoStaff(obj.opt("STANDARD_ID")+"");
						m_context.m_initactivity.handler.sendEmptyMessage(ConstDefault.HandlerMessage.ConsultDoctorMain_UpdateRecoStaff);
					}
				}.start();
			}else if(way==1){
				// With way 1 a tap works like a department tile: depid is set, then the doctor
				// list opens without a fetch.
				com.garvevo.ui.service.consultdotor.expert.choosedoctor.InitActivity.depid = obj.opt("STANDARD_ID")+"";
				m_context.go(ExpertChooseDoctorActivity.class);
			}
		}
		
	}
}
