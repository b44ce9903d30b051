/*
 * Re-exports dimension resource ids from the imported R class for the pack pager, pack item
 * buttons, content price width and the minimum height of ad media.
 */
package app.ui.res;

import com.android.messenger.color.R;

public abstract class Dimens {
    /**
     * Horizontal padding of the pack pager; the item_pack fields below size the pack item button
     * and its text.
     */
    public static int pack_pager_padding_horizontal = R.dimen.app_ui_internal_pack_pager_padding_horizontal;
    public static int item_pack_button_width = R.dimen.app_ui_internal_item_pack_button_width;
    public static int item_pack_button_padding = R.dimen.app_ui_internal_item_pack_button_padding;
    public static int item_pack_button_text_size = R.dimen.app_ui_internal_item_pack_button_text_size;
    public static int item_pack_button_padding_horizontal = R.dimen.app_ui_internal_item_pack_button_padding_horizontal;
    public static int content_price_width = R.dimen.app_ui_internal_content_price_width;

    public static int ad_min_height_media = R.dimen.app_ui_internal_ad_min_height_media;
}
