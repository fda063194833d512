/*
 * Gson model of a transaction-history reply: string error flag and message plus the AllHistory
 * list under "all_history". It has no setters, so only deserialization fills it, and an absent key
 * leaves that field null.
 */
package com.tech.paysmeankur.model.TransactionHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("all_history")
    @Expose
    private List<AllHistory> allHistory;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<AllHistory> getAllHistory() {
        return allHistory;
    }
}
