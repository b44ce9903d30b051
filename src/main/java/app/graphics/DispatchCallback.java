/*
 * Callback contract with two methods: one gets an object and a Lottie value callback, the other
 * two KeyPaths, an int and a list.
 */
package app.graphics;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public interface DispatchCallback {
    void onDispatch(Object view, LottieValueCallback callback);

    void onDispatchLayout(KeyPath searchBackground, int repeat, ArrayList values, KeyPath callback);
}
