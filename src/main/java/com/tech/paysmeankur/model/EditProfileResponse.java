/*
 * Reply carrying a status, a message and a nested User object, each filled by Gson from its
 * annotated key; user stays null when the reply omits it.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("user")
    @Expose
    private User user;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public User getUser() {
        return user;
    }
}
