/*
 * Reply with a status, a message and the ledger_report array mapped to LedgerReport rows; Gson
 * fills each field from its annotated key and leaves the list null if the key is absent.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LedgerReportResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("ledger_report")
    @Expose
    private List<LedgerReport> ledgerReport;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<LedgerReport> getLedgerReport() {
        return ledgerReport;
    }
}
