/*
 * Drives the registration flow through Robolectric screens against a local test server started
 * before each test, then checks both what the screens show and the rows the server's store holds
 * afterwards. Two helpers walk the shared path. openStaffList goes from the home tab through the
 * hospital and department lists to the doctor list. openPatientScreen continues from there through
 * a duty and a time period to the patient-details screen. Some tests read a table's row count
 * before acting, so their checks rest on the difference and not on the seed size. Others edit seed
 * rows before a screen opens, so that screen loads the changed data.
 */
package com.garvevo.Regionalization.service.reg;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.texts;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.service.ServiceScreens.dialogMessage;
import static com.garvevo.Regionalization.service.ServiceScreens.rowTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.service.ServiceScreens;
import com.garvevo.Regionalization.service.reg.addnewcard.AddNewCardActivity;
import com.garvevo.Regionalization.service.reg.deplist.RegDepListActivity;
import com.garvevo.Regionalization.service.reg.dutylist.RegDutyListActivity;
import com.garvevo.Regionalization.service.reg.dutyperiod.RegDutyPeriodListActivity;
import com.garvevo.Regionalization.service.reg.orglist.RegOrgListActivity;
import com.garvevo.Regionalization.service.reg.payway.PayWayActivity;
import com.garvevo.Regionalization.service.reg.regrecommend.RegRecommendActivity;
import com.garvevo.Regionalization.service.reg.regsuccess.RegSuccessActivity;
import com.garvevo.Regionalization.service.reg.stafflist.StaffListActivity;
import com.garvevo.Regionalization.service.reg.userinfo.UserInfoActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Booking a registration, from the hospital list to the success screen. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Set in the before-method so each test can read and edit the server's tables through store().
     */
    private StandInServer server;

    @Before
    public void startServer() {
        // Started before each test so the app's requests have a server to answer them.
        server = TestServer.start();
    }

    /**
     * From the home tab's 预约挂号: hospital at orgRow, the first department as the screen draws it,
     * then the date tab's first duty or (byDoctor) the first doctor's first duty, the period at
     * periodRow.
     */
    private UserInfoActivity openPatientScreen(int orgRow, String orgName, boolean byDoctor, int periodRow) {
        // Always takes the first division and the first department of the hospital; only the
        // hospital row, its name and the duty path vary between callers.
        StaffListActivity staff = openStaffList(orgRow, orgName, 0, 0);
        android.app.Activity dutyScreen = staff;
        // The date list starts hidden, so the doctor list is what the staff screen shows first.
        assertFalse(staff.findViewById(R.id.stafflist_lv_datefliterlistview).isShown());
        if (byDoctor) {
            // Doctor path: the first drawn doctor opens that doctor's duty screen, whose first row
            // is the duty chosen.
            Screens.tapDrawn(((ListView) staff.findViewById(R.id.stafflist_lv_expertfliterlistview)).getChildAt(0));
            dutyScreen = next(staff, RegDutyListActivity.class);
            assertTrue(texts(dutyScreen).contains("王建国"));
            tapRow((ListView) dutyScreen.findViewById(R.id.regdutylist_lv_dutyfristpracticelistview), 0);
        } else {
            // Date path: switching to the date tab hides the doctor list, and the first drawn duty
            // under it is taken. The staff screen itself then starts the period screen, which is
            // why dutyScreen stays the staff screen here.
            click(staff, R.id.stafflist_tv_datefliter);
            assertFalse(staff.findViewById(R.id.stafflist_lv_expertfliterlistview).isShown());
            Screens.tapDrawn(((ListView) staff.findViewById(R.id.stafflist_lv_datefliterlistview)).getChildAt(0));
        }

        // Both paths meet here; next looks for the period screen among those started by whichever
        // screen the duty was tapped on.
        RegDutyPeriodListActivity periods = next(dutyScreen, RegDutyPeriodListActivity.class);
        tapRow((ListView) periods.findViewById(R.id.regdutyperiodlist_lv_dutyperiodlistview), periodRow);
        return next(periods, UserInfoActivity.class);
    }

    /** From the home tab's 预约挂号: hospital at orgRow, division at divRow, department at depRow as the screen draws them. */
    private StaffListActivity openStaffList(int orgRow, String orgName, int divRow, int depRow) {
        // Clears the stored location before the home screen starts, so the hospital list has none
        // until ServiceScreens.locate supplies one.
        MyApplication.m_location = null;
        MainActivity home = Screens.start(MainActivity.class);
        click(home, R.id.servicemain_rl_reglayout);
        RegOrgListActivity orgs = next(home, RegOrgListActivity.class);
        ServiceScreens.locate(orgs);
        ListView orgList = orgs.findViewById(R.id.regorglist_lv_orglistview);
        // Checks the name before tapping, so a change in list order fails here with the wrong
        // hospital named rather than later in the flow.
        assertEquals(orgName, rowTexts(orgList, orgRow).get(0));
        ServiceScreens.chooseRow(orgList, orgRow);

        RegDepListActivity deps = next(orgs, RegDepListActivity.class);
        // The department screen shows the chosen hospital's name, which confirms the tapped row
        // was carried over.
        assertTrue(texts(deps).contains(orgName));
        // getChildAt counts drawn rows, so divRow and depRow index what is on screen, not the
        // adapter's data positions.
        Screens.tapDrawn(((ListView) deps.findViewById(R.id.regdeplist_lv_divisionlistview)).getChildAt(divRow));
        Screens.tapDrawn(((ListView) deps.findViewById(R.id.regdeplist_lv_departmentlistview)).getChildAt(depRow));
        return next(deps, StaffListActivity.class);
    }

    /**
     * Returns the table's last row, which the tests treat as the one just booked; on an empty
     * table get(-1) throws.
     */
    private JSONObject lastReg() {
        List<JSONObject> regs = server.store().table("regs");
        return regs.get(regs.size() - 1);
    }

    @Test
    public void booksAndPaysWithHealthCoins() throws Exception {
        Screens.login("13800138002", "123456");
        // Count taken before booking, so the later check is relative: the flow must leave this
        // many rows plus two.
        int regs = server.store().table("regs").size();
        // Hospital row 3 through the date tab, period row 1; the checks below expect the
        // 15:00-16:00 period at a price of 29.00.
        UserInfoActivity info = openPatientScreen(3, "重庆市第一人民医院", false, 1);
        List<String> shown = texts(info);
        assertTrue(shown.toString(), shown.contains("李娜") && shown.contains("王建国") && shown.contains("去支付(¥29.00)"));
        View notes = info.findViewById(R.id.userinfo_rl_notespopwindowlayout);
        // The booking-notes popup opens with the patient screen and must be closed before the form
        // is used.
        assertTrue(notes.isShown() && texts(notes).contains("挂号须知"));
        Screens.tapDrawn(info.findViewById(R.id.userinfo_rl_close));
        assertFalse(notes.isShown());

        // An empty address stops payment with a toast, and the pay button stays on this screen.
        type(info, R.id.userinfo_et_address, "");
        click(info, R.id.userinfo_bu_gopay);
        assertEquals("联系地址不能为空,请修改信息！", ShadowToast.getTextOfLatestToast());
        type(info, R.id.userinfo_et_address, "重庆市渝中区");
        ((CheckBox) info.findViewById(R.id.userinfo_cb_protocol)).setChecked(true);
        click(info, R.id.userinfo_bu_gopay);

        PayWayActivity pay = next(info, PayWayActivity.class);
        // The coin option shows a balance of 200; after paying 29 the account must hold 200 − 29 =
        // 171, as checked below.
        assertTrue(texts(pay).contains("(剩余¥200)"));
        click(pay, R.id.payway_rl_currencylayout);
        click(pay, R.id.payway_bu_gopay);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sercurity_et_password)).setText("111111");
        Screens.settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // The failed attempt leaves the pay screen open, so pay is tapped again for a fresh
        // dialog.
        click(pay, R.id.payway_bu_gopay);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.sercurity_et_password)).setText("123456");
        Screens.settle();

        RegSuccessActivity done = next(pay, RegSuccessActivity.class);
        assertTrue(texts(done).contains("王建国"));
        // The whole flow leaves two more rows than the count taken at the start; the last one is
        // the paid booking checked below.
        assertEquals(regs + 2, server.store().table("regs").size());
        JSONObject reg = lastReg();
        // The paid row belongs to user 2, is for the 15:00-16:00 period, has status S, is not yet
        // used and records coin payment.
        assertEquals(2, reg.getInt("USER_ID"));
        assertEquals("王建国", reg.getString("STAFF_NAME"));
        assertEquals("15:00-16:00", reg.getString("PERIOD_REG_TIME"));
        assertEquals("S", reg.getString("TRANS_STATUS"));
        assertEquals("0", reg.getString("IS_USED"));
        assertEquals("YST_COIN", reg.getString("PAY_WAY_CODE"));
        // 200 − 29 = 171, compared with a 0.001 tolerance because the balance is a double.
        assertEquals(171, server.store().first("accounts", "USER_ID", 2).getDouble("BALANCE"), 0.001);
        // The booked period is found through the registration's own period id and must have no
        // numbers left.
        assertEquals(0, server.store().first("dutyPeriods", "PERIOD_UNIQUE_ID", reg.get("PERIOD_UNIQUE_ID")).getInt("REG_NUM_REMAIN"));
        // Finishing opens the recommendations for the booked department.
        click(done, R.id.regsuccess_tv_gofinish);
        RegRecommendActivity recommend = next(done, RegRecommendActivity.class);
        assertTrue(texts(recommend).contains("心律失常不必慌"));
    }

    /**
     * Fixing the screen size fixes how many calendar days fit across, which the visibility check
     * at the end depends on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a 720x1280 screen
    public void aDayWithNoNumberLeftIsNotMarked() {
        // 妇科门诊's first duty day ({D+4}, 刘芳) has no number left; its next ({D+7}) has
        StaffListActivity staff = openStaffList(0, "重庆市妇幼保健院", 0, 1);
        assertTrue(texts(staff).contains("刘芳"));
        click(staff, R.id.stafflist_tv_datefliter);
        // Each calendar cell's text is the day as day(n) builds it, then a line break and its
        // number state; day 4 must read as having none and day 7 as having some.
        List<String> days = texts(staff.findViewById(R.id.stafflist_rl_calendarlayout));
        assertTrue(days.toString(), days.contains(day(4) + "\n无号") && days.contains(day(7) + "\n有号"));
        // the chosen day, a week out, is brought into sight
        View chosen = ((ViewGroup) staff.m_initactivity.m_calendar.getChildAt(0)).getChildAt(7);
        Rect shown = new Rect();
        assertTrue(chosen.getGlobalVisibleRect(shown) && shown.width() == chosen.getWidth());
    }

    @Test
    public void aTwoCharacterGradeIsShownWhole() throws Exception {
        // Edits every doctor of hospital 108 in the store before any screen loads, so the staff
        // list is built from the changed grade.
        for (JSONObject doctor : server.store().find("doctors", "ORG_ID", "108")) {
            doctor.put("ORG_GRADE_NAME", "二级");
        }
        StaffListActivity staff = openStaffList(0, "重庆市妇幼保健院", 0, 1);
        assertTrue(texts(staff).contains("刘芳"));
        assertTrue(texts(staff).contains("二级"));
    }

    @Test
    public void aHospitalWithoutANameIsListed() throws Exception {
        // Hospital 110's name is set to JSON null; the list must still build and show the
        // placeholder text in its place.
        server.store().first("hospitals", "ORG_ID", 110).put("ORG_NAME", JSONObject.NULL);
        RegOrgListActivity orgs = ServiceScreens.startLocated(RegOrgListActivity.class);
        ListView orgList = orgs.findViewById(R.id.regorglist_lv_orglistview);
        List<String> shown = new java.util.ArrayList<>();
        // Collects texts from every adapter position, not only drawn rows, since the nameless
        // hospital may sit anywhere in the list.
        for (int i = 0; i < orgList.getAdapter().getCount(); i++) {
            shown.addAll(rowTexts(orgList, i));
        }
        assertTrue(shown.toString(), shown.contains("暂无"));
    }

    @Test
    public void aDayWithOnlyAStoppedDutyIsNotMarked() {
        // 普外科's {D+4} has only 周强's stopped afternoon
        StaffListActivity staff = openStaffList(3, "重庆市第一人民医院", 1, 0);
        assertTrue(texts(staff).contains("周强"));
        // his 医生排班 marks that afternoon 停诊
        Screens.tapDrawn(((ListView) staff.findViewById(R.id.stafflist_lv_expertfliterlistview)).getChildAt(0));
        // Row 1 of his duty list is that afternoon: it is marked stopped and offers no booking.
        List<String> row = rowTexts((ListView) next(staff, RegDutyListActivity.class).findViewById(R.id.regdutylist_lv_dutyfristpracticelistview), 1);
        assertTrue(row.toString(), row.contains("下午") && row.contains("停诊") && !row.contains("预约"));
        click(staff, R.id.stafflist_tv_datefliter);
        // A day whose only duty is stopped reads the same as a day with no numbers left.
        assertTrue(texts(staff.findViewById(R.id.stafflist_rl_calendarlayout)).contains(day(4) + "\n无号"));
    }

    @Test
    public void aSecondQuickTapOnADateHeaderIsDropped() {
        StaffListActivity staff = openStaffList(3, "重庆市第一人民医院", 0, 0);
        Screens.tapDrawn(((ListView) staff.findViewById(R.id.stafflist_lv_expertfliterlistview)).getChildAt(0));
        RegDutyListActivity duty = next(staff, RegDutyListActivity.class);
        View dates = duty.findViewById(R.id.regdutylist_rl_dutyfristpracticedatelistviewlayout);
        assertTrue(dates.isShown());
        // Two taps in a row: the first folds the date list, and the second comes too soon and is
        // ignored, so the list stays hidden.
        click(duty, R.id.regdutylist_rl_dutyfristpracticelayout);
        click(duty, R.id.regdutylist_rl_dutyfristpracticelayout);
        assertFalse(dates.isShown());
        // Advancing the main looper's clock by 500 ms lets the quiet period pass, so the next tap
        // is honoured and unfolds the list again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(duty, R.id.regdutylist_rl_dutyfristpracticelayout);
        assertTrue(dates.isShown());
    }

    /** The calendar's week and date of the day n days from today. */
    private static String day(int n) {
        // Starts from today on the device clock, so the expected labels follow the day the test
        // runs. Adding days rolls over month and year ends, for example adding 4 to the 30th of a
        // 31-day month gives the 3rd of the next.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, n);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the seven
        // names starting from Sunday. The result is the week name, a line break, then the month
        // and day, each zero-padded to two digits and joined by a dash.
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[day.get(java.util.Calendar.DAY_OF_WEEK) - 1]
                + "\n" + new java.text.SimpleDateFormat("MM-dd").format(day.getTime());
    }

    @Test
    public void paymentThroughAlipayLeavesTheRegistrationUnpaid() throws Exception {
        Screens.login("13800138002", "123456");
        // Doctor path, period row 2.
        UserInfoActivity info = openPatientScreen(3, "重庆市第一人民医院", true, 2);
        ((CheckBox) info.findViewById(R.id.userinfo_cb_protocol)).setChecked(true);
        click(info, R.id.userinfo_bu_gopay);
        PayWayActivity pay = next(info, PayWayActivity.class);
        // Choosing the Alipay option and paying creates the registration but starts no screen here
        // and leaves the pay screen open.
        click(pay, R.id.payway_rl_zfblayout);
        click(pay, R.id.payway_bu_gopay);

        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(!pay.isFinishing());
        JSONObject reg = lastReg();
        assertEquals("zfbapp", reg.getString("PAY_WAY_CODE"));
        // The row carries the Alipay code, a status other than S and IS_USED U, unlike the
        // coin-paid booking's 0.
        assertTrue(!"S".equals(reg.optString("TRANS_STATUS")));
        assertEquals("U", reg.getString("IS_USED"));
        // Paying again from the same screen adds exactly one more row, so each attempt makes its
        // own registration.
        int regs = server.store().table("regs").size();
        click(pay, R.id.payway_bu_gopay);
        assertEquals(regs + 1, server.store().table("regs").size());
    }

    @Test
    public void aSlotTakenMeanwhileShowsTheServersReason() throws Exception {
        Screens.login("13800138001", "123456");
        UserInfoActivity info = openPatientScreen(0, "重庆市妇幼保健院", false, 0);
        // For this user and hospital the pay button shows this text instead of the priced label
        // seen in the coin test.
        assertTrue(texts(info).contains("确认挂号"));
        ((CheckBox) info.findViewById(R.id.userinfo_cb_protocol)).setChecked(true);
        // Every period is emptied after the patient screen has loaded, so the screen still offers
        // booking and only the server can refuse it.
        for (JSONObject period : server.store().table("dutyPeriods")) {
            period.put("REG_NUM_REMAIN", 0);
        }
        int regs = server.store().table("regs").size();
        click(info, R.id.userinfo_bu_gopay);

        // The refusal text comes from the server and shows in a dialog, and no registration row is
        // added.
        assertEquals("该时段号源已满，请选择其他时段", dialogMessage());
        assertEquals(regs, server.store().table("regs").size());
    }

    @Test
    public void addsAVisitCardWhileBooking() throws Exception {
        Screens.login("13800138002", "123456");
        UserInfoActivity info = openPatientScreen(0, "重庆市妇幼保健院", false, 0);
        // Closes the notes popup first so that the card chooser can be reached.
        click(info, R.id.userinfo_rl_close);
        assertTrue(info.findViewById(R.id.userinfo_rl_singlemodeothercardchooselayout).isShown());
        click(info, R.id.userinfo_rl_singlemodeothercardchooselayout);
        // This user has no card for the hospital, so the card popup offers to add one.
        assertTrue(texts(info.findViewById(R.id.userinfo_rl_idcardpopwindowlayout)).contains("没有就诊卡，添加就诊卡"));
        Screens.tapDrawn(info.findViewById(R.id.userinfo_bu_addidcardbutton));

        AddNewCardActivity add = next(info, AddNewCardActivity.class);
        click(add, R.id.addnewcard_bu_surebutton);
        // An empty card number is refused with a toast, and the add screen stays open for the
        // number to be typed.
        assertEquals("请输入就诊卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.addnewcard_et_cardnumber, "0008002002");
        click(add, R.id.addnewcard_bu_surebutton);
        // A successful add closes the add screen.
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The new card is stored for the signed-in user 2 and for hospital 108, the hospital the
        // booking was for.
        JSONObject card = server.store().first("cards", "CARD_NO", "0008002002");
        assertEquals(2, card.getInt("USER_ID"));
        assertEquals(108, card.getInt("ORG_ID"));
    }
}
