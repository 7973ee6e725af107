/*
 * Stand-in for Google Mobile Ads' banner view. There is no ad server, so every load fails: the
 * listener set at the time the main looper runs the answer gets onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
  /** The error code of a request that no ad server answered. */
  public static final int ERROR_CODE_NETWORK_ERROR = 2;

  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * Unlike the real AdView, which asks the ad server, this stub always posts a failure.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
      }
    });
  }

  /** Drops the listener, so an answer still on its way reaches no one. */
  public void destroy() {
    adListener = null;
  }
}
