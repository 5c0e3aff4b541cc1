// Stand-in for AppLovin MAX's MaxError (com.applovin:applovin-sdk, not available).
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
