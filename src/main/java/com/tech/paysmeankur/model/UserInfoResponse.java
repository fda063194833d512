/*
 * Gson model of the user-info reply: an error flag and message next to the name and balance, all
 * strings. Balance stays text, so any arithmetic needs a parse first, for example into BigDecimal
 * to keep two-decimal amounts exact.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's name and wallet balance.
 */
public class UserInfoResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }
}
