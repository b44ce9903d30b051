/*
 * Base fragment whose layout comes from a subclass-built ViewBinding and whose text views can
 * follow the host activity's font choice. onCreateView calls createBinding, keeps the result in
 * _binding and returns its root, and binding casts that stored value to T. updateFontApApp must
 * run only after the view exists, because it collects the font state against viewLifecycleOwner
 * and walks binding.root on each emission. Each emission either restores the default font or
 * applies the emitted FontEntity to every MyTextView found under the root.
 */
package com.android.messenger.color.core.base_simple.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import appcontext.AppContextHolder
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.activities.FontAppModel
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.ui.base.BaseAppFragment
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.helpers.ModelHelper

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseAppFragment() {

    /** Set by createBinding (or by onCreateView with its result); [binding] reads it. */
    var _binding: ViewBinding? = null

    /**
     * The cast is unchecked, so createBinding must return an instance of T or reads of binding go
     * wrong later.
     */
    @Suppress("UNCHECKED_CAST")
    var binding: T
        get() = _binding as T
        set(value) {
            _binding = value
        }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Storing before reading binding.root is required because the getter only reads _binding.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * Null when the host is not a BaseSimpleActivity, and then updateFontApApp does nothing.
     */
    val themeAppModel: ThemeAppModel? get() = (activity as? BaseSimpleActivity)?.themeAppModel

    val fontAppModel: FontAppModel? get() = (activity as? BaseSimpleActivity)?.fontAppModel

    fun updateFontApApp() {
        // If either the model or its fontState is null, nothing is collected and fonts stay as
        // they are.
        fontAppModel?.fontState?.let {
            it.collectWhenActive(
                viewLifecycleOwner
            ){ uiState ->
                when(uiState.data) {
                    // Null data is taken as no custom font: the entity is null and useDefaultFont
                    // is true, so each MyTextView calls applyDefaultFont.
                    null -> {
                        applyFontRecursively(
                            binding.root,
                            null,
                            true
                        )
                    }
                    else -> {
                        applyFontRecursively(
                            binding.root,
                            uiState.data,
                            false
                        )
                    }
                }
            }
        }
    }

    // Applies the default or the given custom font to every MyTextView in the view tree.
    fun applyFontRecursively(
        view: View,
        entity: FontEntity?,
        useDefaultFont: Boolean
    ) {
        // This is recomputed on every recursive call, ViewGroups included. With a null entity the
        // id falls back to 0, and a null folder becomes an empty path.
        val fontFolder = ModelHelper.getFontUnzipFolder(
            context = AppContextHolder.appContext(),
            fontId = entity?.fontId?:0
        )?.path ?: ""

        // Views that are neither type are skipped. A MyTextView's own children, if any, are not
        // visited.
        when (view) {
            is MyTextView -> {
                if (useDefaultFont) {
                    view.applyDefaultFont()
                } else {
                    view.applyCustomFont(fontFolder, entity?.name ?: "")
                }
            }
            is ViewGroup -> {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i)
                    applyFontRecursively(child, entity, useDefaultFont)
                }
            }
        }
    }
}
