package com.tech.paysmeankur.model.PlanListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One plan; price is what picking it puts in the amount field.
 */
public class Datum {

    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("offer_details")
    @Expose
    private String offerDetails;

    public String getPrice() {
        return price;
    }

    public String getOfferDetails() {
        return offerDetails;
    }
}
