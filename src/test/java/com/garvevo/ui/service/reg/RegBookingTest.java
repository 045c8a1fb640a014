/*
 * Drives the registration booking flow from the hospital list through department, doctor, duty and
 * period to the booking screen, then on to payment, checking both the screens and the rows the
 * server stores. openStaffs, openDuties, openPeriods and openBooking chain in that order, each
 * starting from the screen the previous one reached, so a test can begin at the step it needs.
 * openBooking also records the chosen period in a field that booksARegistration compares with the
 * stored registration. Other tests first change the server's data, or point
 * MyApplication.serverUrl at an address expected to give no reply, to see how the screens handle
 * odd data or silence.
 */
package com.garvevo.ui.service.reg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.service.ServiceScreens;
import com.garvevo.ui.service.reg.addnewcard.AddNewCardActivity;
import com.garvevo.ui.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.ui.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.ui.service.reg.orginfo.main.OrgInfoActivity;
import com.garvevo.ui.service.reg.orglist.RegOrgListActivity;
import com.garvevo.ui.service.reg.payway.PayWayActivity;
import com.garvevo.ui.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.ui.service.reg.stafflist.RegStaffListActivity;
import com.garvevo.ui.service.reg.userinfo.UserInfoActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Book a registration (paid at the hospital, or online with coins), add a card while booking. */
@RunWith(RobolectricTestRunner.class)
public class RegBookingTest {

    /**
     * Kept from setUp to read and change the server's tables: regs, cards, accounts, hospitals and
     * doctors.
     */
    private StandInServer server;
    /** The period chosen by openBooking. */
    private String period;

    @Before
    public void setUp() {
        server = TestServer.start();
        UiScreens.login("13800138001", "123456");
    }

    /** The booking screen's card loads still running must answer in this test, not in the next one. */
    @After
    public void tearDown() {
        com.garvevo.Regionalization.Screens.settle();
    }

    @Test
    public void booksARegistration() throws Exception {
        // Counted before booking, for user 1 only, so the later check looks for exactly one added
        // row.
        int regsBefore = server.store().find("regs", "USER_ID", 1).size();
        UserInfoActivity user = openBooking("重庆市妇幼保健院", "产科门诊", "陈静");
        ServiceScreens.assertShows(user, R.id.userinfo_tv_regdoc, "陈静");
        // paid at the hospital: nothing to pay here
        ServiceScreens.waitForText(user, R.id.userinfo_bu_gopay, "确认挂号");
        // The single card is filled in only after the screen loads the user's cards, hence the
        // wait.
        ServiceScreens.waitForText(user, R.id.userinfo_et_singlemodeothercard, "0008001001");
        // a single-card hospital without insurance or phone check: one card row, no insurance row, no check pop-up
        assertTrue(user.findViewById(R.id.userinfo_et_singlemodeothercard).isShown());
        assertFalse(user.findViewById(R.id.userinfo_rl_duomodeothercardchooselayout).isShown());
        assertFalse(user.findViewById(R.id.userinfo_iv_feemisscheck).isShown());
        assertFalse(user.findViewById(R.id.userinfo_tv_verificationpsure).isShown());
        // the notes open over the page and close again
        UiScreens.click(user, R.id.userinfo_tv_notes);
        assertTrue(user.findViewById(R.id.userinfo_tv_notespopwindowcancel).isShown());
        UiScreens.click(user, R.id.userinfo_tv_notespopwindowcancel);
        assertFalse(user.findViewById(R.id.userinfo_tv_notespopwindowcancel).isShown());

        // the booking notes are not agreed to yet
        UiScreens.click(user, R.id.userinfo_bu_gopay);
        UiScreens.waitForToast("请认真阅读挂号须知之后并同意！以便完成支付");

        // Ticking the protocol box is what lets the same button go through to booking.
        UiScreens.click(user, R.id.userinfo_cb_protocol);
        UiScreens.click(user, R.id.userinfo_bu_gopay);
        // Paid at the hospital, the success screen follows directly, with no pay-way screen in
        // between.
        RegSuccessActivity success = UiScreens.waitForNext(user, RegSuccessActivity.class);
        ServiceScreens.assertShows(success, R.id.regsuccess_tv_org, "重庆市妇幼保健院");
        ServiceScreens.assertShows(success, R.id.regsuccess_tv_staff, "陈静");
        // The continue pop-up on the success screen stays hidden.
        assertFalse(success.findViewById(R.id.regsuccess_tv_popwindowgoon).isShown());

        List<JSONObject> regs = server.store().find("regs", "USER_ID", 1);
        assertEquals(regsBefore + 1, regs.size());
        // The last of user 1's registrations is taken as the new booking.
        JSONObject reg = regs.get(regs.size() - 1);
        assertEquals("陈静", reg.optString("STAFF_NAME"));
        // period was set by openBooking to the first period with places left, so the stored row
        // must name that same period.
        assertEquals(period, reg.optString("PERIOD_UNIQUE_ID"));
        assertEquals("0008001001", reg.optString("CARD_NUM"));
        assertEquals("到院支付", reg.optString("PAY_WAY_NAME"));
    }

