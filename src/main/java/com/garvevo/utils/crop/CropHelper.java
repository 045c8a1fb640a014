/*
 * Drives photo selection through startActivityForResult round trips. The caller launches the
 * gallery or capture intent and forwards each result to handleResult, which may launch the system
 * crop screen as a second round trip before reporting. The handler's CropParams supply the
 * destination uri that every success path reports, and the crop flag that decides whether cropping
 * is tried. An uncropped gallery photo is first copied into that destination, so the handler
 * always receives the params' uri.
 */
package com.garvevo.utils.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the gallery (request 126) or the camera (128), has it cropped by the
 * system's crop screen (127) where the device has one, and hands the photo file to the
 * CropHandler. Without a crop screen the photo is used as it is.
 */
public class CropHelper {

    public static final int REQUEST_GALLERY = 126;
    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;

    /**
     * Any app offering images can answer this intent; the uri it returns is read from the result
     * data in the gallery branch.
     */
    public static Intent buildGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /**
     * The camera writes the full photo to the given uri instead of returning it in the result,
     * which is why the camera branch reads params.uri rather than data.
     */
    public static Intent buildCaptureIntent(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null) {
            return;
        }
        // Cancellation is checked before the request code, so backing out of the gallery, the
        // camera or the crop screen all report onCropCancel.
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCropCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onCropFailed("获取图片失败");
            return;
        }
        // The params are fetched again when the result arrives, so the handler must return the
        // same uri it gave to the capture intent.
        CropParams params = handler.getCropParams();
        if (params == null || params.uri == null) {
            handler.onCropFailed("获取图片失败");
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY: {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    handler.onCropFailed("获取图片失败");
                } else if ("true".equals(params.crop)) {
                    crop(handler, picked, params);
                } else {
                    useAsIs(handler, picked, params);
                }
                break;
            }
            case REQUEST_CAMERA:
                if ("true".equals(params.crop)) {
                    crop(handler, params.uri, params);
                } else {
                    handler.onPhotoCropped(params.uri);
                }
                break;
            // The crop screen wrote its output to params.uri through EXTRA_OUTPUT, so the result
            // data is not read.
            case REQUEST_CROP:
                handler.onPhotoCropped(params.uri);
                break;
            // Unknown request codes are ignored, so a screen may forward every result here.
            default:
                break;
        }
    }

    private static void crop(CropHandler handler, Uri source, CropParams params) {
        Context context = handler.getContext();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", params.crop);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        // With return-data false, the crop screen writes to EXTRA_OUTPUT instead of returning a
        // bitmap; the 1:1 aspect values ask for a square crop.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        // The grant flags let the crop app read the source uri and write the output uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Only an Activity can start a screen for a result. When the context is not an Activity,
        // or no app handles the crop action, the photo is used as it is.
        if (context instanceof Activity && intent.resolveActivity(context.getPackageManager()) != null) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CROP);
        } else {
            useAsIs(handler, source, params);
        }
    }

    /**
     * Hands over the photo uncropped, copied into the params' file first when it is elsewhere.
     */
    private static void useAsIs(CropHandler handler, Uri source, CropParams params) {
        // A camera photo already sits at the destination, so it is reported without copying.
        if (source.equals(params.uri)) {
            handler.onPhotoCropped(params.uri);
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = handler.getContext().getContentResolver().openInputStream(source);
            if (in == null) {
                handler.onCropFailed("获取图片失败");
                return;
            }
            // params.uri is used as a plain file path; its parent folders are created before
            // writing.
            File file = new File(params.uri.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies the photo in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A failed copy reports the failure and returns before the success call below; the
            // finally block still closes both streams.
            handler.onCropFailed("获取图片失败");
            return;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
        // Reached only after the whole photo has been copied and both streams are closed.
        handler.onPhotoCropped(params.uri);
    }
}
