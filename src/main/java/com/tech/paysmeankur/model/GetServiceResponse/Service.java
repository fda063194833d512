/*
 * One service entry of a services list: an id string and a display name, each filled from its
 * annotated key.
 */
package com.tech.paysmeankur.model.GetServiceResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {

    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("name")
    @Expose
    private String name;

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }
}
