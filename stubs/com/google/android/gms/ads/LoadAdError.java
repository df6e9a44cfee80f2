// Stand-in for the ads SDK's load error (play-services-ads is not served here).
package com.google.android.gms.ads;

public class LoadAdError {
}
