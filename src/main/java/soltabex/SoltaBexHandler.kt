package soltabex

import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.j4_2
import app.res.R
import app.tabs.TabConfigurator
import app.tabs.ThemeTab
import com.android.messenger.color.features.sticker.StickerFragment
import com.android.messenger.color.features.sticker.StickerViewModel

class SoltaBexHandler(val fragment: StickerFragment): j4_2, TabConfigurator {
  /**
   * Returning true consumes every menu click, including items other than action_edit.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean {
    if(item.itemId == R.id.action_edit) {
      // The toggle happens before the event, so the label names the button shown after the click.
      // Entering edit mode logs "btn_done".
      fragment.isEditing = !fragment.isEditing
      fragment.refreshEditMode()
      fragment.pushActionEvent("click", if(fragment.isEditing) "btn_done" else "btn_edit")
      val viewModel: StickerViewModel = fragment.viewModelDelegate.value
      viewModel.editMode.i(fragment.isEditing)
    }
    return true
  }

  override fun configureTab(tab: ThemeTab, position: Int) {
    val view = LayoutInflater.from(fragment.context).inflate(R.layout.tab_title_layout, null)
    val titleView = view.findViewById<TextView>(R.id.titles)
    // Positions above 1 keep the layout's default title text.
    if(position != 0) {
      if(position == 1) {
        titleView.text = fragment.resources.getText(R.string.my_sticker)
      }
    } else {
      titleView.text = fragment.resources.getText(R.string.all_sticker)
    }
    tab.customView = view
    tab.updateView()
  }

}
