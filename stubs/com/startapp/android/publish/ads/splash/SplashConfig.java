/*
 * Stand-in for the StartApp SDK: the look of a splash ad. The setters chain; nothing is drawn.
 */
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
  public enum Theme {
    OCEAN
  }

  public enum Orientation {
    PORTRAIT
  }

  /**
   * Ignores its argument, unlike the SDK's setter.
   */
  public SplashConfig setTheme(Theme theme) {
    return this;
  }

  public SplashConfig setAppName(String appName) {
    return this;
  }

  public SplashConfig setLogo(int logo) {
    return this;
  }

  public SplashConfig setOrientation(Orientation orientation) {
    return this;
  }
}
