/*
 * Holds the login or role-switch result: data carries the user's id, token, sign, role type and
 * profile fields, plus userList with the other roles the same person can switch to. Because the
 * class is stored and read back as JSON, renaming a field changes its stored key, and any value
 * saved under the old name then reads back as null.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录/切换角色的结果. Saved as JSON in preferences and read back, so the names here are the stored keys.
 */
public class UserBean extends BaseBean implements Serializable {

    /**
     * Null until set; a stored record without data reads back with null here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type is the role type (1-3 supplier, 4 product department, 5 factory audit manager, 10 quality manager, 30/31 follower, 32 inspector, 34/35 inspection manager); null when unknown.
     */
    public static class DataBean implements Serializable {

        private String userId;
        /**
         * token and sign are kept exactly as received, as plain strings, and are saved along with
         * the rest of the bean.
         */
        private String token;
        private String sign;
        /**
         * An Integer rather than an int, so unknown is null: int t = getType() throws
         * NullPointerException in that case; compare with Integer.valueOf(10).equals(getType()) or
         * check for null first.
         */
        private Integer type;
        private String name;
        private String realName;
        private String roleName;
        private String imgUrl;
        private String email;
        private String tel;
        /**
         * May be null or empty when there are no other roles to switch to.
         */
        private List<UserListDTO> userList;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public List<UserListDTO> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListDTO> userList) {
            this.userList = userList;
        }

        /**
         * One role the same person can switch to.
         */
        public static class UserListDTO implements Serializable {

            /**
             * Each role entry carries its own userId, a separate field from DataBean.userId, and
             * the two may differ.
             */
            private String userId;
            /**
             * A primitive int, unlike DataBean.type, so a missing value reads as 0, which is not
             * one of the listed role types.
             */
            private int type;
            private String roleName;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }
        }
    }
}
