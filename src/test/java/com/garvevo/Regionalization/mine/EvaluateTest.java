/*
 * Checks evaluations written to the test server's evaluations table, in three ways. From a
 * text-consult order, the first submit is refused for a short comment, the second is saved and the
 * row's evaluate button is then hidden. The same save must still reach the orders screen after
 * that screen is recreated mid-way. A link followed in the moments web screen opens an answer
 * evaluation, whose saved row carries the link's source and staff ids. The @Before step gives each
 * test fresh server data and a signed-in user.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.mine.MineSteps.clickInRow;
import static com.garvevo.Regionalization.mine.MineSteps.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.MomentsWebViewActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.doctorOrder.OrderConsultationActivity;
import com.garvevo.Regionalization.mine.evaluate.AnswerEvaluateActivity;
import com.garvevo.Regionalization.mine.evaluate.EvaluateActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Evaluating a doctor's service, from a text-consult order and from an answer page. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
    }

    @Test
    public void aTextConsultIsEvaluatedOnce() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_doctorservice);
        OrderConsultationActivity orders = next(main, OrderConsultationActivity.class);
        View texts = page(orders, 0);
        clickInRow(texts, R.id.base_listview, "陈静", R.id.iv_send_eve);
        EvaluateActivity evaluate = next(orders, EvaluateActivity.class);
        // Submitting with no rating or text gives the minimum-length toast, so no evaluation row
        // exists yet.
        click(evaluate, R.id.tv_sure);
        assertEquals("评价内容不得少于6", MineSteps.toast());
        evaluate.findViewById(R.id.rb_satisfied).performClick();
        type(evaluate, R.id.ed_conxt, "回复及时，建议很有帮助");
        click(evaluate, R.id.tv_sure);
        // last picks the newest consult_txt row, which must belong to order 1 and user 1. The
        // satisfied choice is stored as EVALUATION_NUM 3.
        JSONObject evaluation = last(MineSteps.rows("evaluations", "SRC_TYPE", "consult_txt"));
        assertEquals("1", evaluation.optString("SRC_ID"));
        assertEquals("1", evaluation.optString("USER_ID"));
        assertEquals(3, evaluation.optInt("EVALUATION_NUM"));
        assertEquals("回复及时，建议很有帮助", evaluation.optString("MARK"));
        // After the result is handed back, the rebuilt first row must hide the evaluate button.
        MineSteps.back(orders, evaluate);
        ListView list = (ListView) texts.findViewById(R.id.base_listview);
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_send_eve).getVisibility());
    }

    @Test
    public void anEvaluationReachesTheOrdersScreenAfterItIsRecreated() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_doctorservice);
        // The orders screen is built through an ActivityController instead of next so that it can
        // be recreated later. It is given the intent the main screen started, so it opens as it
        // would from the tab.
        ActivityController<OrderConsultationActivity> screen = Robolectric.buildActivity(
                OrderConsultationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Screens.settle();
        clickInRow(page(screen.get(), 0), R.id.base_listview, "陈静", R.id.iv_send_eve);
        EvaluateActivity evaluate = next(screen.get(), EvaluateActivity.class);
        screen.recreate(); // the phone is turned while the evaluation is written
        Screens.settle();
        evaluate.findViewById(R.id.rb_satisfied).performClick();
        type(evaluate, R.id.ed_conxt, "回复及时，建议很有帮助");
        click(evaluate, R.id.tv_sure);
        // screen.get() returns the instance made by recreate, so the result goes to the new screen
        // and the list read after it comes from that instance.
        MineSteps.back(screen.get(), evaluate);
        ListView list = (ListView) page(screen.get(), 0).findViewById(R.id.base_listview);
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_send_eve).getVisibility());
    }

    @Test
    public void anAnswerIsEvaluatedByTheSignedInUser() {
        // The moments web screen is started directly with a portal home page in ex_url; no tab is
        // involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsWebViewActivity.class);
        intent.putExtra("ex_url", "http://www.health-portal.example/circle/patient/home");
        MomentsWebViewActivity moments = Screens.start(MomentsWebViewActivity.class, intent);
        WebView web = (WebView) moments.findViewById(R.id.webview);
        // Calling the WebViewClient's shouldOverrideUrlLoading with the evaluate link acts as the
        // page navigating there. The srcId 12 and staff_id 3 in its query are what the saved row
        // must carry.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.health-portal.example/circle/ydevl?srcId=12&staff_id=3");
        Screens.settle();
        AnswerEvaluateActivity evaluate = next(moments, AnswerEvaluateActivity.class);
        evaluate.findViewById(R.id.rb_very_good).performClick();
        type(evaluate, R.id.ed_conxt, "解答专业，非常感谢");
        click(evaluate, R.id.tv_sure);
        // After saving, the answer evaluation screen finishes itself.
        assertTrue(evaluate.isFinishing());
        JSONObject evaluation = last(MineSteps.rows("evaluations", "SRC_TYPE", "answer"));
        assertEquals("12", evaluation.optString("SRC_ID"));
        assertEquals("3", evaluation.optString("STAFF_ID"));
        assertEquals("1", evaluation.optString("USER_ID"));
    }

    private static JSONObject last(List<JSONObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
