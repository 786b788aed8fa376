package com.facebook;

/**
 * Stand-in for the Facebook SDK's Graph API response. The app reads the JSON object that the
 * stand-in GraphRequest hands its callback beside it, and nothing from the response itself.
 */
public final class GraphResponse {
    /**
     * Holds nothing, unlike the SDK's response, which carries the JSON and any error.
     */
    GraphResponse() {
    }
}
