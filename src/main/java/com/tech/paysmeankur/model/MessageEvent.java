/*
 * Bundles four String values into one object set in a single constructor call; the fields are
 * public and non-final, so receivers read or overwrite them directly.
 */
package com.tech.paysmeankur.model;

public class MessageEvent {

    public String amount;
    public String forcedLogout;
    public String notificationCount;
    public String user_type;

    public MessageEvent(String amount, String forcedLogout, String notificationCount, String user_type) {
        this.amount = amount;
        this.forcedLogout = forcedLogout;
        this.notificationCount = notificationCount;
        this.user_type = user_type;
    }
}
