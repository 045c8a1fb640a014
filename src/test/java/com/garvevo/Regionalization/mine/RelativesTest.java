package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.Screens.type;
import static com.garvevo.Regionalization.mine.MineSteps.back;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.row;
import static com.garvevo.Regionalization.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.mine.friend.FriendDeatailActivity;
import com.garvevo.Regionalization.mine.friend.RelativesFriendActivity;
import com.garvevo.Regionalization.mine.friend.UpFriendDeatailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Relatives, added (a user or a new one), edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class RelativesTest {

    private RelativesFriendActivity list;

    @Before
    public void signIn() {
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_myfriendslayout);
        list = next(main, RelativesFriendActivity.class);
    }

    @Test
    public void addEditAndDeleteRelatives() {
        assertTrue(listTexts(list, R.id.lv_friend).containsAll(Arrays.asList("张小宇", "刘桂英", "张国华")));

        FriendDeatailActivity add = openAdd();
        click(add, R.id.tv_sure);
        assertEquals("请填写姓名", toast());
        fill(add, "李娜", "420102198706222346", "13800138002", "武汉市江汉区");
        assertEquals("女", ((TextView) add.findViewById(R.id.tv_sex)).getText().toString());
        save(add);
        assertTrue(relation(2) != null);
        assertTrue(listTexts(list, R.id.lv_friend).contains("李娜"));

        add = openAdd();
        fill(add, "赵敏", "420102850315122", "13900001111", "武汉市武昌区");
        save(add);
        JSONObject zhao = row("users", "ID_CARD", "420102850315122");
        assertEquals("赵敏", zhao.optString("NAME_CN"));
        assertTrue(relation(zhao.optInt("USER_ID")) != null);

        UpFriendDeatailActivity edit = openEdit("赵敏");
        type(edit, R.id.ed_phone, "13900002222");
        click(edit, R.id.tv_sure);
        assertEquals("请选择性别", toast());
        pickSex(edit, 1);
        click(edit, R.id.tv_sure);
        assertTrue(edit.isFinishing());
        assertEquals("13900002222", row("users", "USER_ID", zhao.optInt("USER_ID")).optString("MOBILE"));
        assertEquals(2, row("users", "USER_ID", zhao.optInt("USER_ID")).optInt("SEX"));
        back(list, edit);

        edit = openEdit("李娜");
        click(edit, R.id.tv_titlebar_right);
        assertTrue(edit.isFinishing());
        assertNull(relation(2));
        back(list, edit);
        assertFalse(listTexts(list, R.id.lv_friend).contains("李娜"));
    }

    @Test
    public void sexIsPickedWhenTheIdCardDoesNotTellIt() {
        FriendDeatailActivity add = openAdd();
        fill(add, "钱程", "420102199001011239", "13900003333", "武汉市汉阳区");
        click(add, R.id.tv_sure);
        assertEquals("请选择性别", toast());
        pickSex(add, 0);
        save(add);
        assertTrue(relation(row("users", "NAME_CN", "钱程").optInt("USER_ID")) != null);
    }

    @Test
    public void aNewRelativesAccountHasNoFixedPassword() {
        FriendDeatailActivity add = openAdd();
        fill(add, "赵敏", "420102850315122", "13900001111", "武汉市武昌区");
        save(add);
        String password = row("users", "ID_CARD", "420102850315122").optString("LOGON_PWD");
        assertFalse(password.isEmpty());
        assertNotEquals("123456", password);
    }

    private FriendDeatailActivity openAdd() {
        click(list, R.id.tv_titlebar_right);
        return next(list, FriendDeatailActivity.class);
    }

    private UpFriendDeatailActivity openEdit(String name) {
        MineSteps.clickRow(list, R.id.lv_friend, name);
        return next(list, UpFriendDeatailActivity.class);
    }

    private static void fill(FriendDeatailActivity add, String name, String idCard, String phone, String address) {
        type(add, R.id.ed_name, name);
        type(add, R.id.ed_crad_id, idCard);
        type(add, R.id.ed_phone, phone);
        type(add, R.id.ed_address, address);
    }

    /** Confirms the add in the save dialog and hands the result back to the list. */
    private void save(FriendDeatailActivity add) {
        click(add, R.id.tv_sure);
        MineSteps.clickInDialog(R.id.tv_save);
        back(list, add);
    }

    /** Chooses 男 (0) or 女 (1) in the sex picker. */
    private static void pickSex(Activity screen, int which) {
        click(screen, R.id.rl_sex);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no sex picker", picker != null && picker.isShowing());
        shadowOf(picker).clickOnItem(which);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(which == 0 ? "男" : "女", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
    }

    private static JSONObject relation(int relUserId) {
        for (JSONObject rel : MineSteps.rows("relatives", "USER_ID", 1)) {
            if (rel.optInt("REL_USER_ID") == relUserId) {
                return rel;
            }
        }
        return null;
    }
}
