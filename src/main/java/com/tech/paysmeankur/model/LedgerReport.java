/*
 * One ledger row; every value is a string filled by Gson from its annotated key, so the amounts
 * and the date need parsing before use.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credit or debit, with the balance after it.
 */
public class LedgerReport {

    /**
     * The key is spelled tnx_id; the annotation, not the field name, decides that.
     */
    @SerializedName("tnx_id")
    @Expose
    private String tnxId;
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    /**
     * actual_amount is a third amount field, kept apart from debit and credit.
     */
    @SerializedName("actual_amount")
    @Expose
    private String actualAmount;
    @SerializedName("transaction_detail")
    @Expose
    private String transactionDetail;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Debit and credit are separate text fields rather than one signed amount; a net figure needs
     * both parsed.
     */
    @SerializedName("debit")
    @Expose
    private String debit;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("current_balance")
    @Expose
    private String currentBalance;

    public String getTnxId() {
        return tnxId;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getTransactionDetail() {
        return transactionDetail;
    }

    public String getRemark() {
        return remark;
    }

    public String getDebit() {
        return debit;
    }

    public String getCredit() {
        return credit;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }
}