    @Test
    public void addsAVisitCardWhileBookingAndPaysWithCoins() throws Exception {
        UserInfoActivity user = openBooking("重庆市第一人民医院", "心血管内科", "王建国");
        // The two-card layout is known only after the hospital's card settings load, so the test
        // waits for its title.
        ServiceScreens.waitForText(user, R.id.userinfo_tv_duomodeothercardtitle, "就诊卡");
        // a two-card hospital with insurance: the card-type row and the insurance row, no single-card row
        assertTrue(user.findViewById(R.id.userinfo_tv_duomodeothercardtitle).isShown());
        assertFalse(user.findViewById(R.id.userinfo_rl_singlemodeothercardchooselayout).isShown());
        assertTrue(user.findViewById(R.id.userinfo_iv_feemisscheck).isShown());
        // The add-card button stays hidden until the card chooser is opened.
        assertFalse(user.findViewById(R.id.userinfo_bu_addidcardbutton).isShown());
        UiScreens.click(user, R.id.userinfo_rl_duomodeothercardchooselayout);
        // This user has no card at this hospital, so opening the chooser shows the empty-list text
        // and the add button.
        ServiceScreens.assertShows(user, R.id.userinfo_tv_idcardlistviewnull, "没有就诊卡，添加就诊卡");
        assertTrue(user.findViewById(R.id.userinfo_bu_addidcardbutton).isShown());
        UiScreens.click(user, R.id.userinfo_bu_addidcardbutton);

        AddNewCardActivity add = UiScreens.next(user, AddNewCardActivity.class);
        ServiceScreens.waitForText(add, R.id.addnewcard_tv_orgname, "重庆市第一人民医院");
        UiScreens.click(add, R.id.addnewcard_bu_surebutton);
        // An empty card number is refused with a toast.
        UiScreens.waitForToast("请输入就诊卡号");
        UiScreens.type(add, R.id.addnewcard_et_cardnumber, "0009001234");
        UiScreens.click(add, R.id.addnewcard_bu_surebutton);
        UiScreens.waitForToast("新增成功");

        JSONObject card = server.store().first("cards", "CARD_NO", "0009001234");
        // The new card is stored against user 1, org 109 and card type 16.
        assertEquals("1", card.optString("USER_ID"));
        assertEquals("109", card.optString("ORG_ID"));
        assertEquals("16", card.optString("CARD_TYPE_ID"));
        // back on the booking screen the new card is the one filled in
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(user);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(user);
        ServiceScreens.waitForText(user, R.id.userinfo_et_duomodeothercard, "0009001234");

        // paid online: with coins given to the user, the pay way leads to the success page of this hospital
        ServiceScreens.assertShows(user, R.id.userinfo_bu_gopay, "去支付(29.00元)");
        // Inserted just before paying so the pay-way screen reads a balance of 100.
        server.store().insert("accounts", null, new JSONObject().put("USER_ID", 1).put("BALANCE", 100));
        UiScreens.click(user, R.id.userinfo_cb_protocol);
        UiScreens.click(user, R.id.userinfo_bu_gopay);
        // This time the booking goes to the pay-way screen, because the fee is paid online.
        PayWayActivity pay = UiScreens.waitForNext(user, PayWayActivity.class);
        ServiceScreens.waitForText(pay, R.id.payway_tv_currencyleftmoney, "(余额:100)");
        // The coin row is chosen before paying.
        UiScreens.click(pay, R.id.payway_rl_currencylayout);
        UiScreens.click(pay, R.id.payway_bu_gopay);
        RegSuccessActivity success = UiScreens.waitForNext(pay, RegSuccessActivity.class);
        ServiceScreens.assertShows(success, R.id.regsuccess_tv_org, "重庆市第一人民医院");
        List<JSONObject> regs = server.store().find("regs", "USER_ID", 1);
        assertEquals("0009001234", regs.get(regs.size() - 1).optString("CARD_NUM"));
        // A balance of 100 less the fee of 29 leaves 71 in user 1's account.
        assertEquals(71, server.store().first("accounts", "USER_ID", 1).optInt("BALANCE"));
    }

