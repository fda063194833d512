/*
 * Reply with a status, a message and the bank_details array mapped to BankDetail objects; the list
 * is null, not empty, when the key is absent, so null-check it before iterating.
 */
package com.tech.paysmeankur.model.GetBankResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBankResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("bank_details")
    @Expose
    private List<BankDetail> bankDetails;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BankDetail> getBankDetails() {
        return bankDetails;
    }
}
