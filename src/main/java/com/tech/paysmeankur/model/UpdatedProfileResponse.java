/*
 * Gson model of a profile-update reply holding only the string "error" and "error_msg" fields;
 * with no setters, deserialization alone sets them.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatedProfileResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
