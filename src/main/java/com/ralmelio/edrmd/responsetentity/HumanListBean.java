/*
 * Holds a module name, a module code and a Drawable image for one list row. Because it keeps a
 * Drawable, it is built in code rather than parsed from text.
 */
package com.ralmelio.edrmd.responsetentity;

import android.graphics.drawable.Drawable;

public class HumanListBean {
    private String module_name;
    private String module_code;
    private Drawable module_img;

    public HumanListBean() {
    }

    /**
     * The parameter order is image, code, name, which is not the field order, so arguments must be
     * passed in that order.
     */
    public HumanListBean(Drawable module_img, String module_code, String module_name) {
        this.module_img = module_img;
        this.module_code = module_code;
        this.module_name = module_name;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }


    public Drawable getModule_img() {
        return module_img;
    }

    public void setModule_img(Drawable module_img) {
        this.module_img = module_img;
    }

    public String getModule_code() {
        return module_code;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }
}
