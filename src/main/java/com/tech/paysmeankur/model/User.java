/*
 * Gson model that maps a user's profile from thirteen snake_case JSON keys onto string fields, one
 * plain getter each. There are no setters, so Gson fills instances and a key missing from the
 * reply leaves its field null. The @Expose marks only take effect when the Gson instance is built
 * with excludeFieldsWithoutExposeAnnotation. Otherwise every field is read whether or not it
 * carries the mark.
 */
package com.tech.paysmeankur.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile of the logged-in user.
 */
public class User {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("user_address")
    @Expose
    private String userAddress;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Kept as raw text. Any date format is whatever the server sends, and nothing here parses or
     * checks it.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_type")
    @Expose
    private String companyType;
    @SerializedName("gst_no")
    @Expose
    private String gstNo;
    @SerializedName("pancard")
    @Expose
    private String pancard;
    @SerializedName("adhaar_card")
    @Expose
    private String adhaarCard;
    /**
     * A string, not image data, so it carries only what the server stores for the picture.
     * AccountTest expects it to stay empty after a picture is merely picked on the profile screen.
     */
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getDob() {
        return dob;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getGstNo() {
        return gstNo;
    }

    public String getPancard() {
        return pancard;
    }

    public String getAdhaarCard() {
        return adhaarCard;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
