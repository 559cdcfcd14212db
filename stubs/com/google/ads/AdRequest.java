// Stand-in for Google AdMob (ads, not rebuilt): a request for an ad.
package com.google.ads;

public class AdRequest {
}
