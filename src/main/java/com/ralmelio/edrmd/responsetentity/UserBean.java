package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only user profile covering personal and school details, counters, VIP state,
 * account-binding strings and a finishInfo flag. No field is set in this class, so strings read
 * null and numbers and booleans read 0 or false until assigned from outside.
 */
public class UserBean {
    private String userName;
    private String headImage;
    private String phone;
    private String gender;
    private String birthday;
    private String college;
    private String major;
    private String identity;
    private String schoolSystem;
    private String joinTime;
    /**
     * golds, noteNum and signNum are strings, while messageNum and couponsNum below are ints, so
     * only the latter can be used in arithmetic without parsing.
     */
    private String golds;
    private String noteNum;
    private String signNum;
    /**
     * A primitive int reads 0 when never set, which cannot be told apart from a real zero.
     */
    private int messageNum;
    private int couponsNum;
    private String vipType;
    private String vipName;
    private String vipEndTime;
    /**
     * The three binding fields are plain strings; this class gives them no fixed format or set of
     * values.
     */
    private String bindQQ;
    private String bindWeixin;
    private String bindSina;
    /**
     * A primitive, so it reads false, not null, when never set.
     */
    private boolean finishInfo;

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCollege() {
        return college;
    }

    public String getMajor() {
        return major;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSchoolSystem() {
        return schoolSystem;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getGolds() {
        return golds;
    }

    public String getNoteNum() {
        return noteNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getBindQQ() {
        return bindQQ;
    }

    public String getBindWeixin() {
        return bindWeixin;
    }

    public String getBindSina() {
        return bindSina;
    }

    public boolean isFinishInfo() {
        return finishInfo;
    }
}
