// Stand-in for okhttputils (com.zhy.http.okhttp), written for this app: hands requests on to OkHttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/** Entry point: OkHttpUtils.get()/post().url(..)[.addHeader(..)][.params(..)].build().execute(callback). */
public class OkHttpUtils {

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
