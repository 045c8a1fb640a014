package com.garvevo.bean.result;

/**
 * Reply of the image upload: error 0 and the url of the stored image.
 */
public class UpImageResult {
    private int error;
    private String url;

    public int getError() {
        return error;
    }

    public String getUrl() {
        return url;
    }
}
