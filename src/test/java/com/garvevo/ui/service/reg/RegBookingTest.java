package com.garvevo.ui.service.reg;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.ui.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;
import com.garvevo.ui.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.ui.service.reg.stafflist.RegStaffListActivity;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** U3.1: book a registration from the hospital list to the success page. */
@RunWith(RobolectricTestRunner.class)
public class RegBookingTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void booksARegistration() throws Exception {
        UiScreens.login("13800138001", "123456");
        int regsBefore = server.store().find("regs", "USER_ID", 1).size();

        RegOrgListActivity orgs = UiScreens.start(RegOrgListActivity.class);
        ServiceScreens.locate(orgs);
        ListView orglist = ServiceScreens.waitForRows(orgs, R.id.regorglist_lv_orglistview, 3);
        ServiceScreens.tapRow(orglist, ServiceScreens.indexOf(orgs.m_initactivity.orgshowlist, "ORG_NAME", "重庆市妇幼保健院"));

        OrgInfoActivity info = UiScreens.next(orgs, OrgInfoActivity.class);
        ServiceScreens.waitForRows(info, R.id.regorginfo_lv_divisionlistview, 1);
        ListView deps = ServiceScreens.waitForRows(info, R.id.regorginfo_lv_departmentlistview, 1);
        ServiceScreens.assertShows(info, R.id.regorginfo_tv_orgname, "重庆市妇幼保健院");
        ServiceScreens.tapRow(deps, ServiceScreens.indexOf(info.m_initactivity.departmentList, "DEP_NAME", "产科门诊"));

        RegStaffListActivity staffs = UiScreens.next(info, RegStaffListActivity.class);
        UiScreens.click(staffs, R.id.regstafflist_tv_expertfliter);
        ListView experts = ServiceScreens.waitForRows(staffs, R.id.regstafflist_lv_expertfliterlistview, 1);
        ServiceScreens.tapRow(experts, ServiceScreens.indexOf(staffs.m_initactivity.expertlist, "STAFF_NAME", "陈静"));

        RegDutyListActivity duties = UiScreens.next(staffs, RegDutyListActivity.class);
        ServiceScreens.tapRow(ServiceScreens.waitForRows(duties, R.id.regdutylist_lv_dutylistview, 1), 0);

        RegDutyPeriodListActivity periods = UiScreens.waitForNext(duties, RegDutyPeriodListActivity.class);
        ServiceScreens.tapRow(ServiceScreens.waitForRows(periods, R.id.regdutyperiodlist_lv_dutyperiodlistview, 1), 0);
        String period = ((JSONObject) periods.m_initactivity.showlist.opt(0)).optString("periodUniqueID");

        final UserInfoActivity user = UiScreens.waitForNext(periods, UserInfoActivity.class);
        ServiceScreens.waitForText(user, R.id.userinfo_et_name, "张伟");
        ServiceScreens.assertShows(user, R.id.userinfo_tv_regdoc, "陈静");
        // paid at the hospital: nothing to pay here
        ServiceScreens.waitForText(user, R.id.userinfo_bu_gopay, "确认挂号");

        // the booking notes are not agreed to yet
        UiScreens.click(user, R.id.userinfo_bu_gopay);
        UiScreens.waitForToast("请认真阅读挂号须知之后并同意！以便完成支付");

        UiScreens.click(user, R.id.userinfo_cb_protocol);
        UiScreens.click(user, R.id.userinfo_bu_gopay);
        RegSuccessActivity success = UiScreens.waitForNext(user, RegSuccessActivity.class);
        ServiceScreens.assertShows(success, R.id.regsuccess_tv_org, "重庆市妇幼保健院");
        ServiceScreens.assertShows(success, R.id.regsuccess_tv_staff, "陈静");

        List<JSONObject> regs = server.store().find("regs", "USER_ID", 1);
        assertEquals(regsBefore + 1, regs.size());
        JSONObject reg = regs.get(regs.size() - 1);
        assertEquals("陈静", reg.optString("STAFF_NAME"));
        assertEquals(period, reg.optString("PERIOD_UNIQUE_ID"));
        assertEquals("0008001001", reg.optString("CARD_NUM"));
    }
}
