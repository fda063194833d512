/*
 * Reply holding a status string, an error message and a list of Slab entries, each filled by Gson
 * from the JSON key in its annotation; a key absent from the reply leaves its field null.
 */
package com.tech.paysmeankur.model.CommissionStructureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The slabs of one service.
 */
public class CommissionStructureResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("slabs")
    @Expose
    private List<Slab> slabs;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Slab> getSlabs() {
        return slabs;
    }
}
