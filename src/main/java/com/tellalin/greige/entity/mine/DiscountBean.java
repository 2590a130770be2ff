/*
 * Holds one coupon's amount and threshold as text.
 */
package com.tellalin.greige.entity.mine;

/**
 * A coupon: its amount and the spend it needs.
 */
public class DiscountBean {
    /**
     * Both values are strings, so they must be parsed before they are compared with a spend or
     * added up.
     */
    private String amountOfMoney;
    private String useThreshold;

    public String getAmountOfMoney() {
        return amountOfMoney;
    }

    public void setAmountOfMoney(String amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public String getUseThreshold() {
        return useThreshold;
    }

    public void setUseThreshold(String useThreshold) {
        this.useThreshold = useThreshold;
    }
}
