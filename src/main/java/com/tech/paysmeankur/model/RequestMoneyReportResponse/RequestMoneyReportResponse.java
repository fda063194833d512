/*
 * Reply with a status, a message and the fund_request array mapped to FundRequest rows; Gson fills
 * each annotated field and leaves the list null if the key is absent.
 */
package com.tech.paysmeankur.model.RequestMoneyReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMoneyReportResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("fund_request")
    @Expose
    private List<FundRequest> fundRequest;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<FundRequest> getFundRequest() {
        return fundRequest;
    }
}
