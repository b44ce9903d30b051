/*
 * Holds one immutable integer; its log methods and mellék have no effect, since mellék only copies
 * value into a local.
 */
package app.diff;

public final class Tracker {
  public final int value;
  public Tracker(int value) {
    this.value = value;
  }

  private final void logDebug(String message) {
  }

  private final void logInfo(String message) {
  }
  private final void logWarn(String message) {
  }
  private final void logError(String message) {
  }
  private final void logVerbose(String message) {
  }

  public final void mellék(String message) {
    int value = this.value;
  }


}
