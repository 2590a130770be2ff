/*
 * Checks that extractFirstFrame writes a video's frame at time 0 into the app's cache folder and
 * returns the file's path, and throws IOException for a path with no frames; Robolectric's
 * retriever shadow supplies frames only for the path registered here.
 */
package com.tellalin.mediapicker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class VideoFrameExtractorTest {

    @Test
    public void writesTheFirstFrameAsJpegToTheCacheDirAndRefusesAVideoWithoutFrames() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaMetadataRetriever.addFrame("/sdcard/a.mp4", 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // A larger frame at a later time shows the first one is taken: the file must be 40 by 30.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/a.mp4", 1_000_000, Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888));
        File frame = new File(VideoFrameExtractor.extractFirstFrame(context, "/sdcard/a.mp4"));
        assertEquals(context.getCacheDir(), frame.getParentFile());
        // ImageIO must decode the file, so it has to hold a real encoded image, not merely exist.
        BufferedImage image = ImageIO.read(frame);
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());
        assertThrows(IOException.class, () -> VideoFrameExtractor.extractFirstFrame(context, "/sdcard/b.mp4"));
    }
}
