package com.android.messenger.color.core.base_simple.dialogs

import android.view.View
import android.widget.RadioGroup
import android.widget.ScrollView
import app.binding.RadioGroupDialogBinding

/**
 * Scrolls so that the bottom of the selected radio button lines up with the bottom of the scroll view.
 */
internal class RadioGroupScrollCallback(
  private val scrollView: ScrollView,
  private val binding: RadioGroupDialogBinding,
  private val dialog: RadioDialog,
) : () -> Unit {

  override fun invoke() {
    val radioGroup = binding.firstView as RadioGroup
    val selectedId = dialog.selectedId
    val selectedView = radioGroup.findViewById<View>(selectedId)!!
    // Example: bottom 900 and height 400 give scrollY 500. This needs laid-out views, and an
    // unknown selectedId throws here.
    scrollView.scrollY = selectedView.bottom - scrollView.height
  }
}
