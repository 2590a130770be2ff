/*
 * Pairs a row's text with a chosen flag that ChooseDialogAdapter flips on each tap.
 */
package com.tellalin.greige.entity.mine;

/**
 * A row of a multi-choice list.
 */
public class ChooseStr {
    private String text;
    /**
     * Starts false, so every new row begins unchosen.
     */
    private boolean choose;

    public ChooseStr(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
