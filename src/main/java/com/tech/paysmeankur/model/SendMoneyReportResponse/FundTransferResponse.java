/*
 * Reply with a status, a message and the fund_transfered array (the key is spelled that way)
 * mapped to FundTransfered rows, which add recipient fields to the AllTransaction base.
 */
package com.tech.paysmeankur.model.SendMoneyReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundTransferResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("fund_transfered")
    @Expose
    private List<FundTransfered> fundTransfered;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<FundTransfered> getFundTransfered() {
        return fundTransfered;
    }
}
