/*
 * Manages medical cards on the card screen, whose tabs split the cards by person. One test adds a
 * card through a hospital picker, changes its number and deletes it, checking the store after each
 * step. The other selects the fourth tab and expects the empty-list notice in place of the list.
 * The screen is built through a controller so that pause().resume() makes it reload after each
 * change. The row helper waits for that reload to finish before searching the rows for a card
 * number.
 */
package com.garvevo.ui.my.myidcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.myidcard.add.AddIdcardActivity;
import com.garvevo.ui.my.myidcard.change.ChangeIdcardActivity;
import com.garvevo.ui.my.myidcard.main.MyIdcardMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

/** The cards of the user and relatives by tab, adding one, changing its number, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class MyIdcardTest {

    @Test
    public void addsChangesAndDeletesACard() {
        final Store store = TestServer.start().store();
        MyPages.signIn();
        ActivityController<MyIdcardMainActivity> controller = Robolectric.buildActivity(MyIdcardMainActivity.class).setup();
        MyIdcardMainActivity cards = controller.get();
        MyPages.waitForRows(cards, R.id.myidcardmain_lv_idcardlist, 2);
        // The tab bar holds four tabs.
        assertEquals(4, ((TabLayout) cards.findViewById(R.id.myidcardmain_cv_tablayout)).getTabCount());

        UiScreens.click(cards, R.id.myidcardmain_tv_addidcard);
        final AddIdcardActivity add = UiScreens.next(cards, AddIdcardActivity.class);
        // The add screen loads its hospital choices asynchronously. Waiting for all three keeps
        // the picker from opening on a partial list.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return add.m_initactivity.orgshowlist.size() == 3; // the hospitals that take card numbers
            }
        });
        UiScreens.click(add, R.id.addidcard_bu_surebutton);
        // Confirming the empty form must be refused with the enter-card-number toast.
        UiScreens.waitForToast("请输入就诊卡号");
        UiScreens.click(add, R.id.addidcard_rl_orglayout);
        // Picks a hospital from the popup. The saved card below must end up with that hospital's
        // card type, 16.
        MyPages.pickInPopup();
        UiScreens.type(add, R.id.addidcard_et_cardnumber, "0008001999");
        UiScreens.click(add, R.id.addidcard_bu_surebutton);
        UiScreens.waitForToast("新增成功");
        // The new card belongs to user 1. The object is kept so later saves can be seen changing
        // it.
        final JSONObject card = store.first("cards", "CARD_NO", "0008001999");
        assertEquals("1", card.optString("USER_ID"));
        assertEquals("16", card.optString("CARD_TYPE_ID"));

        controller.pause().resume();
        // Rows are found by card number because the order after the reload is not assumed.
        MyPages.tapRow(cards, R.id.myidcardmain_lv_idcardlist, row(cards, "0008001999"));
        ChangeIdcardActivity change = UiScreens.next(cards, ChangeIdcardActivity.class);
        UiScreens.type(change, R.id.changeidcard_et_cardnumber, "0008001998");
        UiScreens.click(change, R.id.changeidcard_bu_savebutton);
        UiScreens.waitForToast("修改成功");
        assertEquals("0008001998", card.optString("CARD_NO"));

        controller.pause().resume();
        MyPages.tapRow(cards, R.id.myidcardmain_lv_idcardlist, row(cards, "0008001998"));
        change = UiScreens.next(cards, ChangeIdcardActivity.class);
        UiScreens.click(change, R.id.changeidcard_tv_deleteidcard);
        MyPages.pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Deleting asks for confirmation first. The wait ends once no card has the changed number,
        // and user 1 is left with two cards.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return store.first("cards", "CARD_NO", "0008001998") == null;
            }
        });
        List<JSONObject> mine = store.find("cards", "USER_ID", 1);
        assertEquals(2, mine.size());
    }

    @Test
    public void aRelativeWithoutCardsSeesTheNotice() {
        TestServer.start();
        MyPages.signIn();
        final MyIdcardMainActivity cards = UiScreens.start(MyIdcardMainActivity.class);
        MyPages.waitForRows(cards, R.id.myidcardmain_lv_idcardlist, 2);
        // The notice layout stays hidden while the first tab has cards.
        final View notice = cards.findViewById(R.id.myidcardmain_rl_idcardlistviewimglayout);
        assertFalse(notice.isShown());
        ((TabLayout) cards.findViewById(R.id.myidcardmain_cv_tablayout)).getTabAt(3).select();
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return notice.isShown();
            }
        });
        // The notice's first child is the text view that carries the no-card message.
        assertEquals("暂无就诊卡", ((TextView) ((ViewGroup) notice).getChildAt(0)).getText().toString());
        assertFalse(cards.findViewById(R.id.myidcardmain_lv_idcardlist).isShown());
    }

    /** Waits until the reloaded list shows the card, and answers its row. */
    private static int row(final MyIdcardMainActivity cards, final String number) {
        // A one-element array lets the callback hand the found row back. It stays -1 if the card
        // never appears.
        final int[] found = {-1};
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Searching while the loading dialog shows or before idcardlist exists could match
                // the old rows, so those cases keep waiting.
                if (cards.m_dataloading.isShowing() || cards.m_initactivity.idcardlist == null) {
                    return false;
                }
                // Each row's number view is compared in turn, up to idcardlist's length, and the
                // first match ends the wait.
                for (int row = 0; row < cards.m_initactivity.idcardlist.length(); row++) {
                    if (number.equals(MyPages.rowText(cards, R.id.myidcardmain_lv_idcardlist, row, R.id.idcardcardnumber))) {
                        found[0] = row;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }
}
