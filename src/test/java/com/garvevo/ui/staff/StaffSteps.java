package com.garvevo.ui.staff;

import android.view.View;

import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.alfs.BaseActivity;
import com.garvevo.ui.staff.main.InitActivity;
import com.garvevo.ui.staff.main.StaffActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Steps of the doctor screens: open a doctor's profile as its callers do, wait for a screen. */
final class StaffSteps {

    private StaffSteps() {
    }

    /** Opens the profile of the doctor (the callers set the doctor, then start the screen). */
    static StaffActivity open(int staffId) {
        try {
            InitActivity.m_staff = new JSONObject().put("STAFF_ID", staffId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        InitActivity.m_org = null;
        InitActivity.regin = false;
        StaffActivity staff = UiScreens.start(StaffActivity.class);
        waitLoaded(staff);
        return staff;
    }

    /** Waits until the screen's loading dialog is gone. */
    static void waitLoaded(final BaseActivity screen) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screen.m_dataloading.isShowing();
            }
        });
    }

    /** Waits until the screen shows the view. */
    static void waitShown(final BaseActivity screen, final int id) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    static void waitFinished(final BaseActivity screen) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /**
     * Pays on the pay-way screen through Alipay, the way it starts with (the pay button alone), and
     * waits until the new consult order and its payment are in the store: the order.
     */
    static JSONObject orderThroughAlipay(BaseActivity way, int payButton, final Store store) {
        final int before = store.table("dzOrders").size();
        UiScreens.click(way, payButton);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return store.table("dzOrders").size() > before
                        && store.first("payRecs", "PAY_NUM", store.table("dzOrders").get(before).optString("PAY_NUM")) != null;
            }
        });
        return store.table("dzOrders").get(before);
    }
}
