/*
 * Turns a picked path into readable text in binding.secondView and stores the raw path in ref.
 */
package com.android.messenger.color.core.base_simple.dialogs

import app.binding.RadioGroupDialogBinding
import com.android.messenger.color.core.base_simple.extensions.humanizePath
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * Shows the picked path in a readable form and remembers it.
 */
internal class ExportSettingsPathCallback(
  private val holder: DefaultThemeViewHolder,
  private val ref: Ref.ObjectRef<String?>,
  private val binding: RadioGroupDialogBinding,
) : (String) -> Unit {

  override fun invoke(path: String) {
    (binding.secondView as TextInputEditText).setText(holder.context.humanizePath(path))
    // The ref holds the raw path, not the humanized text shown in the field.
    ref.element = path
  }
}
