/*
 * Holds one VIP plan entry as strings (type, client, style, prices, a per-month figure, a label
 * and an id) plus a selection flag. The id can be reached through two pairs of accessors,
 * getVipId/setVipId and getId/setId. Both pairs read and write the same field, so a value set
 * through one pair shows through the other.
 */
package com.ralmelio.edrmd.responsetentity;

public class VIPBean {

    private String type;
    private String client;
    private String style;
    /**
     * Prices are stored as text, so any arithmetic or formatting needs parsing by the caller.
     */
    private String money;
    private String original;
    private String perMonth;
    private String label;
    private String vipId;
    /**
     * Selection state belongs to this object alone and starts false; nothing here clears the flag
     * on other entries when one is selected.
     */
    private boolean isSelect;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }


    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPerMonth() {
        return perMonth;
    }

    public void setPerMonth(String perMonth) {
        this.perMonth = perMonth;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    // id is an alias of vipId
    public String getId() {
        return vipId;
    }

    public void setId(String id) {
        this.vipId = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
