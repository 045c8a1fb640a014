/*
 * Goes through the medical-card screen for the signed-in user and for a relative picked in a
 * wheel. It lists each person's cards, then adds a card, with toasts for a missing hospital and
 * for a number the person already holds. The added card then has its number changed and is deleted
 * after a confirm dialog. Each step checks the test server's cards table. Each step also checks
 * the list after back hands the finished screen's result over, so the steps must run in this
 * order.
 */
package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.mine.MineSteps.back;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.pickInWheel;
import static com.garvevo.Regionalization.mine.MineSteps.row;
import static com.garvevo.Regionalization.mine.MineSteps.text;
import static com.garvevo.Regionalization.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.medicalcard.add.AddIdcardActivity;
import com.garvevo.Regionalization.mine.medicalcard.change.ChangeIdcardActivity;
import com.garvevo.Regionalization.mine.medicalcard.main.MedicalCardMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The medical cards of the user and relatives: listed, added, changed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MedicalCardTest {

    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
    }

    @Test
    public void listAddChangeAndDeleteCards() {
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_myidcardlayout);
        MedicalCardMainActivity cards = next(main, MedicalCardMainActivity.class);
        // Before anyone is picked, the card screen shows the signed-in user.
        assertEquals("张伟", text(cards, R.id.medicalcardmain_tv_cardusername));
        assertTrue(Screens.texts(cards).containsAll(
                java.util.Arrays.asList("0008001001", "充值", "YB4201000123")));

        click(cards, R.id.medicalcardmain_rl_carduserlayout);
        // Index 1 of the user wheel picks the relative; the name and card list then switch to that
        // person.
        pickInWheel(1);
        assertEquals("张小宇", text(cards, R.id.medicalcardmain_tv_cardusername));
        assertTrue(listTexts(cards, R.id.medicalcardmain_lv_medicalcardlistview).containsAll(java.util.Arrays.asList(
                "重庆市妇幼保健院", "就诊卡", "0008001002", "充值", "重庆市儿童医院", "H110000876"))); // his children's-hospital ID

        click(cards, R.id.medicalcardmain_tv_addcard);
        AddIdcardActivity add = next(cards, AddIdcardActivity.class);
        // The add screen carries over the person picked on the card screen.
        assertEquals("张小宇", text(add, R.id.addidcard_tv_username));
        // With no hospital chosen, submitting stops at the hospital check.
        click(add, R.id.addidcard_bu_surebutton);
        assertEquals("请选择医院", toast());
        click(add, R.id.addidcard_rl_orglayout);
        // Index 0 of both wheels picks the first hospital and card type. With number 0008001002
        // these match a card the relative already holds, so the duplicate check refuses it.
        pickInWheel(0);
        click(add, R.id.addidcard_rl_cardtypelayout);
        pickInWheel(0);
        type(add, R.id.addidcard_et_cardnumber, "0008001002");
        click(add, R.id.addidcard_bu_surebutton);
        assertEquals("该用户已拥有该卡，请勿重复添加", toast());
        type(add, R.id.addidcard_et_cardnumber, "A20240001");
        click(add, R.id.addidcard_bu_surebutton);
        // The new card row belongs to USER_ID 4, and its ORG_NAME must equal the hospital name the
        // add form showed.
        JSONObject card = row("cards", "CARD_NO", "A20240001");
        assertEquals(4, card.optInt("USER_ID"));
        assertEquals(text(add, R.id.addidcard_tv_orgname), card.optString("ORG_NAME"));
        back(cards, add);
        assertTrue(listTexts(cards, R.id.medicalcardmain_lv_medicalcardlistview).contains("A20240001"));

        MineSteps.clickRow(cards, R.id.medicalcardmain_lv_medicalcardlistview, "A20240001");
        ChangeIdcardActivity change = next(cards, ChangeIdcardActivity.class);
        type(change, R.id.changeidcard_et_cardnumber, "A20240002");
        click(change, R.id.changeidcard_bu_savebutton);
        // The change keeps CARD_ID and rewrites CARD_NO, so the row is looked up by the id saved
        // from the added card.
        assertEquals("A20240002", row("cards", "CARD_ID", card.optInt("CARD_ID")).optString("CARD_NO"));
        back(cards, change);
        assertTrue(listTexts(cards, R.id.medicalcardmain_lv_medicalcardlistview).contains("A20240002"));

        MineSteps.clickRow(cards, R.id.medicalcardmain_lv_medicalcardlistview, "A20240002");
        change = next(cards, ChangeIdcardActivity.class);
        click(change, R.id.changeidcard_tv_deleteidcard);
        // The delete asks through an AlertDialog; its positive button is pressed directly and
        // settle lets the request finish.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // row returns null when no row matches, so null shows that the card row was removed.
        assertNull(row("cards", "CARD_ID", card.optInt("CARD_ID")));
        back(cards, change);
        assertFalse(listTexts(cards, R.id.medicalcardmain_lv_medicalcardlistview).contains("A20240002"));
    }
}
