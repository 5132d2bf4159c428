// Stand-in for com.syterel.exchange.OAuthToken of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.Date;

/**
 * An OAuth 2.0 access token for EWS, with the refresh token that renews it. A token built from a stored
 * access token knows no expiry until Service renews it.
 */
public class OAuthToken {

    private final String accessToken;
    private String refreshToken;
    int expiresIn;
    Date expiresOn;

    public OAuthToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /** The lifetime in seconds that the token endpoint gave when it issued the token (0: unknown). */
    public int getExpiresIn() {
        return expiresIn;
    }

    /** When the token expires, or null when unknown. */
    public Date getExpiresOn() {
        return expiresOn;
    }
}
