/*
 * Opens the reward screen from a text-consult order's row and checks the list of earlier givers
 * and the default avatar of one with no icon. It then tries two gifts. The 200-point gift is
 * refused by toast and no reward row is written. The 50-point gift is recorded against order 1
 * with its source type, takes 50 points from the user and gives 50 to the doctor's account. The
 * extra score record is inserted before signing in, so the balance already includes the deduction.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.mine.MineSteps.clickInRow;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.page;
import static com.garvevo.Regionalization.mine.MineSteps.rows;
import static com.garvevo.Regionalization.mine.MineSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.Regionalization.mine.reward.RewardMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Rewarding the doctor of an order with points; a gift beyond the user's points is refused. */
@RunWith(RobolectricTestRunner.class)
public class DoctorRewardTest {

    @Test
    public void theDoctorIsRewardedWithPoints() throws Exception {
        MineSteps.startServer();
        // 张伟's 110 points, less a 10-point exchange, fall short of the 200-point gift
        MineSteps.server().store().insert("scoreRecords", "LOG_ID", new JSONObject().put("USER_ID", 1).put("TYPE_CODE", "SC_JF")
                .put("LOG_NAME", "积分兑换").put("CHANGE_VAL", -10));
        Screens.login("13800138001", "123456");
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_doctorservice);
        OrderConsultationActivity orders = next(main, OrderConsultationActivity.class);
        View texts = page(orders, 0);
        // clickInRow also asserts that the row's reward button is visible before clicking it.
        clickInRow(texts, R.id.base_listview, "陈静", R.id.iv_send_love);
        RewardMainActivity reward = next(orders, RewardMainActivity.class);
        assertEquals("感谢陈静无私奉献", text(reward, R.id.rewardmain_tv_staffprompt));
        assertTrue(listTexts(reward, R.id.rewardmain_lv_rewardlist).contains("李*"));
        ListView tips = (ListView) reward.findViewById(R.id.rewardmain_lv_rewardlist);
        // getView with a null convertView builds the first row afresh, so its image is what the
        // adapter leaves there: the layout's default drawable.
        View first = tips.getAdapter().getView(0, null, tips);
        assertEquals("the layout's avatar for 李*, who has no icon", R.drawable.common_userimg,
                shadowOf(((ImageView) first.findViewById(R.id.userimg)).getDrawable()).getCreatedFromResId());

        click(reward, R.id.rewardmain_rl_goldlayout);
        // Choosing the gold option shows its 200-point amount, which is more than the user holds.
        assertEquals("心意金额:200积分", text(reward, R.id.rewardmain_tv_totalprice));
        click(reward, R.id.rewardmain_bu_gopay);
        assertEquals("积分不足", MineSteps.toast());
        // After the refusal, no reward row exists for the order's source id 1.
        assertEquals(0, rows("rewards", "SRC_UNIQUE_ID", "1").size());

        click(reward, R.id.rewardmain_rl_flowerslayout);
        assertEquals("妙手仁心", text(reward, R.id.rewardmain_tv_staffpromptinfo));
        click(reward, R.id.rewardmain_bu_gopay);
        assertEquals("打赏成功", MineSteps.toast());
        // The accepted gift is written with source type TWZX and amount 50. The newest score
        // record of user 1 is minus 50 and that of user 1001 is plus 50.
        JSONObject given = rows("rewards", "SRC_UNIQUE_ID", "1").get(0);
        assertEquals("TWZX", given.optString("SRC_TYPE"));
        assertEquals(50, given.optDouble("AMOUNT"), 0.001);
        assertEquals(-50, last(rows("scoreRecords", "USER_ID", 1)).optInt("CHANGE_VAL"));
        assertEquals(50, last(rows("scoreRecords", "USER_ID", 1001)).optInt("CHANGE_VAL"));
        MineSteps.back(orders, reward);
        ListView list = (ListView) texts.findViewById(R.id.base_listview);
        // Once the order is rewarded, the rebuilt first row hides the reward button.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_send_love).getVisibility());
    }

    /**
     * Returns the final element of the list; on an empty list the index is -1, so get throws
     * IndexOutOfBoundsException rather than returning null.
     */
    private static JSONObject last(List<JSONObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
