// Stand-in for AppLovin MAX's MaxAd (com.applovin:applovin-sdk, not available): an ad with no content.
package com.applovin.mediation;

public interface MaxAd {
}
