package com.tellalin.mediapicker.item;

import java.io.Serializable;

/**
 * A picture or video of the device. Serializable, so lists of it travel in an Intent.
 */
public class MediaItem implements Serializable {

    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
