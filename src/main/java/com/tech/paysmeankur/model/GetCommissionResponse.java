/*
 * Flat reply with no nested list: every value is a string filled by Gson from its annotated key,
 * so a missing key gives null.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The retailer's margin on one operator. ret_commission_type is Commission or Surcharge, ret_per_flat Percentage or Flat, gst and tds Yes or No.
 */
public class GetCommissionResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * A bare number as text; its unit comes separately from ret_per_flat, so read the two together
     * and parse the number before calculating.
     */
    @SerializedName("commission")
    @Expose
    private String commission;
    /**
     * The gst and tds flags are kept as strings, not booleans; compare them with equals, since a
     * missing key leaves null.
     */
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("tds")
    @Expose
    private String tds;
    @SerializedName("ret_per_flat")
    @Expose
    private String retPerFlat;
    @SerializedName("ret_commission_type")
    @Expose
    private String retCommissionType;
    @SerializedName("provider_logo")
    @Expose
    private String providerLogo;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getCommission() {
        return commission;
    }

    public String getGst() {
        return gst;
    }

    public String getTds() {
        return tds;
    }

    public String getRetPerFlat() {
        return retPerFlat;
    }

    public String getRetCommissionType() {
        return retCommissionType;
    }

    public String getProviderLogo() {
        return providerLogo;
    }
}
