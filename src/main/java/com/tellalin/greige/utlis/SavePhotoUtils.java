package com.tellalin.greige.utlis;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.entity.mine.SavePhotoBean;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * Uploads files to the server's /file/upload (multipart: "path" + one "file" part per file) and
 * answers on the main thread.
 */
public class SavePhotoUtils {

    public interface Callback {
        void onResult(SavePhotoBean bean);
    }

    /**
     * Uploads a video; the callback gets null when the upload fails.
     */
    public static void saveFile(File file, String path, Callback callback) {
        upload(path, Collections.singletonList(file), callback);
    }

    /**
     * Uploads a picture; the callback gets null when the upload fails.
     */
    public static void savePhoto(File file, String path, Callback callback) {
        upload(path, Collections.singletonList(file), callback);
    }

    /**
     * Uploads pictures in one request; never calls back with null (a failure has code 0).
     */
    public static void savePhotoMore(Activity activity, String path, List<File> files, Callback callback) {
        upload(path, files, bean -> callback.onResult(bean != null ? bean : new SavePhotoBean()));
    }

    public static void delectPhoto(String url) {
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/file/delete")).addParams("url", url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    private static void upload(String path, List<File> files, Callback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/file/upload")).addParams("path", path);
        for (File file : files) {
            builder.addFile("file", file.getName(), file);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(String response, int id) {
                SavePhotoBean bean = null;
                try {
                    bean = JSON.parseObject(response, SavePhotoBean.class);
                } catch (Exception ignored) {
                }
                callback.onResult(bean);
            }
        });
    }
}
