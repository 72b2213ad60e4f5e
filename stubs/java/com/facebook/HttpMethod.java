// Stand-in for the Facebook SDK enum com.facebook.HttpMethod, written from the app's calls.
package com.facebook;

/**
 * HTTP method of a Graph request.
 */
public enum HttpMethod {
    GET,
    POST,
    DELETE
}
