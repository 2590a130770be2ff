package com.tellalin.greige.entity.classification;

/**
 * A category row of a list dialog; show marks the selected one.
 */
public class ManyClass {
    private boolean show;
    private String name;

    public ManyClass(boolean show, String name) {
        this.show = show;
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }
}
