/*
 * Lets one Consumer class stand in for several callbacks: the kind fixed at construction picks
 * which handler accept calls, and target carries what that handler needs. The types of target and
 * of the accepted value must match the chosen kind, or the casts in accept throw
 * ClassCastException.
 */
package com.android.messenger.color.core.ui.base;

import android.content.Intent;

import com.applovin.impl.tl;

import eventbus.EventChannel;
import eventbus.EventSource;

import eventmodel.Event;

import function.Consumer;

public final class ActionDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0, 1 and 2 have their own case; any other kind, negative values included, publishes
        // the value as an Event.
        switch (this.kind) {
            case 0:
                BaseAppActivity.forwardNewIntent((BaseAppActivity) this.target, (Intent) obj);
                return;
            case 1:
                tl item = (tl) obj;
                com.applovin.impl.sdk.ad.a_2.i1((com.applovin.impl.sdk.ad.a_2) this.target, item);
                return;
            case 2:
                tl item2 = (tl) obj;
                com.applovin.impl.sdk.ad.b_2.U((String) this.target, item2);
                return;
            default:
                ((EventChannel) ((EventSource) this.target)).publish((Event) obj);
                return;
        }
    }
}
