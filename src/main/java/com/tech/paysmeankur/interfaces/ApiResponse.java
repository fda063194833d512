package com.tech.paysmeankur.interfaces;

/**
 * Implemented by every screen that makes requests through CommanAsykTask. The body of a reply
 * arrives with the tag the screen gave the request.
 */
public interface ApiResponse {
    void getResponse(Object response, Object request);
}
