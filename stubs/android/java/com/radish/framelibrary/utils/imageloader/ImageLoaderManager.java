// Stand-in for the radish framelibrary's ImageLoaderManager, written for this app.
package com.radish.framelibrary.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads resources at once, and files or URLs (http/https; other strings are file paths) off the
 * main thread, setting the picture on the main thread. A video, or anything that does not decode
 * as a picture, shows its first frame. Round loads clip the picture to rounded corners of the
 * given radius (a large radius makes a circle).
 */
public class ImageLoaderManager {
    private static final int MAX_SIDE = 1280;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "ImageLoaderManager");
        thread.setDaemon(true);
        return thread;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** The last request of each view, so that a slower earlier load does not overwrite it. */
    private static final Map<ImageView, Object> REQUESTS = new WeakHashMap<>();

    public static void loadImage(Context context, int resId, ImageView imageView) {
        REQUESTS.put(imageView, resId);
        imageView.setImageResource(resId);
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        load(file.getPath(), imageView, 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(url, imageView, 0);
    }

    public static void loadRoundImage(Context context, int resId, ImageView imageView, int radius) {
        REQUESTS.put(imageView, resId);
        imageView.setImageBitmap(round(BitmapFactory.decodeResource(context.getResources(), resId), radius));
    }

    public static void loadRoundImage(Context context, File file, ImageView imageView, int radius) {
        load(file.getPath(), imageView, radius);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        load(url, imageView, radius);
    }

    private static void load(String source, ImageView imageView, int radius) {
        Object request = new Object();
        REQUESTS.put(imageView, request);
        if (source == null || source.isEmpty()) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = radius > 0 ? round(decode(source), radius) : decode(source);
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (REQUESTS.get(imageView) == request) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap decode(String source) {
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        try {
            if (!isVideo(source)) {
                byte[] bytes = null;
                if (remote) {
                    try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
                        if (!response.isSuccessful()) return null;
                        bytes = response.body().bytes();
                    }
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decode(source, bytes, options);
                if (options.outWidth > 0) {
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 1;
                    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                        options.inSampleSize *= 2;
                    }
                    return decode(source, bytes, options);
                }
            }
            return firstFrame(source, remote);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap decode(String path, byte[] bytes, BitmapFactory.Options options) {
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options)
                : BitmapFactory.decodeFile(path, options);
    }

    private static boolean isVideo(String source) {
        String lower = source.toLowerCase();
        for (String ext : new String[]{".mp4", ".3gp", ".mov", ".mkv", ".webm", ".avi"}) {
            if (lower.endsWith(ext)) return true;
        }
        return false;
    }

    private static Bitmap firstFrame(String source, boolean remote) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                retriever.setDataSource(source, new HashMap<>());
            } else {
                retriever.setDataSource(source);
            }
            return retriever.getFrameAtTime(0);
        } finally {
            retriever.release();
        }
    }

    private static Bitmap round(Bitmap source, int radius) {
        if (source == null) return null;
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = Math.min(radius, Math.min(source.getWidth(), source.getHeight()) / 2f);
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
        return out;
    }
}
