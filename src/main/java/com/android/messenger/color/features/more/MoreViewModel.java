/*
 * Ad-backed view model whose constructor hands the given NativeAdService to NativeAdViewModel.
 */
package com.android.messenger.color.features.more;

import com.android.messenger.color.core.ads.NativeAdService;
import com.android.messenger.color.core.ads.NativeAdViewModel;

public final class MoreViewModel extends NativeAdViewModel {
    public MoreViewModel(NativeAdService service) {
        super((NativeAdService) service);
    }
}
