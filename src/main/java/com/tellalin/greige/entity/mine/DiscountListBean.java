/*
 * Wraps the coupon list reply: a string code, a message and the coupons.
 */
package com.tellalin.greige.entity.mine;

import java.util.List;

/**
 * /coupon/getList envelope.
 */
public class DiscountListBean {
    private String code;
    private String message;
    /**
     * Stays null until setData runs; each DiscountBean is one coupon row.
     */
    private List<DiscountBean> data;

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

    public List<DiscountBean> getData() {
        return data;
    }

    public void setData(List<DiscountBean> data) {
        this.data = data;
    }
}
