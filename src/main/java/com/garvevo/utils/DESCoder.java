package com.garvevo.utils;

import android.util.Base64;

/**
 * Decoding of the data field of the server's replies.
 */
public class DESCoder {

    /**
     * Base64 text to bytes.
     */
    public static byte[] decryptBASE64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
