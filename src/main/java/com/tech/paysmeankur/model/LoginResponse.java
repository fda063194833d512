/*
 * Login reply: status, message, OTP flag and user fields, each a string filled by Gson from its
 * annotated key. LoginOtpResponse extends this class with no fields of its own, so both replies
 * share one mapping.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * otp_enabled Yes means the user must still verify the one-time code sent to it; the user's fields come with the verification then.
 */
public class LoginResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("otp_enabled")
    @Expose
    private String otpEnabled;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * The user type is a string; compare it with equals.
     */
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The pin is text, so a pin with leading zeros keeps them.
     */
    @SerializedName("pin")
    @Expose
    private String pin;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getOtpEnabled() {
        return otpEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getPin() {
        return pin;
    }
}
