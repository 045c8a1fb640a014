package com.garvevo.utils.preview;

import java.io.Serializable;

/**
 * One image of a preview: its address (a path on the image server).
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
