package com.garvevo.utils.crop;

import android.content.Context;
import android.net.Uri;

/**
 * A screen that picks or takes a photo through CropHelper and hears how it ended.
 */
public interface CropHandler {

    /** The (cropped) photo, a file:// uri. */
    void onPhotoCropped(Uri uri);

    void onCropCancel();

    void onCropFailed(String message);

    CropParams getCropParams();

    Context getContext();
}
