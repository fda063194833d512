/*
 * Reply with a status, a message and the providers array mapped to Providers objects, each filled
 * by Gson from its annotated key; the list is null when the key is absent.
 */
package com.tech.paysmeankur.model.GetProviderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The operators of one type, or of one state for electricity.
 */
public class GetProviderResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("providers")
    @Expose
    private List<Providers> providers;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Providers> getProviders() {
        return providers;
    }
}
