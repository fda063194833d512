package com.tech.paysmeankur.model;

/**
 * The reply to the one-time code: on success the same user fields a login without a code gets.
 */
public class LoginOtpResponse extends LoginResponse {
}
