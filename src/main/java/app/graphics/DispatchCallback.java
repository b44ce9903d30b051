package app.graphics;

import enums.ValueCallback;

import java.util.ArrayList;

/**
 * Receives single-view dispatches and list-based layout dispatches.
 */
public interface DispatchCallback {
    void onDispatch(Object view, ValueCallback callback);

    void onDispatchLayout(ElementPath searchBackground, int repeat, ArrayList values, ElementPath callback);
}
