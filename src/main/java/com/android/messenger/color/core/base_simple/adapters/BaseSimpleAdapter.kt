package com.android.messenger.color.core.base_simple.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter whose rows are diffed off the main thread with [differ]; subclasses create and
 * bind their own holders, which may be of any RecyclerView.ViewHolder type.
 */
abstract class BaseSimpleAdapter<T> : ListAdapter<T, RecyclerView.ViewHolder> {

    constructor(differ: DiffUtil.ItemCallback<T>) : super(differ)

    /**
     * Diffs with the callback and executors of [config].
     */
    constructor(config: AsyncDifferConfig<T>) : super(config)

    /**
     * The list the adapter shows now (the last one submitted once its diff is done).
     */
    val differCurrentList: List<T>
        get() = currentList

    fun getCurrentItem(position: Int): T = getItem(position)
}
