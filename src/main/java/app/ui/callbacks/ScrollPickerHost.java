/*
 * Contract for a host screen that can toggle a loading view and show a scroll picker, handing the
 * picker a ResultCallback named onOk.
 */
package app.ui.callbacks;

import com.android.messenger.color.core.ui.views.custom.MyScrollView;

import app.storage2.ViewHelper;

public interface ScrollPickerHost {

    void setLoading(boolean appearLoadingView);

    void showScrollPicker(String ignoreActionLookup,
                          ResultCallback onOk,
                          MyScrollView widgetView,
                          ViewHelper scopedStorageMonitor,
                          boolean isAppWidgetSet);
}
