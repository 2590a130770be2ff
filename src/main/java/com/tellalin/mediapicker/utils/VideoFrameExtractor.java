package com.tellalin.mediapicker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the first frame of a video to a JPEG in the cache dir.
 */
public class VideoFrameExtractor {

    /**
     * @return the path of the JPEG
     * @throws IOException when the video has no frame or the file cannot be written
     */
    public static String extractFirstFrame(Context context, String videoPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                throw new IOException("no frame in " + videoPath);
            }
            File out = new File(context.getCacheDir(), new File(videoPath).getName() + "_frame.jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out.getPath();
        } finally {
            retriever.release();
        }
    }
}
