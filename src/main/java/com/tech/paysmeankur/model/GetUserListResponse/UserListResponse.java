/*
 * Reply with a status, a message and the user_list array mapped to UserList entries, filled by
 * Gson from the annotated keys; the list is null when the key is missing.
 */
package com.tech.paysmeankur.model.GetUserListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The users the money can be sent to.
 */
public class UserListResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("user_list")
    @Expose
    private List<UserList> userList;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<UserList> getUserList() {
        return userList;
    }
}
