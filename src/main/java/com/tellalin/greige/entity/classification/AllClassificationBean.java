/*
 * Carries the category tree reply: a code, a message and the top-level categories, each of which
 * holds its own sons.
 */
package com.tellalin.greige.entity.classification;

import java.util.List;

/**
 * /category/getList envelope.
 */
public class AllClassificationBean {
    private String code;
    private String message;
    /**
     * The top-level categories; this stays null until setData runs, so callers check it before
     * iterating.
     */
    private List<AllClassificationContentBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<AllClassificationContentBean> getData() {
        return data;
    }

    public void setData(List<AllClassificationContentBean> data) {
        this.data = data;
    }
}
