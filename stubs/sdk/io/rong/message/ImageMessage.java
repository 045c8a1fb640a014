// Stand-in for RongCloud IMLib 2.x (io.rong.message.ImageMessage), which no registry serves.
// Nothing is uploaded in-process, so the image's remote URI is the one it was made with.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    private final Uri mUri;

    private ImageMessage(Uri uri) {
        mUri = uri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getRemoteUri() {
        return mUri;
    }
}
