package com.garvevo.ui.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.garvevo.ui.UiScreens;

import org.json.JSONArray;

import java.util.concurrent.Callable;

/**
 * Steps the service screens' tests share: answer a location request, wait for a list to fill,
 * tap a row, wait for a text.
 */
public final class ServiceScreens {

    private ServiceScreens() {
    }

    /**
     * Answers the screen's location request as the location service does (the service does not
     * run under the test host): a fix in Chongqing's city centre.
     */
    public static void locate(AMapLocationListener screen) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setLatitude(29.5630);
        fix.setLongitude(106.5516);
        screen.onLocationChanged(fix);
        UiScreens.idle();
    }

    /** Waits until the list shows at least the given number of rows. */
    public static ListView waitForRows(Activity screen, int listId, final int rows) {
        final ListView list = (ListView) screen.findViewById(listId);
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= rows;
            }
        });
        return list;
    }

    /** Taps the row at the position, as the list's item click does. */
    public static void tapRow(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        UiScreens.idle();
    }

    /** The index of the first row whose key has the value (fails when there is none). */
    public static int indexOf(JSONArray rows, String key, String value) {
        int index = find(rows, key, value);
        if (index < 0) {
            throw new AssertionError("no row with " + key + " " + value + " in " + rows);
        }
        return index;
    }

    /** The index of the first row whose key has the value, -1 when there is none. */
    public static int find(JSONArray rows, String key, String value) {
        for (int i = 0; rows != null && i < rows.length(); i++) {
            if (value.equals(rows.optJSONObject(i).optString(key))) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until the view shows the text. */
    public static void waitForText(final Activity screen, final int id, final String text) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(UiScreens.text(screen, id));
            }
        });
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntilTrue(final Callable<Boolean> condition) {
        UiScreens.waitUntil(condition);
    }

    /** Runs the main looper for a second while the screen's worker threads answer. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            UiScreens.idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        UiScreens.idle();
    }

    public static void assertShows(Activity screen, int id, String text) {
        assertEquals(text, UiScreens.text(screen, id));
    }
}
