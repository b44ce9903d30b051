/*
 * Callback that receives one result as an int code and a name.
 */
package app.ui.callbacks;

public interface ResultCallback {
    void onResult(int controlResultCode, String controlResultName);
}
