package com.garvevo.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garvevo.MyApplication;

/**
 * Loads images into views with Glide. Where a method takes a boolean, true means the url is a
 * path on the image server (as the server hands out icons and uploads) and gets the server
 * address put in front; false means the url is used as given.
 */
public class GlideUtils {

    /**
     * The url to load: with the server address in front when asked for and the url is a path.
     */
    static String imageUrl(String url, boolean prefixHost) {
        if (url == null || url.length() == 0 || !prefixHost || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String host = MyApplication.serverUrl == null ? "" : MyApplication.serverUrl;
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        if (!host.endsWith("/") && !url.startsWith("/")) {
            return host + "/" + url;
        }
        return host + url;
    }

    /** The whole image, scaled by the view, without cropping. */
    public static void loadUnCropImage(Context context, String url, boolean prefixHost, ImageView imageView, int placeholder) {
        Glide.with(context).load(imageUrl(url, prefixHost)).placeholder(placeholder).error(placeholder)
                .dontTransform().into(imageView);
    }

    /** The image cut into a circle; the picture the view shows (the layout's) while it loads or when it fails. */
    public static void loadCircleImage(Context context, String url, boolean prefixHost, ImageView imageView) {
        Glide.clear(imageView);
        Drawable shown = imageView.getDrawable();
        Glide.with(context).load(imageUrl(url, prefixHost)).placeholder(shown).error(shown)
                .transform(new CircleTransform(context)).dontAnimate().into(imageView);
    }

    /** The image cut into a circle, the placeholder while it loads or when it fails. */
    public static void loadCircleImage(Context context, String url, boolean prefixHost, ImageView imageView, int placeholder) {
        Glide.with(context).load(imageUrl(url, prefixHost)).placeholder(placeholder).error(placeholder)
                .transform(new CircleTransform(context)).dontAnimate().into(imageView);
    }

    /** The image cropped to fill the view, the placeholder while it loads or when it fails. */
    public static void loadImage(Context context, String url, boolean prefixHost, ImageView imageView, int placeholder) {
        Glide.with(context).load(imageUrl(url, prefixHost)).placeholder(placeholder).error(placeholder)
                .centerCrop().into(imageView);
    }

    /** The image cropped to fill the view. */
    public static void loadImage(Context context, String url, boolean prefixHost, ImageView imageView) {
        Glide.with(context).load(imageUrl(url, prefixHost)).centerCrop().into(imageView);
    }

    /** A drawable resource. */
    public static void loadImage(Context context, int drawable, ImageView imageView) {
        Glide.with(context).load(drawable).into(imageView);
    }

    /** The image as it is, fitted by the view. */
    public static void loadRemoteImage(Context context, String url, boolean prefixHost, ImageView imageView) {
        Glide.with(context).load(imageUrl(url, prefixHost)).into(imageView);
    }

    /**
     * Cuts the largest centred square of the image into a circle.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "com.garvevo.utils.glide.GlideUtils.CircleTransform";
        }
    }
}
