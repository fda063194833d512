/*
 * Plain holder for a user-list reply: a status, a message and an ArrayList of per-user records. No
 * field carries an annotation and there are no setters. Values therefore arrive only through
 * reflection-based deserialization, which matches each key to the exact field name, or through
 * code in the same package. Renaming a field such as error_msg changes which key fills it.
 */
package com.tech.paysmeankur.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The users under the logged-in distributor: retailers, or distributors for a Master Distributor.
 */
public class DistributerRetailerModel {

    String error;
    /**
     * The snake_case name is itself the matched key, unlike the annotated classes that map
     * error_msg onto errorMsg.
     */
    String error_msg;
    /**
     * Declared as ArrayList, so the reply array is built as that concrete type; it is null, not
     * empty, when the key is missing.
     */
    ArrayList<RetailerDetaile> user_list;

    public String getError() {
        return error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<RetailerDetaile> getUser_list() {
        return user_list;
    }

    /**
     * Serializable, so a row can be handed to the edit form in an Intent. status is "1" when
     * active, kyc_id "0" when not verified, otp_enabled "Yes" or "No".
     */
    public static class RetailerDetaile implements Serializable {

        String user_id;
        String user_name;
        String name;
        String mobile;
        String mobile_1;
        String email;
        String company_name;
        String company_type;
        /**
         * dob and creation_date are raw strings in whatever format the reply uses; nothing here
         * parses them.
         */
        String dob;
        String user_address;
        String district;
        String state;
        String pincode;
        String gst_no;
        String pancard;
        String adhaar_card;
        String balance_low_alert;
        String kyc_id;
        String otp_enabled;
        String status;
        String creation_date;
        /**
         * Balance, dates, pincode and flags are all text here; parse current_balance before any
         * arithmetic, and compare status, kyc_id and otp_enabled with equals.
         */
        String current_balance;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile_1() {
            return mobile_1;
        }

        public String getEmail() {
            return email;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getDob() {
            return dob;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getDistrict() {
            return district;
        }

        public String getState() {
            return state;
        }

        public String getPincode() {
            return pincode;
        }

        public String getGst_no() {
            return gst_no;
        }

        public String getPancard() {
            return pancard;
        }

        public String getAdhaar_card() {
            return adhaar_card;
        }

        public String getBalance_low_alert() {
            return balance_low_alert;
        }

        public String getKyc_id() {
            return kyc_id;
        }

        public String getOtp_enabled() {
            return otp_enabled;
        }

        public String getStatus() {
            return status;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public String getCurrent_balance() {
            return current_balance;
        }
    }
}
