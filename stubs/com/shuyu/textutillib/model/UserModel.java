// Stand-in for textutillib (com.shuyu.textutillib): a user that can be mentioned as "@name".
package com.shuyu.textutillib.model;

import java.io.Serializable;

public class UserModel implements Serializable {

    private String user_name;
    private String user_id;

    public UserModel(String user_name, String user_id) {
        this.user_name = user_name;
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
