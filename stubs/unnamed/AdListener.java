/*
 * Stand-in for Google Mobile Ads' banner listener, under the names the app's files use. Every
 * callback is empty until overridden.
 */
package unnamed;

public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {
  }

  public void a() {
  }

  public void b() {
  }

  public void c() {
  }

  public void d() {
  }
}
