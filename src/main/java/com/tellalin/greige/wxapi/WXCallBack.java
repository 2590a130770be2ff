package com.tellalin.greige.wxapi;

/**
 * What a share is about: the item id and its module type.
 */
public class WXCallBack {
    public static String detailsId;
    public static String moduleType;
}
