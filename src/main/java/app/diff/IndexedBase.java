/*
 * Abstract base that stores one integer index, fixed at construction.
 */
package app.diff;

public abstract class IndexedBase {
  public final int index;
  public IndexedBase(int index) {
    this.index = index;
  }
}
