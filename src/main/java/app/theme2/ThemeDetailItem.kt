/*
 * Wraps a ThemeDetail as a ListItem for list comparison. isSameWith treats two items as the same
 * entry when their theme ids match. isContentSameWith also requires equal names and downloaded
 * flags, so a change in either counts as changed content.
 */
package app.theme2

import ads2.ListItem
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

data class ThemeDetailItem(val themeDetail: ThemeDetail) : ListItem {
    override fun isSameWith(
        other: ListItem
    ): Boolean {
        return when (other) {
            is ThemeDetailItem -> {
                other.themeDetail.theme.themeId == themeDetail.theme.themeId
            }
            else -> false
        }
    }

    override fun isContentSameWith(
        other: ListItem
    ): Boolean {
        return when (other) {
            is ThemeDetailItem -> {
                other.themeDetail.theme.themeId == themeDetail.theme.themeId &&
                    other.themeDetail.theme.name == themeDetail.theme.name &&
                    other.themeDetail.theme.downloaded == themeDetail.theme.downloaded
            }
            else -> false
        }
    }
}
