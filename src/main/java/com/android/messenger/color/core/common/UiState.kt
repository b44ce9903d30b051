/*
 * Holds a load state with optional data; the default state is INIT with no data.
 */
package com.android.messenger.color.core.common

data class UiState<Data>(
    val state : State = State.INIT  , val data: Data? = null
) {
    fun isStateInitLoading(): Boolean {
        return state == State.INIT || state == State.LOADING
    }

    fun isStateLoading(): Boolean {
        return state == State.LOADING
    }

    /**
     * Returns dft unless the load succeeded and data is non-null.
     */
    fun requireData(dft: Data): Data {
        return if (state == State.LOAD_SUCCESS && data != null) data else dft
    }


}
