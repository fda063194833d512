package com.tech.paysmeankur.model.GetCircleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The circles (states) list; a fetched electricity bill comes in the same shape, its amount in amount and its description in error_msg.
 */
public class GetCircleResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("circle_name")
    @Expose
    private List<CircleName> circleName;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<CircleName> getCircleName() {
        return circleName;
    }

    public String getAmount() {
        return amount;
    }
}
