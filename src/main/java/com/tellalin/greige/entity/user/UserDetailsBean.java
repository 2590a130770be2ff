/*
 * Holds the signed-in user's profile reply: a string code and a DataBean with personal fields,
 * company fields, and several picture fields with the texts that go with them. JGApplication keeps
 * the last bean passed to setUserTypeBean in a static field, so a profile can outlive the screen
 * that loaded it. All profile values are strings kept as received.
 */
package com.tellalin.greige.entity.user;

/**
 * /user/userInfo/get: the signed-in user's profile.
 */
public class UserDetailsBean {
    /**
     * A string code like the other envelopes; check it before reading the data.
     */
    private String code;
    /**
     * Null until setData runs.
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
     * Every field is a String, so a missing value comes through as null and each screen must guard
     * the fields it shows.
     */
    public static class DataBean {
        private String name;
        /**
         * The district is one string, while AreaUntil hands back province, city and district one
         * pick at a time, each as a name and a code.
         */
        private String district;
        private String phone;
        private String companyName;
        private String avatarUrl;
        private String industry;
        private String position;
        /**
         * The picture fields are single strings and nothing here parses them, while
         * ImagePickerAdapter takes an ArrayList of addresses, so a value shown in that grid must
         * first be turned into a list.
         */
        private String photoAlbum;
        private String companyDetails;
        private String companyPic;
        private String factoryLogo;
        private String productPic;
        /**
         * Each Introduce field pairs by name with the picture field just above it and is also
         * plain text.
         */
        private String productPicIntroduce;
        private String enterpriseAlbum;
        private String enterpriseAlbumIntroduce;
        private String factoryPic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Changes only this object; if it belongs to the bean JGApplication stored, the change
         * shows there too, because the same reference is held.
         */
        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPhotoAlbum() {
            return photoAlbum;
        }

        public void setPhotoAlbum(String photoAlbum) {
            this.photoAlbum = photoAlbum;
        }

        public String getCompanyDetails() {
            return companyDetails;
        }

        public void setCompanyDetails(String companyDetails) {
            this.companyDetails = companyDetails;
        }

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        public String getFactoryLogo() {
            return factoryLogo;
        }

        public void setFactoryLogo(String factoryLogo) {
            this.factoryLogo = factoryLogo;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPicIntroduce() {
            return productPicIntroduce;
        }

        public void setProductPicIntroduce(String productPicIntroduce) {
            this.productPicIntroduce = productPicIntroduce;
        }

        public String getEnterpriseAlbum() {
            return enterpriseAlbum;
        }

        public void setEnterpriseAlbum(String enterpriseAlbum) {
            this.enterpriseAlbum = enterpriseAlbum;
        }

        public String getEnterpriseAlbumIntroduce() {
            return enterpriseAlbumIntroduce;
        }

        public void setEnterpriseAlbumIntroduce(String enterpriseAlbumIntroduce) {
            this.enterpriseAlbumIntroduce = enterpriseAlbumIntroduce;
        }

        public String getFactoryPic() {
            return factoryPic;
        }

        public void setFactoryPic(String factoryPic) {
            this.factoryPic = factoryPic;
        }
    }
}
