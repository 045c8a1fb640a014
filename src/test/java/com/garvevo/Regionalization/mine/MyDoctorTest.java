package com.garvevo.Regionalization.mine;

import static com.garvevo.Regionalization.Screens.click;
import static com.garvevo.Regionalization.Screens.next;
import static com.garvevo.Regionalization.mine.MineSteps.clickInRow;
import static com.garvevo.Regionalization.mine.MineSteps.listTexts;
import static com.garvevo.Regionalization.mine.MineSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.doctor.DoctorDetailsActivity;
import com.garvevo.Regionalization.mine.mydoctor.MyDoctorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** My doctors, of the user and of a relative; a doctor's page and a chat with the doctor. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorTest {

    @Before
    public void signIn() {
        // The server must be started before login, since the sign-in's calls go to it.
        MineSteps.startServer();
        Screens.login("13800138001", "123456");
    }

    @Test
    public void myDoctorsOpenTheirPageAndChat() {
        // mineTab starts a new main screen that relies on the session the login in the setup left
        // behind.
        MainActivity main = MineSteps.mineTab();
        click(main, R.id.mine_rl_mydoctorlayout);
        MyDoctorActivity doctors = next(main, MyDoctorActivity.class);
        // listTexts builds every row through the adapter, so names further down the list count
        // even if they would not be drawn.
        assertTrue(listTexts(doctors, R.id.mydoctor_lv_listview).containsAll(Arrays.asList("陈静", "王建国", "刘芳", "周强")));
        assertTrue(listTexts(doctors, R.id.mydoctor_lv_listview).contains("你还可以免费向该医生咨询5次"));
        assertTrue(listTexts(doctors, R.id.mydoctor_lv_listview).containsAll(Arrays.asList("6", "7")));
        // the 擅长 label stands in the room at the start of the text's first line
        TextView label = (TextView) doctors.findViewById(R.id.mydoctor_zuye);
        View goodAt = doctors.findViewById(R.id.mydoctor_tv_gootatt);
        assertEquals("擅长:", label.getText().toString());
        assertEquals(goodAt.getTop(), label.getTop());
        assertEquals(goodAt.getLeft(), label.getLeft());

        // clickInRow finds the row by the name it shows and clicks a view inside it, which must be
        // visible.
        clickInRow(doctors, R.id.mydoctor_lv_listview, "陈静", R.id.layout_ll_showArea);
        // getNextStartedActivity takes the intent off the queue, so the later call sees only the
        // chat's start.
        Intent page = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(row("doctors", "STAFF_NAME", "陈静").optString("STAFF_ID"), page.getStringExtra("id"));

        clickInRow(doctors, R.id.mydoctor_lv_listview, "陈静", R.id.mydoctor_tv_zx_bt);
        // The chat opens through a URI with the rong scheme and the doctor's name as the title
        // query parameter.
        Uri chat = shadowOf(doctors).getNextStartedActivity().getData();
        assertEquals("rong", chat.getScheme());
        assertEquals("陈静", chat.getQueryParameter("title"));

        pickContact(doctors, 1);
        // the son's doctors are those of his cough and growth consults; the mother has none
        assertTrue(listTexts(doctors, R.id.mydoctor_lv_listview).containsAll(java.util.Arrays.asList("吴晓燕", "赵敏")));
        assertTrue("his check-in with 赵敏 still waits", listTexts(doctors, R.id.mydoctor_lv_listview).contains("审核中"));
        pickContact(doctors, 2);
        // An empty list means no doctor rows; the placeholder layout below must then be visible
        // instead.
        assertEquals(0, listTexts(doctors, R.id.mydoctor_lv_listview).size());
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.mydoctor_rl_listviewimglayout).getVisibility());
        // Going back to the user restores the first list, so switching reloads rather than only
        // adds rows.
        pickContact(doctors, 0);
        assertTrue(listTexts(doctors, R.id.mydoctor_lv_listview).contains("陈静"));
    }

    /** Chooses a contact (0: the user, then the relatives) whose doctors are listed. */
    private static void pickContact(MyDoctorActivity doctors, int which) {
        // The name field opens the contact picker; an item is chosen and then confirmed with the
        // positive button, and settle waits for the list to reload.
        click(doctors, R.id.mydoctor_hz_name);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(which);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }
}
