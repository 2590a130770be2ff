// Stand-in for okhttputils (com.zhy.http.okhttp), written for this app.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. execute runs it asynchronously and calls back on the main thread: the body on
 * a 2xx answer, onError on a failure or any other status.
 */
public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    public void execute(StringCallback callback) {
        final int id = 0;
        CLIENT.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    String body = r.body().string();
                    main(() -> callback.onResponse(body, id));
                } catch (IOException e) {
                    main(() -> callback.onError(call, e, id));
                }
            }
        });
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
