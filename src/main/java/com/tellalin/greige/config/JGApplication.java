package com.tellalin.greige.config;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.greige.entity.user.UserDetailsBean;

/**
 * The application: keeps the context for the static helpers, the video cache and the last user
 * details read.
 */
public class JGApplication extends Application {
    public static Context context;
    private static HttpProxyCacheServer proxy;
    private static UserDetailsBean userTypeBean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * The token a sign-in stored, "" when signed out.
     */
    public static String getAccess_token() {
        return SPUtils.get(context, "access_token", "");
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    public static void setUserTypeBean(UserDetailsBean bean) {
        userTypeBean = bean;
    }
}