    @Test
    public void closedPeriodsAreNotListed() throws Exception {
        // the doctor's fourth duty has two closed periods in a row before its open one
        RegDutyPeriodListActivity periods = openPeriods("重庆市妇幼保健院", "产科门诊", "陈静", 3);
        ServiceScreens.waitForRows(periods, R.id.regdutyperiodlist_lv_dutyperiodlistview, 1);
        assertEquals(1, periods.m_initactivity.showlist.length());
        // The single listed row is the open period, so both closed periods were left out of
        // showlist itself, not merely hidden on screen.
        assertEquals("P000403", periods.m_initactivity.showlist.getJSONObject(0).getString("periodUniqueID"));
    }

    @Test
    public void aDoctorLookupWithoutAReplyBooksNoEarlierDoctor() throws Exception {
        final RegStaffListActivity staffs = openStaffs("重庆市儿童医院", "小儿消化科");
        UiScreens.click(staffs, R.id.regstafflist_tv_datefliter);
        ListView dates = ServiceScreens.waitForRows(staffs, R.id.regstafflist_lv_datefliterlistview, 1);
        ServiceScreens.tapRow(dates, 0);
        // Only the start of the booking screen is checked; the test stays on the doctor list.
        UiScreens.waitForStarted(staffs, UserInfoActivity.class);
        // The booking screen's static staff holds the doctor of the first date.
        assertEquals("孙立", com.garvevo.ui.service.reg.userinfo.InitActivity.staff.optString("STAFF_NAME"));
        // the day after has another doctor, whose lookup gets no reply: no booking opens
        ((ViewGroup) staffs.m_initactivity.m_calendar.getChildAt(0)).getChildAt(2).performClick();
        // Waits until the duty list names the other doctor, so the day change has loaded before
        // the server address is changed.
        UiScreens.waitUntil(() -> "郑涛".equals(staffs.m_initactivity.dutylistshowlist.optJSONObject(0).optString("STAFF_NAME")));
        // From here on, every request goes to an address the test expects no reply from.
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        ServiceScreens.tapRow(dates, 0);
        UiScreens.waitUntil(() -> !staffs.m_dataloading.isShowing());
        // Once the loading dialog closes, no activity has been started, so the doctor from before
        // the day change is not booked.
        assertNull(shadowOf(staffs).getNextStartedActivity());
    }

