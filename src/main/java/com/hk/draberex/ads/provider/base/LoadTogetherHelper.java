package com.hk.draberex.ads.provider.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.AdHost;
import app.ads.tasks.LoadTogetherTask;

import dispatch.DispatcherHolder;
import dispatch.ScopeFactory;

import kotlinx.coroutines.g_2;

import collections.ArrayUtils;
import collections.CollectionUtils2;
import collections.ListUtils;

import flows.BillingStatusFlow;
import flows.MutableFlowFactory;

import scopes.DispatchScope;
import scopes.DispatcherSource;

import combining.CombinedFlow;

import scheduling.SchedulerDispatcher;

/**
 * Starts all loaders together and keeps one loaded flag per loader, matched by list index.
 */
public final class LoadTogetherHelper {

    public final List loaders;
    public final long timeout;
    public final DispatchScope scope;
    public final ArrayList loadedFlags;
    public final CombinedFlow completion;

    /**
     * Creates one flag per loader, each starting false, and combines them into completion. Flag i
     * belongs to loader i.
     */
    public LoadTogetherHelper(ArrayList loaders, long timeout) {
        this.loaders = loaders;
        this.timeout = timeout;
        SchedulerDispatcher dispatcher = DispatcherHolder.dispatcher;
        this.scope = ScopeFactory.create(DispatcherSource.dispatcher);
        ArrayList flags = new ArrayList(CollectionUtils2.sizeOrDefault(loaders, 10));

        // one "loaded" flag per loader, all starting as false
        for (AdHost adHost : (ArrayList<AdHost>) loaders) {
            flags.add(MutableFlowFactory.create(false));
        }

        this.loadedFlags = flags;
        BillingStatusFlow[] flows = (BillingStatusFlow[]) ((Collection) ListUtils.toList(this.loadedFlags)).toArray(new BillingStatusFlow[0]);
        this.completion = new CombinedFlow(flows, 1);
    }

    public final void loadTogether(AdCallbackTarget adCallback) {
        List loaders = this.loaders;
        // With no loaders the callback fires at once and no coroutine is launched.
        if (loaders.isEmpty()) {
            adCallback.onComplete();
        } else {
            LoadTogetherHelper$loadTogether$loadJob$1 loadJob = new LoadTogetherHelper$loadTogether$loadJob$1(this, adCallback, null);
            DispatchScope scope = this.scope;

            // Both jobs are launched in this.scope before any loader's load is called.
            g_2 job = kotlinx.coroutines.a_2.e(scope, null, null, loadJob, 3);
            job.K(LoadTogetherHelper$loadTogether$3.INSTANCE);

            kotlinx.coroutines.a_2.e(scope, null, null, new LoadTogetherHelper$loadTogether$4(this, job, adCallback, null), 3);

            // Each loader gets its own index and this helper, and the index lines up with
            // loadedFlags.
            int index = 0;
            for (Object element : loaders) {
                int nextIndex = index + 1;
                // Reached only when the index overflows past Integer.MAX_VALUE.
                if (index < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                ((AdHost) element).load(new LoadTogetherTask(index, this));
                index = nextIndex;
            }
        }
    }
}
