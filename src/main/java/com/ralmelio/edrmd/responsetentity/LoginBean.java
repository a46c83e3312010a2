/*
 * Login reply: status, message, and a DataBean with the user id, a token and nested user data that
 * holds only the VIP type. Callers reach the VIP type through
 * getData().getUserData().getVipType(), and each step can return null when the reply omits that
 * part.
 */
package com.ralmelio.edrmd.responsetentity;

public class LoginBean {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String token;
        private UserDataBean userData;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public static class UserDataBean {
            private String vipType;

            public String getVipType() {
                return vipType;
            }
        }
    }
}
