// Stand-in for the ads SDK's interstitial ad (play-services-ads is not served here): load answers on
// the main thread with a loaded ad, and show displays nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
  private InterstitialAd() {
  }

  public static void load(Context context, String adUnitId, AdRequest adRequest,
      InterstitialAdLoadCallback loadCallback) {
    // Always reports a loaded ad on the main thread, unlike the SDK, which may call
    // onAdFailedToLoad.
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
  }

  public void show(Activity activity) {
  }
}
