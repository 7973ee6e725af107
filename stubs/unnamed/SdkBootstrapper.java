/*
 * Stand-in for Google Mobile Ads' start-up call: there is no ad service to set up, so it does
 * nothing.
 */
package unnamed;

import android.content.Context;

public final class SdkBootstrapper {
  private SdkBootstrapper() {
  }

  public static void initialize(Context context, String appId) {
  }
}
