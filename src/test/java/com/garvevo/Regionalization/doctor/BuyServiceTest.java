/*
 * Tests buying a doctor's services as the user who signs in as 13800138002, whose rows in the
 * server store carry USER_ID 2. Each test opens DoctorDetailsActivity with an "id" extra, taps one
 * service, and fills in that service's buy screen. That leads to the shared ConsultationActivity
 * confirm screen, where coin payment opens a password dialog that password() fills. The checks
 * then read the server's order tables (dzOrders, gcOrders, expertRegs, consults) and the coin
 * balance in "accounts". Every tap goes through Screens.click, so each server call has finished
 * before the next assertion.
 */
package com.garvevo.Regionalization.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.chats.ChatActivity;
import com.garvevo.Regionalization.doctor.consultation.ConsultationImageActivity;
import com.garvevo.Regionalization.doctor.consultation.ConsultationPhoneActivity;
import com.garvevo.Regionalization.doctor.consultation.PatientRevisitActivity;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

/** Buy a doctor's services and pay: a text consult (the whole coin balance), a phone consult, a group consult, a face-to-face visit, a follow-up. */
@RunWith(RobolectricTestRunner.class)
public class BuyServiceTest {

    @Test
    public void buysATextConsultWithCoins() {
        StandInServer server = TestServer.start();
        Screens.login("13800138002", "123456");
        DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "1"));
        Screens.click(profile, R.id.doctor_details_ll_docgraphic);
        ConsultationImageActivity buy = Screens.next(profile, ConsultationImageActivity.class);
        // The unit price is 20.00 per time; the totals below are multiples of it.
        assertEquals("￥20.00/次", text(buy, R.id.tv_price));
        // Nine taps, i = 1 to 9, take the count from 1 to 10, so the confirm screen shows 10 ×
        // 20.00 = 200.00.
        for (int i = 1; i < 10; i++) {
            Screens.click(buy, R.id.iv_number_add);
        }
        Screens.click(buy, R.id.tv_pay);
        ConsultationActivity confirm = Screens.next(buy, ConsultationActivity.class);
        assertEquals("￥200.00", text(confirm, R.id.tv_goods_total));
        // The coin balance shown contains 200, exactly the total, so paying in coins later leaves
        // 0.
        assertTrue(text(confirm, R.id.picturepayway_tv_currencyleftmoney).contains("200"));
        for (int icon : new int[] {R.id.picturepayway_iv_zfbimg, R.id.picturepayway_iv_weixinimg,
                R.id.picturepayway_iv_currencyimg, R.id.picturepayway_iv_unionpayiconimg}) {
            assertTrue(((ImageView) confirm.findViewById(icon)).getDrawable() != null);
        }

        // Paying before coins are chosen creates an order left at STATUS "W"; every tap on pay in
        // this test creates an order of its own.
        Screens.click(confirm, R.id.tv_pay);
        assertEquals("W", orders(server).get(0).optString("STATUS"));

        Screens.click(confirm, R.id.picturepayway_rb_currency);
        Screens.click(confirm, R.id.tv_pay);
        // A wrong password is expected to raise a toast and not pay, yet that tap's order still
        // counts among the three below.
        password("111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        Screens.click(confirm, R.id.tv_pay);
        password("123456");

        List<JSONObject> orders = orders(server);
        assertEquals(3, orders.size());
        // Oldest first, so index 2 is the order from the third tap, the one paid with the right
        // password.
        JSONObject paid = orders.get(2);
        assertEquals("C", paid.optString("STATUS"));
        assertEquals(10, paid.optInt("TIMES"));
        // 200 coins in balance minus the 200.00 paid gives 0.
        assertEquals(0, server.store().first("accounts", "USER_ID", 2).optInt("BALANCE"));
        PaySuccessActivity done = Screens.next(confirm, PaySuccessActivity.class);
        Screens.click(done, R.id.tv_order);
        // The order button on the success screen is only inspected and not started; its intent
        // must aim at the order list with serverid "consult_txt".
        Intent toOrders = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderConsultationActivity.class.getName(), toOrders.getComponent().getClassName());
        assertEquals("consult_txt", toOrders.getStringExtra("serverid"));

        DoctorDetailsActivity again = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "1"));
        Screens.click(again, R.id.doctor_details_ll_docgraphic);
        // Once the consult is bought, the same tap starts another screen; its intent is pointed at
        // ChatActivity with setClass so the extras it carries are kept.
        Intent open = shadowOf(again).getNextStartedActivity().setClass(RuntimeEnvironment.getApplication(), ChatActivity.class);
        ChatActivity chat = Screens.start(ChatActivity.class, open);
        assertEquals("47", text(chat, R.id.tv_hours));
    }

    @Test
    public void buysTwoTextConsultsOnAPhoneWithADecimalComma() {
        TestServer.start();
        Screens.login("13800138002", "123456");
        Locale locale = Locale.getDefault();
        // German formatting uses a decimal comma; the total must still read 40.00 (2 × 20.00), so
        // the price is expected to be formatted without the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "1"));
            Screens.click(profile, R.id.doctor_details_ll_docgraphic);
            ConsultationImageActivity buy = Screens.next(profile, ConsultationImageActivity.class);
            Screens.click(buy, R.id.iv_number_add);
            Screens.click(buy, R.id.tv_pay);
            assertEquals("￥40.00", text(Screens.next(buy, ConsultationActivity.class), R.id.tv_goods_total));
        } finally {
            // Restored in finally so a failed assertion cannot leave German formatting for later
            // tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void buysAPhoneConsultOfFiveMinutesAtLeast() {
        StandInServer server = TestServer.start();
        Screens.login("13800138002", "123456");
        DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "1"));
        Screens.click(profile, R.id.doctor_details_ll_docphoneicon);
        ConsultationPhoneActivity phone = Screens.next(profile, ConsultationPhoneActivity.class);
        assertTrue(Screens.texts(phone).containsAll(java.util.Arrays.asList("周一", "09:00~11:00", "周三")));
        // One tap on minus must leave the count at 5, the least the test name allows.
        Screens.click(phone, R.id.iv_number_delete);
        assertEquals("5", text(phone, R.id.tv_number));
        Screens.click(phone, R.id.tv_pay);
        ConsultationActivity confirm = Screens.next(phone, ConsultationActivity.class);
        assertEquals("￥50.00", text(confirm, R.id.tv_goods_total));
        Screens.click(confirm, R.id.picturepayway_rb_currency);
        Screens.click(confirm, R.id.tv_pay);
        password("123456");
        Screens.next(confirm, PaySuccessActivity.class);
        // The phone consult is stored in dzOrders with type DZ_ZX_CALL and TIMES 5, matching the
        // count on the screen.
        JSONObject order = server.store().first("dzOrders", "USER_ID", 2);
        assertEquals("DZ_ZX_CALL", order.optString("DZ_TYPE"));
        assertEquals("C", order.optString("STATUS"));
        assertEquals(5, order.optInt("TIMES"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // department names wrap as they are drawn
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a 720x1280 screen
    public void asksAGroupConsultAsOneOrder() throws Exception {
        StandInServer server = TestServer.start();
        Screens.login("13800138002", "123456");
        // The counts are taken before buying, so the checks compare against them; dzOrders must
        // not grow, because a group consult goes to gcOrders only.
        int dzOrders = server.store().table("dzOrders").size();
        int gcOrders = server.store().find("gcOrders", "USER_ID", 2).size();
        // The edited account row raises the coin balance to 600, the same as the 600.00 total for
        // the two departments chosen below.
        server.store().first("accounts", "USER_ID", 2).put("BALANCE", 600); // enough coins for two departments
        DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "1"));
        Screens.click(profile, R.id.doctor_details_ll_docconsulicon);
        ApplyGroupConsultationActivity apply = Screens.next(profile, ApplyGroupConsultationActivity.class);
        Screens.click(apply, R.id.view_patient_name);
        Pickers.option(0);
        Screens.click(apply, R.id.view_visiting_date);
        Pickers.date();
        Screens.type(apply, R.id.edit_des, "反复胸闷三个月");
        Screens.click(apply, R.id.tv_submit);
        // Everything but the department is filled in, so submitting must stop with the
        // pick-a-department toast.
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());

        Screens.click(apply, R.id.view_select_visiting_dep);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView deps = (RecyclerView) sheet.findViewById(R.id.recycler_dep);
        // The first two department cells are tapped, choosing two; settle lets the sheet redraw
        // its chosen marks before they are read.
        deps.getChildAt(0).performClick();
        deps.getChildAt(1).performClick();
        Screens.settle();
        TextView five = (TextView) deps.getChildAt(0).findViewById(R.id.tv_dep_name);
        // Line count and ellipsis come from the drawn layout, which is why this test uses the
        // native graphics mode.
        assertTrue("心血管内科 reads whole on one line", "心血管内科".contentEquals(five.getText()) && five.getLineCount() == 1 && five.getLayout().getEllipsisCount(0) == 0);
        assertEquals(deps.getChildAt(3).getHeight(), deps.getChildAt(0).getHeight()); // the cells keep one height
        assertEquals(View.VISIBLE, deps.getChildAt(0).findViewById(R.id.iv_label).getVisibility()); // the chosen mark
        sheet.findViewById(R.id.tv_sure).performClick();
        Screens.settle();
        Screens.click(apply, R.id.tv_upload_imgs);
        UpLoadImagesActivity upload = Screens.next(apply, UpLoadImagesActivity.class);
        RecyclerView cells = (RecyclerView) upload.findViewById(R.id.recycler_view);
        ((EditText) cells.getChildAt(0).findViewById(R.id.edit_img_title)).setText("心电图");
        // Tapping the second cell opens a source choice; tapping the album entry starts a picker
        // for a result, and the photo comes back as that result's data.
        cells.getChildAt(1).performClick();
        Pickers.tap("相册");
        Intent album = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Pickers.photo("ecg.jpg")));
        Screens.settle();
        // The back key is sent straight to the upload screen, which is then expected to have set a
        // result intent holding the images.
        upload.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The result is written to a Parcel and read back, so only what survives parceling reaches
        // the apply screen, as it would between two real activities.
        Parcel parcel = Parcel.obtain();
        shadowOf(upload).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent images = Intent.CREATOR.createFromParcel(parcel);
        // Delivered as the result of the upload screen that the apply screen started for a result.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, images);
        assertEquals("已上传1张", text(apply, R.id.tv_upload_count));
        Screens.click(apply, R.id.tv_submit);
        ConsultationActivity confirm = Screens.next(apply, ConsultationActivity.class);
        assertEquals("￥600.00", text(confirm, R.id.tv_goods_total));
        Screens.click(confirm, R.id.picturepayway_rb_currency);
        Screens.click(confirm, R.id.tv_pay);
        password("123456");

        List<JSONObject> asked = server.store().find("gcOrders", "USER_ID", 2);
        assertEquals(gcOrders + 1, asked.size());
        JSONObject order = asked.get(gcOrders);
        assertEquals(2, order.getJSONArray("depts").length());
        assertEquals(600, order.optInt("PAY_AMOUNT"));
        assertEquals("反复胸闷三个月", order.optString("DIS_DESC"));
        assertEquals("心电图", order.getJSONArray("gcDatas").getJSONObject(0).optString("DATA_NAME"));
        // Today plus 13 × 86400000 ms (13 days), formatted as yyyy-MM-dd in the default time zone;
        // the stored DEAD_LINE must begin with that date.
        String due = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 13 * 86400000L));
        assertTrue(order.optString("DEAD_LINE"), order.optString("DEAD_LINE").startsWith(due)); // its 到期时间, 13 days after paying
        assertEquals(dzOrders, server.store().table("dzOrders").size());
        // paid and not yet answered: the 会诊 tab marks it under way, without 送心意 / 评价
        PaySuccessActivity done = Screens.next(confirm, PaySuccessActivity.class);
        Screens.click(done, R.id.tv_order);
        OrderConsultationActivity orders = Screens.start(OrderConsultationActivity.class, shadowOf(done).getNextStartedActivity());
        ViewPager pages = (ViewPager) orders.findViewById(R.id.vp_address);
        // Reads the list inside the fragment on the pager's current tab, so the success screen's
        // link must open on the tab that lists this order.
        ListView rows = (ListView) ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView().findViewById(R.id.base_listview);
        // Row 0 is built straight from the adapter; no layout pass is needed to read its icons'
        // visibility.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.GONE, row.findViewById(R.id.iv_send_love).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_send_eve).getVisibility());
    }

    @Test
    public void booksAFaceDiagnosisWithCoins() {
        StandInServer server = TestServer.start();
        Screens.login("13800138002", "123456");
        DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "3"));
        Screens.click(profile, R.id.doctor_details_ll_yymz);
        AppointmentToFaceDiagnosisActivity visit = Screens.next(profile, AppointmentToFaceDiagnosisActivity.class);
        assertEquals("重庆市第一人民医院", text(visit, R.id.a_t_f_d_visit_site_tv_text1));
        Screens.click(visit, R.id.a_t_f_d_purchase_tv);
        // Buying before a session is picked must stop with the choose-a-time toast.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        ListView sessions = (ListView) visit.findViewById(R.id.a_t_f_d_date_of_reservation_listview);
        // The first session row is built from the adapter and clicked to choose it.
        sessions.getAdapter().getView(0, null, sessions).performClick();
        Screens.click(visit, R.id.a_t_f_d_purchase_tv);

        ConsultationActivity confirm = Screens.next(visit, ConsultationActivity.class);
        assertEquals("￥50.00", text(confirm, R.id.tv_goods_total));
        Screens.click(confirm, R.id.picturepayway_rb_currency);
        Screens.click(confirm, R.id.tv_pay);
        password("123456");
        Screens.next(confirm, PaySuccessActivity.class);
        JSONObject booked = server.store().first("expertRegs", "USER_ID", 2);
        // Doctor "id" 3 is expected to be stored as STAFF_USER_ID "1003" on the booking, with
        // IS_USED "0".
        assertEquals("1003", booked.optString("STAFF_USER_ID"));
        assertEquals("0", booked.optString("IS_USED"));
        // 200 coins minus the 50.00 visit leaves 150.
        assertEquals(150, server.store().first("accounts", "USER_ID", 2).optInt("BALANCE"));
    }

    @Test
    public void asksAFollowUpAsThePatient() {
        StandInServer server = TestServer.start();
        Screens.login("13800138002", "123456");
        // Doctor 6's follow-up entry must also open the follow-up screen; that screen is not used
        // further.
        DoctorDetailsActivity own = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "6"));
        Screens.click(own, R.id.doctor_details_ll_docreferral);
        Screens.next(own, PatientRevisitActivity.class);
        DoctorDetailsActivity profile = Screens.start(DoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("id", "2"));
        Screens.click(profile, R.id.doctor_details_ll_docreferral);
        PatientRevisitActivity revisit = Screens.next(profile, PatientRevisitActivity.class);
        Screens.click(revisit, R.id.tv_payl);
        Screens.click(revisit, R.id.tv_pay);
        // With no patient picked, paying must stop with the choose-a-patient toast.
        assertEquals("请选择复诊人", ShadowToast.getTextOfLatestToast());
        Screens.click(revisit, R.id.tv_add);
        Pickers.option(0);
        Screens.click(revisit, R.id.rl_time);
        Pickers.date();
        Screens.type(revisit, R.id.ed_conxt, "术后一月复查");
        Screens.click(revisit, R.id.tv_pay);

        ConsultationActivity confirm = Screens.next(revisit, ConsultationActivity.class);
        assertEquals("￥25.00", text(confirm, R.id.tv_goods_total));
        Screens.click(confirm, R.id.picturepayway_rb_currency);
        Screens.click(confirm, R.id.tv_pay);
        password("123456");
        Screens.next(confirm, PaySuccessActivity.class);
        // The consult is found by the text typed above; its payment order in dzOrders is linked
        // through SRC_ID equal to CONSULT_ID.
        JSONObject consult = server.store().first("consults", "CONSULT_CON", "术后一月复查");
        JSONObject order = server.store().first("dzOrders", "SRC_ID", consult.opt("CONSULT_ID"));
        assertEquals("DZ_FZ", order.optString("DZ_TYPE"));
        assertEquals("C", order.optString("STATUS"));
    }

    /** Types the pay password into the password dialog the coin payment opens. */
    private static void password(String digits) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sercurity_et_password)).setText(digits);
        // No confirm button is pressed: setting the digits and then settling is all each coin
        // payment here needs to go through or fail.
        Screens.settle();
    }

    /** User 2's text-consult orders with the doctor 陈静, oldest first. */
    private static List<JSONObject> orders(StandInServer server) {
        List<JSONObject> found = server.store().find("dzOrders", "USER_ID", 2);
        // Keeps only text consults, so other kinds of order for the same user do not shift the
        // indexes used above.
        found.removeIf(o -> !"DZ_ZX_TXT".equals(o.optString("DZ_TYPE")));
        return found;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
