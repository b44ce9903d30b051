/*
 * Turns a service method call into a suspending result. The call adapter wraps the service call,
 * the caller's Continuation is taken from the last argument, and the call is enqueued with a
 * callback that resumes a cancellable continuation built on it. The two branches differ only in
 * the callback and the cancellation handler. Exceptions thrown during that setup are handed, with
 * the continuation, to b_2.a.
 */
package retrofit2;

import app.adapter.ContinuationCallback;

import app.delegate.TaggedDelegate;

import ej.CallFactory;

import ek.Call;
import ek.CallAdapter;
import ek.ConverterDelegate;
import ek.HttpServiceMethod;
import ek.RequestFactory;
import ek.ServiceCall;

import hh.AppLogger;

import ji.CancellableContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class a_2 extends HttpServiceMethod {
   // 0 awaits the response body, any other value awaits the whole response.
   public final int d;
   /**
    * Adapter applied to every service call before it is awaited; its result is cast to Call.
    */
   public final CallAdapter e;

   public a_2(RequestFactory requestFactory, CallFactory callFactory, ConverterDelegate converter, CallAdapter adapter, int responseMode) {
      super(requestFactory, callFactory, converter);
      this.d = responseMode;
      this.e = adapter;
   }

   @Override
   public final Object adapt(ServiceCall serviceCall, Object[] args) {
      CallAdapter callAdapter = this.e;
      switch (this.d) {
      case 0: {
         Call call = (Call) callAdapter.adapt(serviceCall);
         // The Continuation is the last argument under the calling convention of Kotlin suspend
         // functions; an empty args array would throw here, outside the try.
         Continuation continuation = (Continuation) args[args.length - 1];

         try {
            CancellableContinuation cancellable = new CancellableContinuation(1, AppLogger.intercepted(continuation));
            cancellable.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call));
            call.enqueue(new ContinuationCallback(cancellable, 11));
            Object result = cancellable.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
         } catch (Exception exception) {
            return b_2.a(exception, continuation);
         }
      }
      default: {
         // Same steps as case 0, but with the awaitResponse cancellation handler and a
         // TaggedDelegate callback.
         Call call = (Call) callAdapter.adapt(serviceCall);
         Continuation continuation = (Continuation) args[args.length - 1];

         try {
            CancellableContinuation cancellable = new CancellableContinuation(1, AppLogger.intercepted(continuation));
            cancellable.invokeOnCancellation(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call));
            call.enqueue(new TaggedDelegate(cancellable, 11));
            Object result = cancellable.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
         } catch (Exception exception) {
            return b_2.a(exception, continuation);
         }
      }
      }
   }
}
