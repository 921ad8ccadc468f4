// Stand-in for the not-served Google Mobile Ads SDK (play-services-ads): only the members this project calls.
// Ads are not served here: nothing ever fills.
package com.google.ads.mediation.admob;

/** The AdMob mediation adapter; the project only uses its class name as the key of its extras bundle. */
public final class AdMobAdapter {
}
