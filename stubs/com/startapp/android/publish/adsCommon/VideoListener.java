/*
 * Stand-in for the StartApp SDK: told when a rewarded video has been watched to its end.
 */
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
  void onVideoCompleted();
}
