/*
 * addPrefix puts the suffix before the file name's extension, or at its end when only a folder
 * name has a dot.
 */
package com.tellalin.mediapicker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UriToFileUtilsTest {

    @Test
    public void insertsTheSuffixBeforeTheFileNamesExtension() {
        assertEquals("/a/b_new.jpg", UriToFileUtils.addPrefix("/a/b.jpg", "_new"));
        assertEquals("/a.d/b_new", UriToFileUtils.addPrefix("/a.d/b", "_new"));
    }
}
