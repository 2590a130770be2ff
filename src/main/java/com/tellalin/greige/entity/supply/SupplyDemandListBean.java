/*
 * Reads the post list reply in two layers: the outer code and message, and a DataBean whose
 * content holds the post rows.
 */
package com.tellalin.greige.entity.supply;

import java.util.List;

/**
 * /supply/getList envelope: data.content holds the rows.
 */
public class SupplyDemandListBean {
    private String code;
    private String message;
    /**
     * A nested object rather than a list, so the rows are reached as getData().getContent();
     * either step may be null until its setter runs.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One SupplyDemandBean for each row of the list.
         */
        private List<SupplyDemandBean> content;

        public List<SupplyDemandBean> getContent() {
            return content;
        }

        public void setContent(List<SupplyDemandBean> content) {
            this.content = content;
        }
    }
}
