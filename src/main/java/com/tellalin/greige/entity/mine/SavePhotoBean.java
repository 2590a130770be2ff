/*
 * Reads the upload reply: an integer code and a url object whose https list holds the stored
 * files' addresses.
 */
package com.tellalin.greige.entity.mine;

import java.util.List;

/**
 * /file/upload answer: code 1 = stored, url.https the addresses of the stored files.
 */
public class SavePhotoBean {
    /**
     * An int, unlike the string codes of the other envelopes, so it is compared with 1 and not
     * with "000".
     */
    private int code;
    private UrlBean url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {
        /**
         * One address for each stored file; null until setHttps runs.
         */
        private List<String> https;

        public List<String> getHttps() {
            return https;
        }

        public void setHttps(List<String> https) {
            this.https = https;
        }
    }
}
