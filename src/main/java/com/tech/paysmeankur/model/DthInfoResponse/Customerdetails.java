/*
 * Carries the four customer details of a DTH info response, each a String that Gson fills from the
 * camelCase key named in @SerializedName and that the getters and setters pass through unchanged.
 */
package com.tech.paysmeankur.model.DthInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customerdetails {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerStatus")
    @Expose
    private String customerStatus;
    /**
     * Kept as text, so parse it before any calculation.
     */
    @SerializedName("monthlyRecharge")
    @Expose
    private String monthlyRecharge;

    /**
     * The key matches only the exact spelling rechargedueDate; any other casing in the response
     * leaves this field null.
     */
    @SerializedName("rechargedueDate")
    @Expose
    private String rechargedueDate;

    public String getRechargedueDate() {
        return rechargedueDate;
    }

    public void setRechargedueDate(String rechargedueDate) {
        this.rechargedueDate = rechargedueDate;
    }

    public String getMonthlyRecharge() {
        return monthlyRecharge;
    }

    public void setMonthlyRecharge(String monthlyRecharge) {
        this.monthlyRecharge = monthlyRecharge;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }
}
