/*
 * A row whose three string fields are bound to JSON keys that contain spaces, such as "image
 * name", through Gson SerializedName. Each field has a getter and setter under the names shown.
 */
package com.ralmelio.edrmd.responsetentity;

import com.google.gson.annotations.SerializedName;

public class GroupMemberBean {
    /**
     * image name : ArbRight-01.png
     * BioSDK id : 17
     * Object Name : 不备院
     */
    @SerializedName("image name")
    private String imageName;
    /**
     * The annotation's key has to match the incoming JSON key exactly, space and case included, or
     * the field stays null.
     */
    @SerializedName("BioSDK id")
    private String bioSdkId;
    @SerializedName("Object Name")
    private String objectName;

    public String get_$ImageName199() {
        return imageName;
    }

    public void set_$ImageName199(String imageName) {
        this.imageName = imageName;
    }

    public String get_$BioSDKId106() {
        return bioSdkId;
    }

    public void set_$BioSDKId106(String bioSdkId) {
        this.bioSdkId = bioSdkId;
    }

    public String get_$ObjectName289() {
        return objectName;
    }

    public void set_$ObjectName289(String objectName) {
        this.objectName = objectName;
    }

}
