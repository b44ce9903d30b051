// Stand-in for uCrop (com.github.yalantis:ucrop 2.2.x, AndroidX), which isn't served here: the registry has only
// com.yalantis:ucrop up to 2.2.0, built on the pre-AndroidX support library and without UCropFragment.
// Only the members the project calls; the crop screen hands back the picked image uncropped.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
