/*
 * Unannotated holder: each field is matched by its exact snake_case name, and every value, the
 * amount and date included, is text.
 */
package com.tech.paysmeankur.model.RequestMoneyReportResponse;

/**
 * One payment request the user made, with its status.
 */
public class FundRequest {

    String transaction_number;
    String transaction_date;
    String transaction_type;
    /**
     * The amount is a string; parse it before summing or comparing.
     */
    String amount;
    /**
     * bank_details is a single string, not a BankDetail object.
     */
    String bank_details;
    String ref_number;
    String comment;
    String status;

    public String getTransaction_number() {
        return transaction_number;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank_details() {
        return bank_details;
    }

    public String getRef_number() {
        return ref_number;
    }

    public String getComment() {
        return comment;
    }

    public String getStatus() {
        return status;
    }
}
