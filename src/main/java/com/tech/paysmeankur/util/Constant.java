/*
 * Holds app-wide static strings: the service base address, validation messages and API credential
 * values.
 */
package com.tech.paysmeankur.util;

public class Constant {

    /**
     * Not final, so code may reassign it at runtime.
     */
    public static String BASE_URL="https://wallet-service.example//apis/";

    public static final String INVALID_EMAIL = "Enter valid email";
    public static final String REQUIRED_FIELD = "Field is required";
    public static final String OTP_REQUIRED = "Incorrect OTP";

    public static final String UNAME="YOUR_API_USERNAME";
    public static final String TOKEN="YOUR_API_TOKEN";
}
