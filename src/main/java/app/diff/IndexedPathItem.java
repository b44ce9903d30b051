/*
 * IndexedBase subclass whose index is always zero.
 */
package app.diff;

public final class IndexedPathItem extends IndexedBase {
  public IndexedPathItem() {
    super(0);
  }
}
