// Stand-in for RongCloud IMLib 2.x (io.rong.message.VoiceMessage), which no registry serves.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {

    private final Uri mUri;

    private VoiceMessage(Uri uri) {
        mUri = uri;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri);
    }

    public Uri getUri() {
        return mUri;
    }
}
