package h8;

import android.content.Context;

import app.adapter.b0_2;

import java.security.MessageDigest;

import z7.l_2;

/**
 * Returns the input unchanged at any requested size. b is the single shared instance.
 */
public final class c_2 implements l_2 {
    public static final c_2 b = new c_2();

    @Override
    public b0_2 transform(Context context, b0_2 input, int outputWidth, int outputHeight) {
        return input;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
