// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), written for this app.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Caches videos in the app's cache folder. getProxyUrl starts downloading a URL once, in the
 * background, and gives the cached file's URI when the download is complete, else the URL itself.
 */
public class HttpProxyCacheServer {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final File mDir;
    private final Set<String> mLoading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        mDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = new File(mDir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        synchronized (mLoading) {
            if (mLoading.add(url)) {
                new Thread(() -> download(url, file), "video-cache").start();
            }
        }
        return url;
    }

    /** Writes to a temporary file first, so a file under the final name is always complete. */
    private void download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return;
            mDir.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
        } finally {
            synchronized (mLoading) {
                mLoading.remove(url);
            }
        }
    }
}
