/*
 * Holds one commission structure entry as decoded by Gson, with each private field bound to a
 * snake_case JSON key through @SerializedName and reached only through its getter and setter.
 * Every value, including the commission, tax and recharge-bound fields, is kept as the String
 * received, so callers must parse before any arithmetic, and a key absent from the JSON leaves its
 * field null.
 */
package com.tech.paysmeankur.model.CommissionStructureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slab {

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("operator_code")
    @Expose
    private String operatorCode;
    @SerializedName("is_active")
    @Expose
    private String isActive;

    @SerializedName("ret_commission_type")
    @Expose
    private String retCommissionType;


    /**
     * These accessors sit between field declarations; Gson binds by annotation and field, so
     * declaration order has no effect on decoding.
     */
    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    @SerializedName("ret_commission")
    @Expose
    private String retCommission;

    @SerializedName("ret_tds")
    @Expose
    private String retTds;

    @SerializedName("ret_gst")
    @Expose
    private String retGst;

    @SerializedName("hsn_sac_code")
    @Expose
    private String hsnSacCode;
    @SerializedName("billing_model")
    @Expose
    private String billingModel;
    /**
     * Both bounds are text, so compare them only after parsing: as strings "100" sorts before
     * "20", which would invert a range check.
     */
    @SerializedName("recharge_min")
    @Expose
    private String rechargeMin;
    @SerializedName("recharge_max")
    @Expose
    private String rechargeMax;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    /**
     * The flag is a String rather than a boolean, so callers must compare its text instead of
     * testing it directly.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getRetCommissionType() {
        return retCommissionType;
    }

    public void setRetCommissionType(String retCommissionType) {
        this.retCommissionType = retCommissionType;
    }


    public String getBillingModel() {
        return billingModel;
    }

    public void setBillingModel(String billingModel) {
        this.billingModel = billingModel;
    }

    public String getHsnSacCode() {
        return hsnSacCode;
    }

    public void setHsnSacCode(String hsnSacCode) {
        this.hsnSacCode = hsnSacCode;
    }

    public String getRetGst() {
        return retGst;
    }

    public void setRetGst(String retGst) {
        this.retGst = retGst;
    }

    public String getRetTds() {
        return retTds;
    }

    public void setRetTds(String retTds) {
        this.retTds = retTds;
    }

    public String getRetCommission() {
        return retCommission;
    }

    public void setRetCommission(String retCommission) {
        this.retCommission = retCommission;
    }

    public String getRechargeMin() {
        return rechargeMin;
    }

    public void setRechargeMin(String rechargeMin) {
        this.rechargeMin = rechargeMin;
    }

    public String getRechargeMax() {
        return rechargeMax;
    }

    public void setRechargeMax(String rechargeMax) {
        this.rechargeMax = rechargeMax;
    }
}
