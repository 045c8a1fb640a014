// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongContext), which no registry serves.
// It exists once RongIM.init has run; the app checks that before opening a chat.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    private static RongContext sInstance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        if (sInstance == null) {
            sInstance = new RongContext(context.getApplicationContext());
        }
    }

    public static RongContext getInstance() {
        return sInstance;
    }
}
