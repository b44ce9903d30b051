/*
 * Starts loads on several ad hosts at once and reports to one callback. The constructor creates
 * one boolean state flow per loader, all false, and combines them into the completion flow.
 * loadTogether launches two coroutines on the main dispatcher. The first runs collectCompletion
 * with the callback. The second runs cancelAfterTimeout and is given the first job. Each host then
 * loads with a LoadTogetherTask that carries its list index and this helper. The index matches the
 * position of that loader's flag in loadedFlags.
 */
package com.hk.draberex.ads.provider.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.AdHost;
import app.ads.tasks.LoadTogetherTask;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoadTogetherHelper {

    /**
     * The list order fixes each loader's index, so the loader at position i pairs with flag i in
     * loadedFlags.
     */
    public final List loaders;
    public final long timeout;
    public final CoroutineScope scope;
    public final ArrayList loadedFlags;
    public final Flow<Boolean> completion;

    public LoadTogetherHelper(ArrayList loaders, long timeout) {
        this.loaders = loaders;
        this.timeout = timeout;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        ArrayList flags = new ArrayList(loaders.size());

        // one "loaded" flag per loader, all starting as false
        for (AdHost adHost : (ArrayList<AdHost>) loaders) {
            flags.add(StateFlowKt.MutableStateFlow(false));
        }

        this.loadedFlags = flags;
        // The flags are copied into an array so they can be passed as varargs to
        // combineLoadedFlags, which builds the completion flow.
        Flow<Boolean>[] flows = (Flow<Boolean>[]) ((Collection) CollectionsKt.toList(this.loadedFlags)).toArray(new Flow[0]);
        this.completion = EmitWhenAllLoadedKt.combineLoadedFlags(flows);
    }

    public final void loadTogether(AdCallbackTarget adCallback) {
        List loaders = this.loaders;
        // With no loaders the callback completes at once on the calling thread, and no coroutine
        // is launched.
        if (loaders.isEmpty()) {
            adCallback.onComplete();
        } else {
            CoroutineScope scope = this.scope;

            Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> CollectCompletionKt.collectCompletion(this, adCallback, continuation));
            // The logger runs when the collector job ends, whether it finished normally or was
            // cancelled.
            job.invokeOnCompletion(LoadCompleteLogger.INSTANCE);

            // The timeout coroutine receives the collector job, so it can act on that job and the
            // callback once the timeout elapses.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> CancelAfterTimeoutKt.cancelAfterTimeout(this, job, adCallback, continuation));

            int index = 0;
            for (Object element : loaders) {
                int nextIndex = index + 1;
                // The index turns negative only if it wraps past Integer.MAX_VALUE, and
                // throwIndexOverflow then raises an exception.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ((AdHost) element).load(new LoadTogetherTask(index, this));
                index = nextIndex;
            }
        }
    }
}
