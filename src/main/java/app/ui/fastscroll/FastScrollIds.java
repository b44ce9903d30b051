/*
 * Re-exports fast-scroll view ids from R.id under shorter field names, such as the track, thumb
 * and popup text views.
 */
package app.ui.fastscroll;

public abstract class FastScrollIds {
    public static int horizontal = R.id.app_ui_fastscroll_horizontal;
    public static int vertical = R.id.app_ui_fastscroll_vertical;
    public static int fastscrollPopupTV = R.id.app_ui_fastscroll_popupTV;
    public static int thumbIV = R.id.app_ui_fastscroll_thumbIV;
    public static int trackView = R.id.app_ui_fastscroll_trackView;
    public static int beforeTrack = R.id.app_ui_fastscroll_beforeTrack;
    public static int afterTrack = R.id.app_ui_fastscroll_afterTrack;
}
