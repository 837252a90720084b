/*
 * Holds the profile that a social log-in returns as plain string fields. Whoever handles the
 * log-in fills it in through the setters, and readers get back the email, first name and date of
 * birth, which are the only fields with getters. No field is checked or given a default, so any
 * field that is not set stays null.
 */
package com.ixnerio.common.socialLogin.dataModel;

/**
 * The profile a social log-in returns.
 */
public class AccountDetailsModel {
    private String email;
    private String name;
    private String firstName;
    private String lastName;
    private String accessToken;
    private String socialId;
    private String photoURL;
    private String dateOfBirth;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }
}
