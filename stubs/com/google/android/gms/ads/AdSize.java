/*
 * Stand-in for Google Mobile Ads' banner sizes: SMART_BANNER is the one size the files ask for. No
 * banner is ever drawn, so it holds no measures.
 */
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize SMART_BANNER = new AdSize();

  private AdSize() {
  }
}
