/*
 * A Robolectric test that the user protocol screen shows text containing 用户协议 and finishes itself
 * when its back icon is tapped.
 */
package com.garvevo.ui.userprotocol;

import static org.junit.Assert.assertTrue;

import com.garvevo.R;
import com.garvevo.ui.UiScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user protocol shows its text and closes with back. */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolTest {

    @Test
    public void showsTheProtocolAndGoesBack() {
        UserProtocolActivity screen = UiScreens.start(UserProtocolActivity.class);
        assertTrue(UiScreens.text(screen, R.id.userprotocol_tv_content).contains("用户协议"));
        // Back finishes this screen rather than starting another.
        UiScreens.click(screen, R.id.userprotocol_iv_back);
        assertTrue(screen.isFinishing());
    }
}
