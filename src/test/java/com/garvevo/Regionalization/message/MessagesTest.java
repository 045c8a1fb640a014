package com.garvevo.Regionalization.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.message.accountmsg.AccountMsgActivity;
import com.garvevo.Regionalization.message.circlemsg.CircleMsgActivity;
import com.garvevo.Regionalization.message.detailmsg.MessageDetailActivity;
import com.garvevo.Regionalization.message.ordermsg.OrderMsgActivity;
import com.garvevo.Regionalization.message.regmsg.RegMsgActivity;
import com.garvevo.Regionalization.message.serivcemsg.ServiceMsgActivity;
import com.garvevo.Regionalization.message.systemmsg.SystemMsgActivity;
import com.garvevo.Regionalization.mine.recordlist.detaillist.RegDetailActivity;
import com.garvevo.TestServer;
import com.garvevo.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R1.9: the six message lists, reading one, marking all read, opening the linked record. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void readsASystemNoticeAndMarksTheRestRead() {
        StandInServer server = TestServer.start();
        Screens.login("13800138001", "123456");
        SystemMsgActivity system = Screens.start(SystemMsgActivity.class);
        ListView list = (ListView) system.findViewById(R.id.systemmsg_cv_listview);
        assertEquals(3, list.getAdapter().getCount());

        int notice = 0;
        while (!"SYSTEM".equals(system.m_initactivity.m_msgsListResult.get(notice).getSRC_TYPE())) {
            notice++;
        }
        list.performItemClick(list.getAdapter().getView(notice, null, list), notice, notice);
        Screens.settle();
        assertEquals("U", server.store().first("messages", "MSG_ID", 17).optString("STATUS"));
        MessageDetailActivity detail = Screens.next(system, MessageDetailActivity.class);
        assertEquals("系统通知", ((TextView) detail.findViewById(R.id.messagedetail_tv_title)).getText().toString());

        Screens.click(system, R.id.systemmsg_tv_allread);
        PopupWindow menu = system.m_eventactivity.popupwindow;
        menu.getContentView().findViewById(R.id.readall).performClick();
        Screens.settle();
        assertEquals("U", server.store().first("messages", "MSG_ID", 19).optString("STATUS"));
    }

    @Test
    public void eachListShowsItsMessages() {
        TestServer.start();
        Screens.login("13800138001", "123456");
        assertEquals(2, count(Screens.start(AccountMsgActivity.class), R.id.accountmsg_cv_listview));
        assertEquals(2, count(Screens.start(CircleMsgActivity.class), R.id.circlemsg_cv_listview));
        assertEquals(2, count(Screens.start(OrderMsgActivity.class), R.id.ordermsg_cv_listview));
        RegMsgActivity reg = Screens.start(RegMsgActivity.class);
        assertEquals(3, count(reg, R.id.regmsg_cv_listview));
        int booking = 0;
        while (!"19".equals(reg.m_initactivity.m_msgsListResult.get(booking).getSRC_TYPE())) {
            booking++;
        }
        ListView list = (ListView) reg.findViewById(R.id.regmsg_cv_listview);
        list.performItemClick(list.getAdapter().getView(booking, null, list), booking, booking);
        Screens.settle();
        Screens.next(reg, RegDetailActivity.class);
        assertTrue(count(Screens.start(ServiceMsgActivity.class), R.id.servicemsg_cv_listview) >= 6);
    }

    private static int count(Activity screen, int list) {
        return ((ListView) screen.findViewById(list)).getAdapter().getCount();
    }
}