    @Test
    public void aDayWithoutAReplyShowsNoEarlierDuties() throws Exception {
        final RegStaffListActivity staffs = openStaffs("重庆市儿童医院", "小儿消化科");
        UiScreens.click(staffs, R.id.regstafflist_tv_datefliter);
        ServiceScreens.waitForRows(staffs, R.id.regstafflist_lv_datefliterlistview, 1);
        MyApplication.serverUrl = "http://127.0.0.1:1/";
        ((ViewGroup) staffs.m_initactivity.m_calendar.getChildAt(0)).getChildAt(2).performClick();
        UiScreens.waitUntil(() -> !staffs.m_dataloading.isShowing());
        // With no reply, the date list ends hidden instead of still showing the earlier day's
        // rows.
        assertFalse(staffs.findViewById(R.id.regstafflist_lv_datefliterlistview).isShown());
    }

    /**
     * From the hospital list to the booking screen: the hospital, its department, the doctor, his
     * first duty and its first period with places left.
     */
    private UserInfoActivity openBooking(String org, String dep, String staff) throws Exception {
        // Row 0 is the doctor's first duty.
        RegDutyPeriodListActivity periods = openPeriods(org, dep, staff, 0);
        ListView periodlist = ServiceScreens.waitForRows(periods, R.id.regdutyperiodlist_lv_dutyperiodlistview, 1);
        JSONArray shown = periods.m_initactivity.showlist;
        int free = 0;
        // Scans from the top for the first period with regNumRemain above zero; with remains of 0,
        // 0 and 5, free ends at 2. The shown list must hold at least one free period.
        while (shown.getJSONObject(free).getInt("regNumRemain") <= 0) {
            free++;
        }
        // Saved before the tap so booksARegistration can match it against the stored registration.
        period = shown.getJSONObject(free).getString("periodUniqueID");
        ServiceScreens.tapRow(periodlist, free);

        UserInfoActivity user = UiScreens.waitForNext(periods, UserInfoActivity.class);
        // The patient name being filled in marks the booking screen as loaded.
        ServiceScreens.waitForText(user, R.id.userinfo_et_name, "张伟");
        return user;
    }

    @Test
    public void aHospitalWithoutPeriodsBooksAfterABookingWithAPeriod() throws Exception {
        // A booking with a period comes first, so any period it left in the booking screen's
        // static state must not carry over.
        openBooking("重庆市妇幼保健院", "产科门诊", "陈静");
        RegDutyListActivity duties = openDuties("重庆市儿童医院", "小儿呼吸科", "吴晓燕");
        // The second duty row of this hospital goes straight to the booking screen, with no period
        // list in between.
        ServiceScreens.tapRow(ServiceScreens.waitForRows(duties, R.id.regdutylist_lv_dutylistview, 2), 1);
        UserInfoActivity user = UiScreens.waitForNext(duties, UserInfoActivity.class);
        ServiceScreens.waitForText(user, R.id.userinfo_et_name, "张伟");
        // The booking screen's static dutyperiod is null, so the earlier period is not reused.
        assertNull(com.garvevo.ui.service.reg.userinfo.InitActivity.dutyperiod);
    }

    @Test
    public void aHospitalWithATwoCharacterGradeIsListed() throws Exception {
        // Changes the grade of the hospital with ORG_ID 110 in the server's table before the list
        // is opened, so the list loads the two-character grade.
        server.store().first("hospitals", "ORG_ID", 110).put("ORG_GRADE_NAME", "二级");
        RegOrgListActivity orgs = UiScreens.start(RegOrgListActivity.class);
        ServiceScreens.locate(orgs);
        ListView orglist = ServiceScreens.waitForRows(orgs, R.id.regorglist_lv_orglistview, 3);
        int row = ServiceScreens.indexOf(orgs.m_initactivity.orgshowlist, "ORG_NAME", "重庆市儿童医院");
        // The row view is built straight from the adapter, so the row is checked even if it lies
        // off screen.
        TextView level = (TextView) orglist.getAdapter().getView(row, null, orglist).findViewById(R.id.regorglist_orglevel);
        assertEquals("二级", level.getText().toString());
    }

