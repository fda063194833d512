/*
 * Represents one transaction record as Gson maps it from JSON, binding eight snake_case keys to
 * String fields with plain accessors. Nothing here parses, validates or relates the values, so
 * amounts, balances and the date stay exactly as the server sent them.
 */
package com.tech.paysmeankur.model.FundRecievedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllTransaction {

    @SerializedName("api_number")
    @Expose
    private String apiNumber;
    /**
     * The date stays as raw text with no parsing or time zone applied, so any ordering or display
     * formatting happens in the caller.
     */
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    /**
     * The old and new balances are stored independently; no check confirms that new equals old
     * plus or minus amount, so an old balance of "500" and an amount of "100" may arrive with any
     * new value.
     */
    @SerializedName("user_old_balance")
    @Expose
    private String userOldBalance;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("user_new_balance")
    @Expose
    private String userNewBalance;
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;
    @SerializedName("ref_number")
    @Expose
    private String refNumber;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getApiNumber() {
        return apiNumber;
    }

    public void setApiNumber(String apiNumber) {
        this.apiNumber = apiNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getUserOldBalance() {
        return userOldBalance;
    }

    public void setUserOldBalance(String userOldBalance) {
        this.userOldBalance = userOldBalance;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserNewBalance() {
        return userNewBalance;
    }

    public void setUserNewBalance(String userNewBalance) {
        this.userNewBalance = userNewBalance;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
