/*
 * Forwards collection to an upstream BillingStatusFlow, wrapping the downstream collector in an
 * adapter that the fixed index selects. The index is set once in the constructor. collect switches
 * on it to choose a MappingCollector with a variant number, a ThemeListMapCollector, or
 * androidx.paging.b_2, and passes that wrapper and the same continuation upstream. Results follow
 * the coroutine suspension convention: a suspended upstream call is returned as is, and any other
 * result completes as Unit.
 */
package app.diff;

import com.android.messenger.color.features.theme.ThemeListMapCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import flow.BillingStatusFlow;
import flow.Collector;

public final class IndexedFlow implements BillingStatusFlow {
    /**
     * Selects the wrapper in collect; 0 through 17 each have a case, and every other value,
     * including negatives, goes to the default.
     */
    public final int index;
    /**
     * Source flow; each collect call here calls collect on it exactly once.
     */
    public final BillingStatusFlow upstream;

    public IndexedFlow(BillingStatusFlow upstream, int index) {
        this.index = index;
        this.upstream = upstream;

    }

    /**
     * Wraps the collector according to index and delegates with the caller's continuation, so
     * upstream handles suspension and resumption itself.
     */
    @Override
    public Object collect(Collector collector, Continuation continuation) {
        Object collect;
    // The variant passed to MappingCollector is not always the index: index 6 passes 5, index 7
    // passes 7, and indices 5 and 8 use other wrapper types.
    switch (this.index) {
        case 0:
            MappingCollector mappingCollector = new MappingCollector(collector, 0);
            collect = this.upstream.collect(mappingCollector, continuation);
            // COROUTINE_SUSPENDED means upstream will resume the continuation later, so the marker
            // must go back to the caller unchanged; any other value means collection finished
            // without suspending and is reported as Unit.
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 1:
            collect = this.upstream.collect(new MappingCollector(collector, 1), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 2:
            collect = this.upstream.collect(new MappingCollector(collector, 2), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 3:
            collect = this.upstream.collect(new MappingCollector(collector, 3), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 4:
            collect = this.upstream.collect(new MappingCollector(collector, 4), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 5:
            // Index 5 is the only case that wraps with androidx.paging.b_2, passing it 1.
            collect = this.upstream.collect(new androidx.paging.b_2(collector, 1), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 6:
            // From this case on the variant number is shifted away from the index, here 6 passing
            // 5.
            collect = this.upstream.collect(new MappingCollector(collector, 5), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 7:
            collect = this.upstream.collect(new MappingCollector(collector, 7), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 8:
            // Index 8 uses ThemeListMapCollector, which takes only the downstream collector and no
            // variant number.
            ThemeListMapCollector themeListMapCollector = new ThemeListMapCollector(collector);
            collect = this.upstream.collect(themeListMapCollector, continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 9:
            // For indices 9 through 17 the variant is the index minus one, e.g. index 12 passes 11
            // and index 17 passes 16.
            collect = this.upstream.collect(new MappingCollector(collector, 8), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 10:
            collect = this.upstream.collect(new MappingCollector(collector, 9), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 11:
            collect = this.upstream.collect(new MappingCollector(collector, 10), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 12:
            collect = this.upstream.collect(new MappingCollector(collector, 11), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 13:
            collect = this.upstream.collect(new MappingCollector(collector, 12), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 14:
            collect = this.upstream.collect(new MappingCollector(collector, 13), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 15:
            collect = this.upstream.collect(new MappingCollector(collector, 14), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 16:
            collect = this.upstream.collect(new MappingCollector(collector, 15), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        case 17:
            collect = this.upstream.collect(new MappingCollector(collector, 16), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
        // Every index outside 0 to 17, such as 18 or -1, lands here and passes variant 17.
        default:
            collect = this.upstream.collect(new MappingCollector(collector, 17), continuation);
            if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return core.Unit.INSTANCE;
            }
            return collect;
    }
}


}
