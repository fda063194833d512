/*
 * Reply naming one operator: provider is a plain string, not a Providers object, alongside the
 * status and message, each filled from its annotated key.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The operator that serves a mobile number's series.
 */
public class ProviderDetailsModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("provider")
    @Expose
    private String provider;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getProvider() {
        return provider;
    }
}
