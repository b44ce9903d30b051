/*
 * Re-exports the fast-scroll popup and track-and-thumb layout ids from R.layout.
 */
package app.ui.fastscroll;

public abstract class FastScrollLayouts {
    public static int fastscroller_popup = R.layout.app_ui_fastscroll_fastscroller_popup;
    public static int fastscroller_track_thumb = R.layout.app_ui_fastscroll_fastscroller_track_thumb;
}
