/*
 * Reply with a status, a message and the services array mapped to Service objects; Gson fills each
 * field from its annotated key and leaves missing ones null.
 */
package com.tech.paysmeankur.model.GetServiceResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetServiceResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("services")
    @Expose
    private List<Service> services;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Service> getServices() {
        return services;
    }
}
