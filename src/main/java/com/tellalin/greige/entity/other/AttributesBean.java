/*
 * Holds the label and value of one line of a post's attribute grid; there are no setters, so both
 * are fixed by the constructor.
 */
package com.tellalin.greige.entity.other;

/**
 * One name/value line of a post's attribute grid.
 */
public class AttributesBean {
    private String name;
    private String attributes;

    public AttributesBean(String name, String attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return name;
    }

    public String getAttributes() {
        return attributes;
    }
}
