/*
 * Reply with a status, a message and the data array mapped to Datum plans; Gson fills fields from
 * the annotated keys and leaves data null when the key is missing.
 */
package com.tech.paysmeankur.model.PlanListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recharge plans of an operator.
 */
public class PlanListResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Datum> getData() {
        return data;
    }
}
