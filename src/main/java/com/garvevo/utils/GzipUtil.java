/*
 * Inflates a gzip byte array into a new array, reading 4096-byte chunks until the end of the
 * stream. Input without a gzip header throws IOException from the stream constructor.
 */
package com.garvevo.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Gzip decompression of the server's replies.
 */
public class GzipUtil {

    public static byte[] unCompress(byte[] data) throws IOException {
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
