// Stand-in for uCrop (com.github.yalantis:ucrop 2.2.x, AndroidX), which isn't served here: the registry has only
// com.yalantis:ucrop up to 2.2.0, built on the pre-AndroidX support library and without UCropFragment.
// Only the members the project calls; the crop screen hands back the picked image uncropped.
package com.yalantis.ucrop;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The crop screen as a fragment. This stand-in has no crop view of its own; the fields below are
 * the ones the project's copy of the fragment's image listener reaches into.
 */
public class UCropFragment extends Fragment {
    public UCropFragmentCallback callback;
    public View mUCropView;
    public View mBlockingView;

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
