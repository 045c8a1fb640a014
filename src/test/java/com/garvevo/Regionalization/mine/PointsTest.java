package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.taskcenter.IntegralRuleActivity;
import com.garvevo.Regionalization.mine.taskcenter.TaskCenterActivity;
import com.garvevo.Regionalization.mine.taskcenter.TaskDetailsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The points record, the rules, and the task center where the day's sign-in earns points. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
    }

    @Test
    public void pointsRecordAndSigningInForPoints() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mymain_rl_healthintegrallayout);
        TaskDetailsListActivity record = next(main, TaskDetailsListActivity.class);
        assertEquals("110", text(record, R.id.tv_account_money));
        assertTrue(listTexts(record, R.id.base_listview).containsAll(java.util.Arrays.asList("实名认证", "+50", "积分兑换", "-30", "订单号:SO202403060002")));

        click(record, R.id.tv_task_title);
        IntegralRuleActivity rules = next(record, IntegralRuleActivity.class);
        assertTrue(Screens.texts(rules).contains("积分规则"));

        click(record, R.id.rl_task_earnpoints);
        TaskCenterActivity tasks = next(record, TaskCenterActivity.class);
        assertEquals("当前积分余额为：110", text(tasks, R.id.tv_task_number));
        // 张伟 registered and certified: those rows read earned with the points they promised; no booking earned yet
        assertEquals("已赚10", text(tasks, R.id.tv_userregistertext));
        assertEquals("已赚50", text(tasks, R.id.tv_realcertificationtext));
        click(tasks, R.id.rl_advanced_task);
        assertEquals("实际计算", text(tasks, R.id.tv_reg));
        click(tasks, R.id.rl_day_task);
        assertEquals("+10", text(tasks, R.id.tv_signtext));
        click(tasks, R.id.rl_sign);
        assertEquals("已签到", text(tasks, R.id.tv_sign));
        assertEquals("签到成功，获得10积分", MineSteps.toast());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(1, MineSteps.rows("signRecords", "SIGN_DATE_STR", today).size());
        assertEquals("每日签到", MineSteps.rows("scoreRecords", "USER_ID", 1).get(MineSteps.rows("scoreRecords", "USER_ID", 1).size() - 1).optString("LOG_NAME"));
    }
}
