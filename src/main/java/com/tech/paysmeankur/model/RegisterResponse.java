/*
 * Unannotated status-and-message reply whose field names must equal the reply's keys.
 */
package com.tech.paysmeankur.model;

public class RegisterResponse {

    String error;
    String error_msg;

    public String getError() {
        return error;
    }

    public String getError_msg() {
        return error_msg;
    }
}
