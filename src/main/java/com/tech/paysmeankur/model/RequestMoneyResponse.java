/*
 * Status-only reply with no payload.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Here error is a number: 0 on success.
 */
public class RequestMoneyResponse {

    /**
     * A boxed Integer, so a missing key gives null rather than 0; check for null before unboxing.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    public Integer getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
