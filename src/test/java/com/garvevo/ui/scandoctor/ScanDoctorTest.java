/*
 * Feeds generated images to the scan screen through its album button. A blank image leaves the
 * not-recognized prompt. A QR code of a doctor card link finishes the scanner, opens that doctor's
 * card and stores a follow record for user 1. The second test checks that a link whose query
 * contains an underscore still resolves. Images are drawn from ZXing's QRCodeWriter into a 240 by
 * 240 PNG temp file, and pick hands each one back as a file Uri.
 */
package com.garvevo.ui.scandoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garvevo.R;
import com.garvevo.TestServer;
import com.garvevo.server.Store;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.staff.afterreport.main.AfterReportMainActivity;
import com.garvevo.ui.zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** A doctor's card code picked on the scan screen shows the doctor, who is followed at once. */
@RunWith(RobolectricTestRunner.class)
public class ScanDoctorTest {

    @Test
    public void scannedCardShowsAndFollowsTheDoctor() throws Exception {
        Store store = TestServer.start().store();
        UiScreens.login("13800138001", "123456");
        final CaptureActivity capture = UiScreens.start(CaptureActivity.class);

        // Passing null gives an all-white image with no code in it.
        pick(capture, image(null));
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Decoding runs asynchronously, so the test waits for the prompt text.
                return UiScreens.text(capture, R.id.capture_tv_prompt).equals("未识别到医生二维码");
            }
        });

        // The link carries staff id 4 in its path.
        pick(capture, image("http://www.clinic-portal.example/doctor/staffid_4.html"));
        ScanDoctorActivity card = UiScreens.waitForNext(capture, ScanDoctorActivity.class);
        assertTrue(capture.isFinishing());
        assertEquals("赵敏", UiScreens.text(card, R.id.scandoctor_tv_staffname));
        final ScanDoctorActivity shown = card;
        // The follow happens while the loading dialog shows, so the store is read only after it
        // closes.
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shown.m_dataloading.isShowing();
            }
        });
        boolean followed = false;
        // Any follow row for staff 4 whose user id is 1 satisfies the check.
        for (org.json.JSONObject concern : store.find("regConcerns", "STAFF_ID", 4)) {
            followed |= concern.optInt("USER_ID") == 1;
        }
        assertTrue(followed);
        UiScreens.click(card, R.id.scandoctor_bu_myconcernbutton);
        // The concern button opens the after-report screen, with staff 4 set as its static staff.
        UiScreens.started(card, AfterReportMainActivity.class);
        assertEquals(4, com.garvevo.ui.staff.afterreport.main.InitActivity.m_staff.optInt("STAFF_ID"));
    }

    @Test
    public void cardLinkWithAnUnderscoreInItsQueryShowsTheDoctor() throws Exception {
        TestServer.start();
        UiScreens.login("13800138001", "123456");
        CaptureActivity capture = UiScreens.start(CaptureActivity.class);
        // The query adds another underscore after the one in the path, yet the card must still
        // show staff 3.
        pick(capture, image("http://www.clinic-portal.example/doctor/staffid_3.html?from=wx_card"));
        ScanDoctorActivity card = UiScreens.waitForNext(capture, ScanDoctorActivity.class);
        assertEquals("王建国", UiScreens.text(card, R.id.scandoctor_tv_staffname));
    }

    /** Picks the image on the scan screen as the gallery would hand it back. */
    private static void pick(CaptureActivity capture, File image) {
        // The album button must start a GET_CONTENT request, and that same intent is answered with
        // the file.
        UiScreens.click(capture, R.id.capture_bu_album);
        Intent request = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(capture).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** A PNG holding the text as a QR code, or a blank one. */
    private static File image(String text) throws Exception {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Encoding at 240 by 240 makes the matrix match the image one pixel per cell.
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set cells are drawn black and unset ones white; with a null code every pixel is
                // white.
                img.setRGB(x, y, code != null && code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // Written as a real file because the result Uri is built from the file path.
        File file = File.createTempFile("card", ".png");
        ImageIO.write(img, "png", file);
        return file;
    }
}
