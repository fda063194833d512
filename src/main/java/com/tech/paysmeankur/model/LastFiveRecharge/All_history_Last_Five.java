/*
 * One row of a recent-history list: number, operator name, image, total amount and status, all as
 * text; with no annotations, each field name must equal the reply's key.
 */
package com.tech.paysmeankur.model.LastFiveRecharge;

public class All_history_Last_Five {

    String mobile_number;
    String provider_name;
    String provider_image;
    String total_amount;
    String status;

    public String getMobile_number() {
        return mobile_number;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getProvider_image() {
        return provider_image;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getStatus() {
        return status;
    }
}
