/*
 * One user entry of a user list: id, name, login name, company and mobile, all strings filled by
 * Gson from their annotated snake_case keys.
 */
package com.tech.paysmeankur.model.GetUserListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserList {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    /**
     * The mobile number is text, so a leading zero or prefix is kept as received.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }
}
