/*
 * Persists user name, ids, pin and type as strings in one private SharedPreferences file. The
 * constructor opens the file twice: once for an editor used by setters, once for reads used by
 * getters.
 */
package com.tech.paysmeankur.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceClass {

    Context mContent;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;


    public SharePreferenceClass(Context mContent) {
        this.mContent = mContent;
        // Both handles point to the same named file, so values written through the editor are what
        // the getters read.
        editor =mContent.getSharedPreferences("MY_PREFS_NAME",Context.MODE_PRIVATE).edit();
        prefs = mContent.getSharedPreferences("MY_PREFS_NAME",Context.MODE_PRIVATE);
    }

    public void setUserName(String name) {
        editor.putString("userName", name);
        // apply updates memory at once and writes to disk in the background, so a following getter
        // already sees the new value.
        editor.apply();
    }

    public String getUserName() {
        // Returns an empty string, not null, when no name has been stored.
        return prefs.getString("userName","");
    }

    public void setUserId(String id) {
        editor.putString("userId", id);
        editor.apply();
    }

    public String getUserId() {
        return prefs.getString("userId","");
    }

    public void setUserHistoryId(String id) {
        editor.putString("userHistoryId", id);
        editor.apply();
    }

    public String getUserHistoryId() {
        return prefs.getString("userHistoryId","");
    }

    public void setUserPin(String userPin) {
        editor.putString("userPin", userPin);
        editor.apply();
    }

    public String getuserPin() {
        // Reads the same key that setUserPin writes; returns an empty string if none was saved.
        return prefs.getString("userPin","");
    }

    public void setUserType(String type) {
        editor.putString("userType", type);
        editor.apply();
    }

    public String getUserType() {
        return prefs.getString("userType","");
    }

}
