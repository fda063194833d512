/*
 * Holds a dispute report response: an error flag and message, plus a list of dispute records with
 * transaction, provider, amount and balance details. Each record is filled and read only through
 * its getters and setters. Nothing here checks or links the values, so a total or balance field is
 * whatever text was stored.
 */
package com.tech.paysmeankur.model.report;

import java.util.ArrayList;

public class DisputeReportModel {

    /**
     * Stored as text, so callers must compare its string value to decide whether the request
     * failed.
     */
    String error;
    String error_msg;
    /**
     * Null until set; the getter returns this same list object, not a copy.
     */
    ArrayList<DisputeData> all_dispute;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public ArrayList<DisputeData> getAll_dispute() {
        return all_dispute;
    }

    public void setAll_dispute(ArrayList<DisputeData> all_dispute) {
        this.all_dispute = all_dispute;
    }

    /**
     * Non-static inner class, so each record needs an enclosing DisputeReportModel instance and is
     * created as model.new DisputeData().
     */
    public class DisputeData{
      /**
       * All record fields are package-private Strings that start as null, so dates, amounts and
       * balances stay raw text and must be parsed by callers.
       */
      String status;
      String dispute_date;
      String transaction_date;
      String wallet_id;
      String provider_name;
      String recharge_date_time;
      String mobile_number;
      String provider_type;
      String opid;
      String amount;
      String update_date;
      String remark;
      /**
       * Kept apart from amount; nothing here derives one from the other, so each must be set on
       * its own.
       */
      String total_amount;
      /**
       * Old and new balance are stored separately, and nothing here checks that they differ by the
       * amount.
       */
      String user_old_balance;
      String user_new_balance;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWallet_id() {
            return wallet_id;
        }

        public void setWallet_id(String wallet_id) {
            this.wallet_id = wallet_id;
        }

        public String getRecharge_date_time() {
            return recharge_date_time;
        }

        public void setRecharge_date_time(String recharge_date_time) {
            this.recharge_date_time = recharge_date_time;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public void setMobile_number(String mobile_number) {
            this.mobile_number = mobile_number;
        }

        public String getProvider_type() {
            return provider_type;
        }

        public void setProvider_type(String provider_type) {
            this.provider_type = provider_type;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }

        public String getDispute_date() {
            return dispute_date;
        }

        public void setDispute_date(String dispute_date) {
            this.dispute_date = dispute_date;
        }

        public String getOpid() {
            return opid;
        }

        public void setOpid(String opid) {
            this.opid = opid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Declared below the accessors that use it; Java lets methods refer to fields declared
         * anywhere in the class, so this order has no effect.
         */
        String number;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTransaction_details() {
            return transaction_details;
        }

        public void setTransaction_details(String transaction_details) {
            this.transaction_details = transaction_details;
        }

        public String getTransaction_type() {
            return transaction_type;
        }

        public void setTransaction_type(String transaction_type) {
            this.transaction_type = transaction_type;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public String getRef_number() {
            return ref_number;
        }

        public void setRef_number(String ref_number) {
            this.ref_number = ref_number;
        }

        public String getRecharge_path() {
            return recharge_path;
        }

        public void setRecharge_path(String recharge_path) {
            this.recharge_path = recharge_path;
        }

        public String getIp_address() {
            return ip_address;
        }

        public void setIp_address(String ip_address) {
            this.ip_address = ip_address;
        }

        public String getDisputed() {
            return disputed;
        }

        public void setDisputed(String disputed) {
            this.disputed = disputed;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public void setTransaction_date(String transaction_date) {
            this.transaction_date = transaction_date;
        }

        public String getUser_old_balance() {
            return user_old_balance;
        }

        public void setUser_old_balance(String user_old_balance) {
            this.user_old_balance = user_old_balance;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getUser_new_balance() {
            return user_new_balance;
        }

        public void setUser_new_balance(String user_new_balance) {
            this.user_new_balance = user_new_balance;
        }

        /**
         * These fields are declared after their getters and setters, which is legal because field
         * order inside a class does not affect access from methods.
         */
        String transaction_details;
        String transaction_type;
        String circle_name;
        String ref_number;
        String recharge_path;
        String ip_address;
        /**
         * A String rather than a boolean, so callers must test its text to tell whether the record
         * is disputed.
         */
        String disputed;


    }



}
