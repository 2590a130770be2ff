/*
 * Maps the identity-list response: a status code plus a data wrapper whose content list holds
 * UserType entries, filled by a JSON parser through the setters.
 */
package com.tellalin.greige.entity.user;

import java.util.List;

/**
 * /user/userType/getList: data.content holds the identities.
 */
public class UserTypeBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner wrapper matching the nested data object of the response.
     */
    public static class DataBean {
        private List<UserType> content;

        public List<UserType> getContent() {
            return content;
        }

        public void setContent(List<UserType> content) {
            this.content = content;
        }
    }
}
