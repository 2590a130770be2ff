/*
 * Reads the attribute list reply: a string code and a list of entries of which only the name is
 * kept.
 */
package com.tellalin.greige.entity.supply;

import java.util.List;

/**
 * /attribute/getAttributeList: attributes (components for type 3).
 */
public class AttributeListBean {
    private String code;
    /**
     * Null until setData runs; ComponentAdapter shows each entry's name as one row.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only name has a field, so nothing else about an attribute is held here.
     */
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
