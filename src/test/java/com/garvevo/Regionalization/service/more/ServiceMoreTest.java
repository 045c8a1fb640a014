/*
 * Opens the more-services list from the home screen, with no login step, and checks that its five
 * rows each show a title first and a description. It then taps the triage entry and checks the
 * intent that starts TriageActivity, since the started activity is only recorded.
 */
package com.garvevo.Regionalization.service.more;

import static com.garvevo.Regionalization.service.ServiceScreens.rowTexts;
import static com.garvevo.Regionalization.service.ServiceScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.service.triage.bodychoose.TriageActivity;
import com.garvevo.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "more services" list, from the home tab, and one of its entries. */
@RunWith(RobolectricTestRunner.class)
public class ServiceMoreTest {

    /**
     * Each test gets its own running server, so the home screen's requests are answered.
     */
    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void listsTheServicesAndOpensOne() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.click(main, R.id.servicemain_tv_recomservicemore);
        ServiceMoreActivity more = Screens.next(main, ServiceMoreActivity.class);
        ListView list = more.findViewById(R.id.servicemore_lv_servicelist);
        assertEquals(5, list.getAdapter().getCount());
        // get(0) relies on rowTexts walking the row's views depth-first, so the title must be the
        // first visible non-empty text in the row.
        assertEquals("健康提醒", rowTexts(list, 0).get(0));
        assertEquals("疾病导诊", rowTexts(list, 2).get(0));
        // each service under its own description
        assertTrue(rowTexts(list, 0).contains("定期体检复诊不忘记"));
        assertTrue(rowTexts(list, 2).contains("按症状找对科室"));

        // tapRow fires the row view's own click listener, not the ListView's item click.
        tapRow(list, 2);
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(TriageActivity.class.getName(), next.getComponent().getClassName());
        // The org extra must be present but empty; getStringExtra would return null if it were
        // absent.
        assertEquals("", next.getStringExtra("org"));
    }
}
