/*
 * Result reply: status, message, operator reference and outcome, each a string filled by Gson from
 * its annotated key.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The outcome of a recharge or bill payment: status is Success, Pending or Failed.
 */
public class PrepaidRechargeResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * The JSON key is opid_id while the field is opidId; only the annotation ties them together.
     */
    @SerializedName("opid_id")
    @Expose
    private String opidId;
    @SerializedName("status")
    @Expose
    private String status;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getOpidId() {
        return opidId;
    }

    public String getStatus() {
        return status;
    }
}
