/*
 * One bank account entry of a bank list: four strings, each filled by Gson from its annotated
 * snake_case key.
 */
package com.tech.paysmeankur.model.GetBankResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetail {

    @SerializedName("bank_name")
    @Expose
    private String bankName;
    /**
     * Text, so leading zeros and long account numbers pass through unchanged.
     */
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName;
    @SerializedName("bank_logo")
    @Expose
    private String bankLogo;

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getBankLogo() {
        return bankLogo;
    }
}
