/*
 * Wraps one element of the circle_name array, which arrives as an object with a circle_name key.
 */
package com.tech.paysmeankur.model.GetCircleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleName {

    @SerializedName("circle_name")
    @Expose
    private String circleName;

    public String getCircleName() {
        return circleName;
    }
}
