/*
 * Models a coupon list reply: a status and a list of DataBean coupons, each with id, type,
 * availability, name, money, scope and end time as text. selected is the only field with a setter,
 * so a picking screen can mark a coupon without touching the other values.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class CouponBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * "14" opens the coupon's own details; any other type can be picked for an order.
         */
        private String type;
        /**
         * "1" usable, "2" already used, "3" expired.
         */
        private String availableType;
        private String name;
        private String money;
        private String scope;
        private String endTime;
        /**
         * selected starts false and changes only through setSelected. Nothing here clears the
         * other coupons when one is chosen, so the caller must keep single choice itself.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getAvailableType() {
            return availableType;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getScope() {
            return scope;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
