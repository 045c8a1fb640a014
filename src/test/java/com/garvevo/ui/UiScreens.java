package com.garvevo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.userlogin.UserLoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test steps through the ui tree's real screens: start a screen, type, click, run the main looper
 * while the screens' worker threads call the stand-in, follow the screen that was started, and
 * sign in through the login screen.
 */
public final class UiScreens {

    private UiScreens() {
    }

    /** Builds the screen and takes it to resumed. */
    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Builds the screen from the intent and takes it to resumed. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the given one started last: checks its class and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return start(screen, started(from, screen));
    }

    /**
     * Checks that the given screen started the named one, without building it (a screen that is
     * not built starts no worker threads that could outlive the test).
     */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the given screen has started another, then builds that one (see next). */
    public static <T extends Activity> T waitForNext(Activity from, Class<T> screen) {
        return start(screen, waitForStarted(from, screen));
    }

    /** Waits until the given screen has started another and checks it (see started). */
    public static Intent waitForStarted(final Activity from, Class<? extends Activity> screen) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return started(from, screen);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the worker threads post their results). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the screen");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until a toast with the text is shown. */
    public static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Signs in through the login screen (userlogin.UserLoginActivity) and waits until the screen
     * has kept the user in ApplicationConfig.loginUser and closed. Seeded active user:
     * 13800138001 / 123456. The previous user is not cleared first: a late message of an earlier
     * test that reads the user would otherwise meet none.
     */
    public static void login(String account, String password) {
        final Activity login = start(UserLoginActivity.class);
        type(login, R.id.userlogin_et_account, account);
        type(login, R.id.userlogin_et_password, password);
        click(login, R.id.userlogin_bu_loginbutton);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** Forgets the signed-in user (the ui tree keeps it in statics, which outlive a test). */
    public static void logout() {
        ApplicationConfig.loginUser = null;
        ApplicationConfig.ryinfo = null;
    }

    /**
     * A JPEG picture of that name in the app's files, in the phone's gallery: the content address
     * the gallery hands back when it is picked.
     */
    public static Uri galleryPicture(String name) throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        return Uri.parse("content://" + Gallery.AUTHORITY + "/images/1");
    }

    /** The phone's gallery: answers the picked picture's file path. */
    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "com.garvevo.test.gallery";
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The first view of the class in the view's tree. */
    public static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Types the text in the chat screen's conversation view and presses 发送: the list shows it last,
     * and RongIM sent it as a TextMessage to the target.
     */
    public static void sendInChat(Activity chat, String targetId, final String text) {
        View conversation = chat.getWindow().getDecorView();
        firstOf(conversation, EditText.class).setText(text);
        Button send = firstOf(conversation, Button.class);
        assertEquals("发送", send.getText().toString());
        assertTrue(send.performClick());
        final ListView list = firstOf(conversation, ListView.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int rows = list.getAdapter().getCount();
                return rows > 0 && text.equals(((TextView) list.getAdapter().getView(rows - 1, null, list)).getText().toString());
            }
        });
        List<Message> sent = RongIM.getInstance().getSentMessages();
        assertEquals(targetId, sent.get(sent.size() - 1).getTargetId());
        assertEquals(text, ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
    }
}
