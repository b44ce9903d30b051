package com.hk.draberex.tracking.lib.data;

import android.content.Context;

import com.hk.draberex.tracking.lib.common.EventConfig;
import com.hk.draberex.tracking.lib.models.TrackingEvent;

import java.util.Locale;

/**
 * Starts the builders of the app's tracking events: ad events (load, show, click, paid...),
 * user actions and screen impressions. push builds the event and hands it to EventConfig.
 */
public final class EventFactory {

    private EventFactory() {
    }

    public static AdsEvent newAdsEvent() {
        return new AdsEvent();
    }

    public static ActionEvent newActionEvent() {
        return new ActionEvent();
    }

    public static ImpressionEvent newImpressionEvent() {
        return new ImpressionEvent();
    }

    /** An ad event: placement, ad type, unit id, what happened and the revenue, if any. */
    public static final class AdsEvent {
        private final TrackingEvent.Builder builder = new TrackingEvent.Builder("ads_event");
        private double revenue;
        private String currency = "";

        public AdsEvent place(String place) {
            builder.adPace(place);
            return this;
        }

        public AdsEvent type(String type) {
            builder.adType(type);
            return this;
        }

        public AdsEvent unitId(String unitId) {
            builder.adUnitId(unitId);
            return this;
        }

        public AdsEvent event(String event) {
            builder.adEvent(event);
            return this;
        }

        public AdsEvent adRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        public AdsEvent adCurrency(String currency) {
            this.currency = currency == null ? "" : currency;
            return this;
        }

        public void push(Context context) {
            builder.eventParams(String.format(Locale.US, "{\"ad_revenue\":%s,\"ad_currency\":\"%s\"}", revenue, currency));
            EventConfig.getInstance().push(context, builder.build());
        }
    }

    /** A user action on a screen: type ("click"...) and name of the control. */
    public static final class ActionEvent {
        private final TrackingEvent.Builder builder = new TrackingEvent.Builder("action_event");

        public ActionEvent screen(String screen) {
            builder.actionScreen(screen);
            return this;
        }

        public ActionEvent type(String type) {
            builder.actionType(type);
            return this;
        }

        public ActionEvent name(String name) {
            builder.actionName(name);
            return this;
        }

        public void push(Context context) {
            EventConfig.getInstance().push(context, builder.build());
        }
    }

    /** A screen was shown. */
    public static final class ImpressionEvent {
        private final TrackingEvent.Builder builder = new TrackingEvent.Builder("impression_event");

        public ImpressionEvent screen(String screen) {
            builder.screen(screen);
            builder.screenName(screen);
            return this;
        }

        public void push(Context context) {
            EventConfig.getInstance().push(context, builder.build());
        }
    }
}
