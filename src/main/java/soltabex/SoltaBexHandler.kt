/*
 * Serves as the sticker screen's toolbar menu listener and tab title strategy for a
 * StickerFragment. onMenuItemClick toggles the fragment's edit mode from the edit action, and
 * onConfigureTab gives each tab an inflated custom title view. It keeps no state of its own and
 * works only through the fragment's members.
 */
package soltabex

import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.res.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.android.messenger.color.features.sticker.StickerFragment
import com.android.messenger.color.features.sticker.StickerViewModel

class SoltaBexHandler(val fragment: StickerFragment): Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
  /**
   * editMode is flipped first, so updateMenu, the logged button name and loadingState all see the
   * new value; entering edit mode logs "btn_done" and sets loadingState to true. Every item
   * returns true, not only action_edit.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean {
    if(item.itemId == R.id.action_edit) {
      fragment.editMode = !fragment.editMode
      fragment.updateMenu()
      fragment.pushActionEvent("click", if(fragment.editMode) "btn_done" else "btn_edit")
      val viewModel: StickerViewModel = fragment.viewModel
      viewModel.loadingState.value = fragment.editMode
    }
    return true
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val view = LayoutInflater.from(fragment.context).inflate(R.layout.tab_title_layout, null)
    val titleView = view.findViewById<TextView>(R.id.titles)!!
    // Position 0 shows all_sticker and position 1 shows my_sticker. Any higher position keeps the
    // layout's default text.
    if(position != 0) {
      if(position == 1) {
        titleView.text = fragment.resources.getText(R.string.my_sticker)
      }
    } else {
      titleView.text = fragment.resources.getText(R.string.all_sticker)
    }
    // setCustomView refreshes the tab's view itself.
    tab.customView = view
  }

}
