package app.contacts

import com.android.messenger.color.core.common.UiState
import com.bumptech.glide.d_2

/**
 * List entry for a native ad. nativeState may be null.
 */
data class AdModel(val nativeState: UiState?) : d_2()
