// Stand-in for okhttputils (com.zhy.http.okhttp), written for this app: what both request builders share.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T addHeader(String name, String value) {
        headers.add(name, value);
        return self();
    }

    /** Adds every entry; a null value is left out (the server sees the field absent). */
    public T params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                addParams(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public T addParams(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return self();
    }

    public abstract RequestCall build();
}