    @Test
    public void aDoctorWithoutARegistrationCountShowsHisDuties() throws Exception {
        // A JSON null REG_NUM for staff 7 must not stop the duty screen from loading; the count
        // then shows as 0.
        server.store().first("doctors", "STAFF_ID", 7).put("REG_NUM", JSONObject.NULL);
        RegDutyListActivity duties = openDuties("重庆市儿童医院", "小儿呼吸科", "吴晓燕");
        ServiceScreens.assertShows(duties, R.id.regdutylist_tv_staffregnumber, "预约量：0");
        ServiceScreens.waitForRows(duties, R.id.regdutylist_lv_dutylistview, 1);
    }

    /** From the hospital list to the periods of the doctor's duty in the given row. */
    private RegDutyPeriodListActivity openPeriods(String org, String dep, String staff, int dutyRow) {
        RegDutyListActivity duties = openDuties(org, dep, staff);
        // Waits for dutyRow + 1 rows so the requested row exists before it is tapped.
        ServiceScreens.tapRow(ServiceScreens.waitForRows(duties, R.id.regdutylist_lv_dutylistview, dutyRow + 1), dutyRow);
        return UiScreens.waitForNext(duties, RegDutyPeriodListActivity.class);
    }

    /** From the hospital list to the doctor's duties. */
    private RegDutyListActivity openDuties(String org, String dep, String staff) {
        RegStaffListActivity staffs = openStaffs(org, dep);
        // The expert list must have loaded at least one doctor before it is searched by name.
        ListView experts = ServiceScreens.waitForRows(staffs, R.id.regstafflist_lv_expertfliterlistview, 1);
        ServiceScreens.tapRow(experts, ServiceScreens.indexOf(staffs.m_initactivity.expertlist, "STAFF_NAME", staff));

        return UiScreens.next(staffs, RegDutyListActivity.class);
    }

    /** From the hospital list to the department's doctor list. */
    private RegStaffListActivity openStaffs(String org, String dep) {
        RegOrgListActivity orgs = UiScreens.start(RegOrgListActivity.class);
        ServiceScreens.locate(orgs);
        ListView orglist = ServiceScreens.waitForRows(orgs, R.id.regorglist_lv_orglistview, 3);
        ServiceScreens.tapRow(orglist, ServiceScreens.indexOf(orgs.m_initactivity.orgshowlist, "ORG_NAME", org));

        OrgInfoActivity info = UiScreens.next(orgs, OrgInfoActivity.class);
        // Waits for both the division and department lists, so the department index is taken from
        // loaded data.
        ServiceScreens.waitForRows(info, R.id.regorginfo_lv_divisionlistview, 1);
        ListView deps = ServiceScreens.waitForRows(info, R.id.regorginfo_lv_departmentlistview, 1);
        ServiceScreens.assertShows(info, R.id.regorginfo_tv_orgname, org);
        // The department row is found by name in the screen's departmentList.
        ServiceScreens.tapRow(deps, ServiceScreens.indexOf(info.m_initactivity.departmentList, "DEP_NAME", dep));

        RegStaffListActivity staffs = UiScreens.next(info, RegStaffListActivity.class);
        // 按日期预约 shows the dates in place of the doctors; 按专家预约 brings the doctors back
        UiScreens.click(staffs, R.id.regstafflist_tv_datefliter);
        assertTrue(staffs.findViewById(R.id.regstafflist_rl_calendarlayout).isShown());
        assertFalse(staffs.findViewById(R.id.regstafflist_lv_expertfliterlistview).isShown());
        // Leaves the screen on the doctor list, which openDuties expects.
        UiScreens.click(staffs, R.id.regstafflist_tv_expertfliter);
        return staffs;
    }
}
