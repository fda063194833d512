/*
 * Reply carrying a status, a message and one nested Customerdetails object, each filled by Gson
 * from its annotated key; customerdetails is null when the key is absent.
 */
package com.tech.paysmeankur.model.DthInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DthInfoResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("customerdetails")
    @Expose
    private Customerdetails customerdetails;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Customerdetails getCustomerdetails() {
        return customerdetails;
    }
}
