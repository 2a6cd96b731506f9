/*
 * Response for the logged-in user, whose obj holds the user's profile as strings; MyApplication
 * keeps the current UserInfo in a static field. ObjBean is Serializable, so the profile can be
 * passed in an Intent.
 */
package com.evvenor.softservice.bean;

import java.io.Serializable;

public class UserInfo extends ResBean<UserInfo.ObjBean> {
    public static class ObjBean implements Serializable {
        private String id;
        private String trueName;
        private String sex;
        private String birthDate;
        private String marryState;
        private String nation;
        private String headUrl;
        private String nativeplace;
        private String birthAddress;
        private String nomalAddress;
        private String cardId;
        private String tellPhone;
        private String weixin;
        private String qqNumber;
        private String contacts;
        private String reservephone;
        private String otherCard;
        private String idcardA;
        private String idcardB;
        private String diplomaA;
        private String diplomaB;
        private String companyName;
        private String roleName;
        private String groupName;
        /**
         * These three fields are public and have no getters, so code reads and writes them
         * directly, unlike the private fields above.
         */
        public String signature;
        public String hobby;
        public String workplace;

        public String getId() { return id; }
        public String getTrueName() { return trueName; }
        public String getSex() { return sex; }
        public String getBirthDate() { return birthDate; }
        public String getMarryState() { return marryState; }
        public String getNation() { return nation; }
        public String getHeadUrl() { return headUrl; }
        public String getNativeplace() { return nativeplace; }
        public String getBirthAddress() { return birthAddress; }
        public String getNomalAddress() { return nomalAddress; }
        public String getCardId() { return cardId; }
        public String getTellPhone() { return tellPhone; }
        public String getWeixin() { return weixin; }
        public String getQqNumber() { return qqNumber; }
        public String getContacts() { return contacts; }
        public String getReservephone() { return reservephone; }
        public String getOtherCard() { return otherCard; }
        public String getIdcardA() { return idcardA; }
        public String getIdcardB() { return idcardB; }
        public String getDiplomaA() { return diplomaA; }
        public String getDiplomaB() { return diplomaB; }
        public String getCompanyName() { return companyName; }
        public String getRoleName() { return roleName; }
        public String getGroupName() { return groupName; }
        /**
         * The only setter. The shown code reads every other private field but never changes it.
         */
        public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    }
}
