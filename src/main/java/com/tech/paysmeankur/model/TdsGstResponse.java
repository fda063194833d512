/*
 * Maps a response carrying GST, TDS, commission, net profit and pay amounts, plus error fields and
 * a provider logo, onto String fields through Gson's @SerializedName. Fields and accessors are
 * interleaved, which Gson ignores because binding follows the annotations, not declaration order.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TdsGstResponse {

    /**
     * Every amount is text; parse before arithmetic, since "10" plus "5" as Strings gives "105".
     */
    @SerializedName("gst_amt")
    @Expose
    private String gstAmt;
    @SerializedName("commission_amount")
    @Expose
    private String commissionAmount;
    @SerializedName("net_profit")
    @Expose
    private String netProfit;
    /**
     * error and error_msg are separate Strings with no link to the amount fields, so a single
     * response can populate both.
     */
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The underscore in provider_logo carries into its accessor names, getProvider_logo and
     * setProvider_logo.
     */
    @SerializedName("provider_logo")
    @Expose
    private String provider_logo;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    @SerializedName("pay_amount")
    @Expose
    private String payAmount;

    public String getTdsAmt() {
        return tdsAmt;
    }

    public void setTdsAmt(String tdsAmt) {
        this.tdsAmt = tdsAmt;
    }

    @SerializedName("tds_amt")
    @Expose
    private String tdsAmt;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    public String getGstAmt() {
        return gstAmt;
    }

    public void setGstAmt(String gstAmt) {
        this.gstAmt = gstAmt;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(String netProfit) {
        this.netProfit = netProfit;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getProvider_logo() {
        return provider_logo;
    }

    public void setProvider_logo(String provider_logo) {
        this.provider_logo = provider_logo;
    }
}
