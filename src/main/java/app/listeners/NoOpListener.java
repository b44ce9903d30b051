package app.listeners;

import app.callbacks.StateCallback;

public final class NoOpListener extends StateCallback {
    @Override
    public final void onStateChanged(int state) {
    }
}
