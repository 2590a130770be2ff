/*
 * Holds the single-post reply: a string code and a DataBean with the post's own fields, its
 * author, its fabric attributes, its media, its status and its share texts. Only the inner
 * DataBean is Serializable, so it can go into an Intent extra while the outer envelope cannot.
 * Most values are strings kept as received; the two times are epoch-millisecond longs, status is
 * an int and collect a boolean.
 */
package com.tellalin.greige.entity.supply;

import java.io.Serializable;

/**
 * /supply/getDetail: one post. DataBean travels in Intents to the edit screens.
 */
public class SupplyDemandDetailsBean {
    /**
     * A string code; the data should be read only after this code has been checked.
     */
    private String code;
    /**
     * Null until setData runs; the detail and edit screens read every post field from this object.
     */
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
     * Serializable so it can travel as an Intent extra; its fields are all Strings, longs, ints or
     * booleans, which serialize without any extra work.
     */
    public static class DataBean implements Serializable {
        /**
         * Identifies the post, in the same way as the id of a SupplyDemandBean list row.
         */
        private String id;
        private String supplyType;
        private String title;
        private String count;
        private String unit;
        private String greyType;
        private String totalPrice;
        private String district;
        /**
         * Epoch milliseconds, the same unit as the list row, so a row and its detail can be
         * compared directly.
         */
        private long updateTime;
        private long createTime;
        /**
         * The author's name, phone, company and id travel inside the post itself, all as plain
         * strings.
         */
        private String userName;
        private String userPhone;
        private String userCompany;
        private String userId;
        /**
         * category and categoryDesc arrive as a pair of strings; neither is parsed here.
         */
        private String category;
        private String categoryDesc;
        /**
         * The fabric attributes are free strings as received; each fits one AttributesBean
         * name/value line of the attribute grid.
         */
        private String gauze;
        private String density;
        private String widthCloth;
        private String type;
        private String organization;
        private String gramWeight;
        private String selvage;
        private String yarnQuality;
        private String processingTechnology;
        private String remark;
        /**
         * The media fields are plain strings; pic holds whatever text the reply gives, without any
         * splitting or checking.
         */
        private String pic;
        private String videoUrl;
        private String videoPic;
        /**
         * Same scheme as the list row: 1 means enabled, and any other value counts as not enabled.
         */
        private int status;
        /**
         * Starts false; setCollect lets a screen change it without a reload.
         */
        private boolean collect;
        /**
         * The three share strings are stored exactly as received.
         */
        private String shareContent;
        private String shareUrl;
        private String shareTitle;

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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserCompany() {
            return userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }

        public String getGauze() {
            return gauze;
        }

        public void setGauze(String gauze) {
            this.gauze = gauze;
        }

        public String getDensity() {
            return density;
        }

        public void setDensity(String density) {
            this.density = density;
        }

        public String getWidthCloth() {
            return widthCloth;
        }

        public void setWidthCloth(String widthCloth) {
            this.widthCloth = widthCloth;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getGramWeight() {
            return gramWeight;
        }

        public void setGramWeight(String gramWeight) {
            this.gramWeight = gramWeight;
        }

        public String getSelvage() {
            return selvage;
        }

        public void setSelvage(String selvage) {
            this.selvage = selvage;
        }

        public String getYarnQuality() {
            return yarnQuality;
        }

        public void setYarnQuality(String yarnQuality) {
            this.yarnQuality = yarnQuality;
        }

        public String getProcessingTechnology() {
            return processingTechnology;
        }

        public void setProcessingTechnology(String processingTechnology) {
            this.processingTechnology = processingTechnology;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isCollect() {
            return collect;
        }

        /**
         * Only this object changes; nothing in this class talks to the server.
         */
        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    }
}
