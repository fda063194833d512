/*
 * One operator entry: id, name and logo, all strings filled from their annotated keys.
 */
package com.tech.paysmeankur.model.GetProviderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Providers {

    /**
     * The id is text; compare it with equals rather than parsing it.
     */
    @SerializedName("provider_id")
    @Expose
    private String providerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;

    public String getProviderId() {
        return providerId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
