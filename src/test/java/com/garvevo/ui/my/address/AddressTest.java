/*
 * Walks one signed-in user's shipping addresses through the list, add, default, edit and delete
 * screens, checking each step both on screen and in the server store. The list's
 * ActivityController is kept so that pause().resume() makes the list reload after changes made on
 * other screens. Rows are located by receiver name or ADDRESS_ID, not by a fixed position, so the
 * test does not rely on the order the list comes back in.
 */
package com.garvevo.ui.my.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.my.MyPages;
import com.garvevo.ui.my.address.add.AddAddressActivity;
import com.garvevo.ui.my.address.main.AddressMainActivity;
import com.garvevo.ui.my.address.update.UpdateAddressActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

/** The address list, adding one with the area picker, default, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void managesShippingAddresses() {
        // The store holds the server's data and is read below to check what each save actually
        // wrote.
        final Store store = TestServer.start().store();
        MyPages.signIn();
        // Built through a controller instead of UiScreens.start, so the same list instance can
        // later be paused and resumed.
        ActivityController<AddressMainActivity> controller = Robolectric.buildActivity(AddressMainActivity.class).setup();
        final AddressMainActivity list = controller.get();
        MyPages.waitForRows(list, R.id.addressmain_lv_listview, 2);
        // The mobile number shows masked, with its middle four digits replaced by asterisks.
        assertEquals("138****8001", MyPages.rowText(list, R.id.addressmain_lv_listview, 0, R.id.address_mobile));

        UiScreens.click(list, R.id.addressmain_bu_newaddress);
        AddAddressActivity add = UiScreens.next(list, AddAddressActivity.class);
        // Saving the empty form must be refused with the missing-receiver toast before anything is
        // filled in.
        UiScreens.click(add, R.id.addaddress_bu_save);
        UiScreens.waitForToast("请填写收货人！");
        UiScreens.type(add, R.id.addaddress_et_recevingname, "王强");
        UiScreens.type(add, R.id.addaddress_et_mobile, "13800138003");
        UiScreens.click(add, R.id.addaddress_tv_area);
        // The area picker opens as a PopupWindow. Confirming it untouched takes its current
        // choice, which fills the area text with three levels joined by dashes.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("重庆市-重庆市-渝中区", UiScreens.text(add, R.id.addaddress_tv_area));
        UiScreens.type(add, R.id.addaddress_et_address, "较场口1号");
        UiScreens.click(add, R.id.addaddress_bu_save);
        UiScreens.waitForToast("新增收货地址成功");
        // User 1 had two addresses, so the new one is the third in the store and carries the
        // picked area's id.
        List<JSONObject> mine = store.find("recevingAddresses", "USER_ID", 1);
        assertEquals(3, mine.size());
        final JSONObject added = mine.get(2);
        assertEquals("500103", added.optString("AREA_ID"));

        // Pausing and resuming the list makes it reload, after which three rows must show.
        controller.pause().resume();
        MyPages.waitForRows(list, R.id.addressmain_lv_listview, 3);
        // Finds the new address's row by receiver name.
        int row = 0;
        while (!"王强".equals(MyPages.rowText(list, R.id.addressmain_lv_listview, row, R.id.address_username))) {
            row++;
        }
        // Tapping the default marker must set IS_DEFAULT to Y on the new address. The wait also
        // holds until the loading dialog is gone, so the next steps see the refreshed list.
        MyPages.row(list, R.id.addressmain_lv_listview, row).findViewById(R.id.address_isdefault).performClick();
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "Y".equals(added.optString("IS_DEFAULT")) && !list.m_dataloading.isShowing();
            }
        });
        // Making the new address the default clears the old one, so address 1 goes back to N.
        assertEquals("N", store.first("recevingAddresses", "ADDRESS_ID", 1).optString("IS_DEFAULT"));

        MyPages.waitForRows(list, R.id.addressmain_lv_listview, 3);
        // Whichever address is in row 0 gets edited. Its id is read back from the update screen's
        // static m_address so the store can be checked by id.
        MyPages.row(list, R.id.addressmain_lv_listview, 0).findViewById(R.id.address_contentedit).performClick();
        UpdateAddressActivity update = UiScreens.next(list, UpdateAddressActivity.class);
        final String editedId = String.valueOf(com.garvevo.ui.my.address.update.InitActivity.m_address.opt("ADDRESS_ID"));
        final UpdateAddressActivity form = update;
        // The form fills its area asynchronously, so the test waits for non-empty text before
        // checking it.
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return UiScreens.text(form, R.id.updateaddress_area).length() > 0;
            }
        });
        // The area text must have the plain black text color, which shows it holds a filled value
        // and not a hint.
        assertEquals(update.getResources().getColor(R.color.text_black),
                ((android.widget.TextView) update.findViewById(R.id.updateaddress_area)).getCurrentTextColor()); // a value, not a hint
        UiScreens.type(update, R.id.updateaddress_address, "较场口2号");
        UiScreens.click(update, R.id.updateaddress_save);
        UiScreens.waitForToast("修改收货地址成功");
        assertEquals("较场口2号", store.first("recevingAddresses", "ADDRESS_ID", Integer.parseInt(editedId)).optString("ADDRESS"));

        int edited = 0;
        // Finds the edited address's row by matching ADDRESS_ID in the list's addressshowlist,
        // which backs the rows.
        while (!editedId.equals(list.m_initactivity.addressshowlist.optJSONObject(edited).optString("ADDRESS_ID"))) {
            edited++;
        }
        MyPages.row(list, R.id.addressmain_lv_listview, edited).findViewById(R.id.address_contentdelete).performClick();
        // Deleting asks for confirmation in a popup. Its OK button performs the delete, after
        // which user 1 is back to two addresses and the edited one is gone.
        UiScreens.click(list, R.id.addressmain_tv_popwindowok);
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return store.find("recevingAddresses", "USER_ID", 1).size() == 2;
            }
        });
        assertNull(store.first("recevingAddresses", "ADDRESS_ID", Integer.parseInt(editedId)));
    }
}
