/*
 * Stand-in for Google Mobile Ads' banner sizes, under the names the app's files use: g is the one
 * size the files ask for. No banner is ever drawn, so it holds no measures.
 */
package unnamed;

public final class AdSize {
  public static final AdSize g = new AdSize();

  private AdSize() {
  }
}
