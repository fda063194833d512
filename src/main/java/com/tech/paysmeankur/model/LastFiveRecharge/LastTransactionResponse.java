/*
 * Unannotated reply: error, error_msg and all_history are matched by their exact field names, and
 * all_history holds All_history_Last_Five rows.
 */
package com.tech.paysmeankur.model.LastFiveRecharge;

import java.util.List;

/**
 * The user's latest recharges of one type.
 */
public class LastTransactionResponse {

    String error;
    String error_msg;
    List<All_history_Last_Five> all_history;

    public String getError() {
        return error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<All_history_Last_Five> getAll_history() {
        return all_history;
    }
}
