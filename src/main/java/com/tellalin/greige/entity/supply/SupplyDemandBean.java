/*
 * Holds one supply or demand post as a list row: its id and type, title, price and quantity, grey
 * type and district, two timestamps, a status and a top flag. The price, count and the other text
 * values stay strings, so they are shown as received and must be parsed before any arithmetic.
 * SupplyDemandListBean.DataBean.content holds a list of these rows.
 */
package com.tellalin.greige.entity.supply;

/**
 * A post as a list row; times are epoch milliseconds, status 1 = enabled.
 */
public class SupplyDemandBean {
    private String id;
    private String supplyType;
    private String title;
    private String totalPrice;
    private String count;
    private String unit;
    private String greyType;
    private String district;
    /**
     * Both times are longs because epoch milliseconds exceed the int range; for example
     * 1,700,000,000,000 is far above 2,147,483,647.
     */
    private long updateTime;
    private long createTime;
    /**
     * An int; 1 means enabled, and any other value counts as not enabled.
     */
    private int status;
    /**
     * A boolean field starts false, so a row is not top until setTop(true) runs.
     */
    private boolean top;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGreyType() {
        return greyType;
    }

    public void setGreyType(String greyType) {
        this.greyType = greyType;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
