package com.tellalin.mediapicker.utils;

/**
 * File-name helpers.
 */
public class UriToFileUtils {

    /**
     * Inserts the suffix before the extension: a/b.jpg with "_new" gives a/b_new.jpg; a name
     * without an extension gets the suffix at its end.
     */
    public static String addPrefix(String path, String suffix) {
        int dot = path.lastIndexOf('.');
        if (dot <= path.lastIndexOf('/') + 1) {
            return path + suffix;
        }
        return path.substring(0, dot) + suffix + path.substring(dot);
    }
}
