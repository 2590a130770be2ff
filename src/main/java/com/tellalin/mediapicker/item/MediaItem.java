package com.tellalin.mediapicker.item;

import java.io.Serializable;

/**
 * A picture or video of the device. Serializable, so lists of it travel in an Intent.
 */
public class MediaItem implements Serializable {

    private final String path;
    private final String mime;

    public MediaItem(String path, String mime) {
        this.path = path;
        this.mime = mime;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return mime != null && mime.startsWith("video/");
    }
}
