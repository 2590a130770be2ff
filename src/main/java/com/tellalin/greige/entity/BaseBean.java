/*
 * Holds a reply with a code, a message and a data value kept as text; the other envelopes cover
 * replies whose data is an object or a list.
 */
package com.tellalin.greige.entity;

/**
 * The server's envelope when data is a plain value ("000" = success).
 */
public class BaseBean {
    /**
     * Compared as a string, so "000" and "0" count as different codes.
     */
    private String code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
