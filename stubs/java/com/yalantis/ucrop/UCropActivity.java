// Stand-in for uCrop (com.github.yalantis:ucrop 2.2.x, AndroidX), which isn't served here: the registry has only
// com.yalantis:ucrop up to 2.2.0, built on the pre-AndroidX support library and without UCropFragment.
// Only the members the project calls; the crop screen hands back the picked image uncropped.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen. This stand-in shows nothing: it copies the input image unchanged to the output
 * Uri and finishes with RESULT_OK and {@link UCrop#EXTRA_OUTPUT_URI}, or with
 * {@link UCrop#RESULT_ERROR} and {@link UCrop#EXTRA_ERROR} when the copy fails.
 */
public class UCropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        final Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new Thread(() -> {
            Intent result = new Intent();
            int resultCode;
            try {
                if (input == null || output == null) {
                    throw new NullPointerException("Both input and output Uri must be specified");
                }
                copy(input, output);
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                resultCode = RESULT_OK;
            } catch (Exception e) {
                result.putExtra(UCrop.EXTRA_ERROR, e);
                resultCode = UCrop.RESULT_ERROR;
            }
            final int code = resultCode;
            runOnUiThread(() -> {
                setResult(code, result);
                finish();
            });
        }).start();
    }

    private void copy(Uri input, Uri output) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(input);
             OutputStream out = getContentResolver().openOutputStream(output)) {
            if (in == null || out == null) {
                throw new java.io.FileNotFoundException("Cannot open " + (in == null ? input : output));
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
