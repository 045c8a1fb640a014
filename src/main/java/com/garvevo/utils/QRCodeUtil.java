package com.garvevo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * Draws the QR code of the content (with the logo, if any, in its middle) and writes it to
     * filePath as PNG.
     *
     * @return true when the image was written
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        Bitmap bitmap = draw(content, width, height, logo);
        return bitmap != null && save(bitmap, filePath);
    }

    /**
     * Draws the QR code of the content (with the logo, if any, in its middle) and tries to write it
     * to filePath as PNG as well.
     *
     * @return the image, or null when the content cannot be encoded
     */
    public static Bitmap createQRBitmap(String content, int width, int height, Bitmap logo, String filePath) {
        Bitmap bitmap = draw(content, width, height, logo);
        if (bitmap != null) {
            save(bitmap, filePath);
        }
        return bitmap;
    }

    /**
     * The text of a user's QR card: {"userId":..,"name":..,"type":..}.
     */
    public static String enCode(String userId, String name, String type) {
        JsonObject code = new JsonObject();
        code.addProperty("userId", userId);
        code.addProperty("name", name);
        code.addProperty("type", type);
        return code.toString();
    }

    private static Bitmap draw(String content, int width, int height, Bitmap logo) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // the logo takes a fifth of the width, which error correction H still reads through
            int size = width / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / Math.max(logo.getWidth(), 1), true);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    private static boolean save(Bitmap bitmap, String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
