package com.tellalin.greige.entity.classification;

import java.io.Serializable;
import java.util.List;

/**
 * A category with its id, name and sons; a second-level category, and the fields of a top-level one.
 */
public class AllSonListBean implements Serializable {
    private String id;
    private String categoryName;
    private List<AllSonListBean> sonList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<AllSonListBean> getSonList() {
        return sonList;
    }

    public void setSonList(List<AllSonListBean> sonList) {
        this.sonList = sonList;
    }
}
