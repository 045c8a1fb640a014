/*
 * Handles the key presses and clicks that DepInfoActivity forwards to it, holding that page as
 * m_context to close it or open other pages. Back, the back icon and the depinfo_rl_orginfolayout
 * row each hide the soft keyboard and then finish the page. The four recommended doctor rows read
 * m_recomDoctorResult from the page's InitActivity and open DoctorDetailsActivity with the chosen
 * doctor's STAFF_ID.
 */
package com.garvevo.Regionalization.service.reg.depinfo;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.bean.info.DoctorsBean;
import com.garvevo.config.CommonMethod;

public class EventActivity {
    /**
     * Set once in the constructor; every handler below goes through it, so it must be the live
     * page that built this object.
     */
    public DepInfoActivity m_context = null;

    public EventActivity(DepInfoActivity mcontext){
        this.m_context = mcontext;
    }

    //处理按键：返回键关闭页面，菜单键不做处理
    @SuppressWarnings("static-access")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and back are reported as consumed; unlisted keys are reported as not consumed.
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // The keyboard is hidden first, while the page still exists, and only then is the
                // page finished.
                m_context.closeSoftInput();
                m_context.finish();
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.depinfo_iv_back:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            // This row does the same as the back icon: hide the keyboard, then finish the page.
            case R.id.depinfo_rl_orginfolayout:
                m_context.closeSoftInput();
                m_context.finish();
                break;
            // The four doctor rows map to list indexes 3, 2, 1 and 0, from the fourth row to the
            // first. A slot with no doctor or a null entry opens nothing.
            case R.id.depinfo_ll_recomdoctorfourlayout:       //第四个明星医生
                CommonMethod.SystemOutLog("-----第四个明星医生-----",null);
                // size() is called on the list without a null check, so InitActivity must have set
                // m_recomDoctorResult before any doctor row is clicked; the size guard then keeps
                // get from throwing, e.g. with two doctors the fourth row sees size 2, 2 > 3 is
                // false, and nothing opens.
                if(m_context.m_initactivity.m_recomDoctorResult.size() > 3){
                    DoctorsBean bean = m_context.m_initactivity.m_recomDoctorResult.get(3);
                    if(bean != null){
                        Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                        // The detail page receives the doctor under the extra key "id", holding
                        // the value of getSTAFF_ID.
                        intent.putExtra("id",bean.getSTAFF_ID());
                        m_context.startActivity(intent);
                    }
                }
                break;
            case R.id.depinfo_ll_recomdoctorthreelayout:        //第三个明星医生
                CommonMethod.SystemOutLog("-----第三个明星医生-----",null);
                if(m_context.m_initactivity.m_recomDoctorResult.size() > 2){
                    DoctorsBean bean = m_context.m_initactivity.m_recomDoctorResult.get(2);
                    if(bean != null){
                        Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                        intent.putExtra("id",bean.getSTAFF_ID());
                        m_context.startActivity(intent);
                    }
                }
                break;
            case R.id.depinfo_ll_recomdoctortwolayout:            //第二个明星医生
                CommonMethod.SystemOutLog("-----第二个明星医生-----",null);
                if(m_context.m_initactivity.m_recomDoctorResult.size() > 1){
                    DoctorsBean bean = m_context.m_initactivity.m_recomDoctorResult.get(1);
                    if(bean != null){
                        Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                        intent.putExtra("id",bean.getSTAFF_ID());
                        m_context.startActivity(intent);
                    }
                }
                break;
            case R.id.depinfo_ll_recomdoctoronelayout:        //第一个明星医生
                CommonMethod.SystemOutLog("-----第一个明星医生-----",null);
                // With an empty list this check fails, so even the first row opens nothing.
                if(m_context.m_initactivity.m_recomDoctorResult.size() > 0){
                    DoctorsBean bean = m_context.m_initactivity.m_recomDoctorResult.get(0);
                    if(bean != null){
                        Intent intent = new Intent(m_context,DoctorDetailsActivity.class);
                        intent.putExtra("id",bean.getSTAFF_ID());
                        m_context.startActivity(intent);
                    }
                }
                break;
            // Any other clicked view id is ignored.
            default: {

            }
            break;
        }
    }
}
