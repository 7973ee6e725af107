/*
 * Stand-in for the StartApp SDK: told what became of an ad that was asked to show.
 */
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdDisplayListener {
  void adClicked(Ad ad);

  void adDisplayed(Ad ad);

  void adHidden(Ad ad);

  void adNotDisplayed(Ad ad);
}
