/*
 * Stand-in for Google Mobile Ads' banner listener: its one callback is empty until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {
  }
}
