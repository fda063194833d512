/*
 * One history row carrying identifiers, operator, amounts, status, dispute flag, the parties and
 * the balances before and after. Every field is a String filled by Gson from its annotated key.
 * Because String is Serializable, the whole row can travel in an Intent. Adding a field of a type
 * that is not Serializable would make writing the row fail.
 */
package com.tech.paysmeankur.model.TransactionHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recharge or bill payment of the history report. Serializable, so the detail screen can
 * receive it in an Intent. retailer is empty when a distributor made it.
 */
public class AllHistory implements Serializable {

    @SerializedName("wallet_id")
    @Expose
    private String walletId;
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    /**
     * Field names mix camelCase and snake_case, but only the annotation decides the key, so
     * renaming a field does not change what fills it.
     */
    @SerializedName("provider_name")
    @Expose
    private String provider_name;
    @SerializedName("provider_image")
    @Expose
    private String provider_image;
    /**
     * amount and total_amount are separate keys; the row keeps both and computes neither from the
     * other.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("total_amount")
    @Expose
    private String total_amount;
    @SerializedName("opid")
    @Expose
    private String opid;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The disputed flag is a string; compare it with equals.
     */
    @SerializedName("disputed")
    @Expose
    private String disputed;
    @SerializedName("retailer")
    @Expose
    private String retailer;
    @SerializedName("retailer_name")
    @Expose
    private String retailer_name;
    @SerializedName("distributor_name")
    @Expose
    private String distributor_name;
    /**
     * Balances before and after the transaction, as text; parse both before taking a difference.
     */
    @SerializedName("user_old_balance")
    @Expose
    private String user_old_balance;
    @SerializedName("user_new_balance")
    @Expose
    private String user_new_balance;

    public String getWalletId() {
        return walletId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getProvider_image() {
        return provider_image;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOpid() {
        return opid;
    }

    public String getStatus() {
        return status;
    }

    public String getDisputed() {
        return disputed;
    }

    public String getRetailer() {
        return retailer;
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public String getUser_old_balance() {
        return user_old_balance;
    }

    public String getUser_new_balance() {
        return user_new_balance;
    }
}
