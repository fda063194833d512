/*
 * Reply with a status, a message and a list of AllTransaction rows under the all_transactions key;
 * FundTransfered extends AllTransaction, so the transfer report shares these row fields.
 */
package com.tech.paysmeankur.model.FundRecievedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundReceivedResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("all_transactions")
    @Expose
    private List<AllTransaction> allTransactions;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<AllTransaction> getAllTransactions() {
        return allTransactions;
    }
}
