/*
 * Runs a thumbnail request and a full request as one request under a parent coordinator, tracking
 * each child's state under a lock the caller supplies. begin starts the thumbnail unless the full
 * request has already succeeded, then starts the full request. Success of the full request goes up
 * to the parent and may clear the thumbnail; thumbnail success and failure stay local. Running,
 * complete and cleared status follow the full request only. Both children must be set before
 * begin, clear, pause or isAnyResourceSet, because these call methods on them without null checks.
 */
package app.request.coordinator;

import com.bumptech.glide.request.RequestCoordinator$RequestState;

public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {

   /**
    * Null when this coordinator is the root; the can-checks then depend only on the child rules.
    */
   public final RequestCoordinator parent;

   public volatile Request thumbRequest;
   public volatile Request fullRequest;

   /**
    * thumbState only affects begin, pause and whether the thumbnail is cleared after full success;
    * every status query reads fullState.
    */
   public RequestCoordinator$RequestState thumbState;
   public RequestCoordinator$RequestState fullState;

   /**
    * True only while begin runs. clear() resets it, so a clear made on the same thread during
    * thumbRequest.begin() stops the full request from starting, since the lock is reentrant.
    */
   public boolean isBeginning;
   /**
    * Shared with the caller; every method except isEquivalentTo synchronizes on it.
    */
   public final Object lock;

   public ThumbnailRequestCoordinator(Object requestLock, RequestCoordinator parentCoordinator) {
      this.thumbState = RequestCoordinator$RequestState.CLEARED;
      this.fullState = RequestCoordinator$RequestState.CLEARED;
      this.lock = requestLock;
      this.parent = parentCoordinator;
   }

   @Override
   public final boolean isAnyResourceSet() {
      synchronized (this.lock) {
         return this.thumbRequest.isAnyResourceSet() || this.fullRequest.isAnyResourceSet();
      }
   }

   @Override
   public final boolean isCleared() {
      synchronized (this.lock) {
         return this.fullState == RequestCoordinator$RequestState.CLEARED;
      }
   }

   @Override
   public final boolean isComplete() {
      synchronized (this.lock) {
         return this.fullState == RequestCoordinator$RequestState.SUCCESS;
      }
   }

   @Override
   public final void clear() {
      synchronized (this.lock) {
         this.isBeginning = false;
         this.thumbState = this.fullState = RequestCoordinator$RequestState.CLEARED;
         this.thumbRequest.clear();
         this.fullRequest.clear();
      }
   }

   @Override
   public final boolean canSetImage(Request request) {
      synchronized (this.lock) {
         // The parent is asked about this coordinator as a whole, not about the child request; a
         // null parent allows it.
         RequestCoordinator coordinator = this.parent;
         // The full request may always set the image; the thumbnail only until the full request has
         // succeeded.
         return (coordinator == null || coordinator.canSetImage(this)) && (request.equals(this.fullRequest) || this.fullState != RequestCoordinator$RequestState.SUCCESS);
      }
   }

   @Override
   public final void onRequestFailed(Request request) {
      synchronized (this.lock) {
         // Any request other than fullRequest counts as the thumbnail; only a failure of the full
         // request reaches the parent.
         if (!request.equals(this.fullRequest)) {
            this.thumbState = RequestCoordinator$RequestState.FAILED;
         } else {
            this.fullState = RequestCoordinator$RequestState.FAILED;
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
               coordinator.onRequestFailed(this);
            }
         }
      }
   }

   @Override
   public final boolean canNotifyStatusChanged(Request request) {
      synchronized (this.lock) {
         RequestCoordinator coordinator = this.parent;
         // Same rule as canSetImage: the thumbnail loses this right once the full request has
         // succeeded.
         return (coordinator == null || coordinator.canNotifyStatusChanged(this)) && (request.equals(this.fullRequest) || this.fullState != RequestCoordinator$RequestState.SUCCESS);
      }
   }

   @Override
   public final void onRequestSucceeded(Request request) {
      synchronized (this.lock) {
         // Tested against thumbRequest, so any request other than the thumbnail is treated as the
         // full one, the reverse of the test in onRequestFailed.
         if (!request.equals(this.thumbRequest)) {
            this.fullState = RequestCoordinator$RequestState.SUCCESS;
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
               coordinator.onRequestSucceeded(this);
            }

            // The thumbnail is no longer needed once the full request has succeeded.
            if (!this.thumbState.a()) {
               this.thumbRequest.clear();
            }
         } else {
            this.thumbState = RequestCoordinator$RequestState.SUCCESS;
         }
      }
   }

   @Override
   public final RequestCoordinator getRoot() {
      synchronized (this.lock) {
         RequestCoordinator coordinator = this.parent;
         // Recurses up the parent chain; the topmost coordinator returns itself.
         return coordinator != null ? coordinator.getRoot() : this;
      }
   }

   @Override
   public final boolean isEquivalentTo(Request other) {
      // Takes no lock. Equivalence is checked child by child, and a null child is equal only to
      // null.
      if (!(other instanceof ThumbnailRequestCoordinator)) {
         return false;
      }
      ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
      return (this.fullRequest == null ? that.fullRequest == null : this.fullRequest.isEquivalentTo(that.fullRequest))
            && (this.thumbRequest == null ? that.thumbRequest == null : this.thumbRequest.isEquivalentTo(that.thumbRequest));
   }

   @Override
   public final boolean canNotifyCompletion(Request request) {
      synchronized (this.lock) {
         RequestCoordinator coordinator = this.parent;
         // Only the full request may report completion, and not while fullState is PAUSED.
         return (coordinator == null || coordinator.canNotifyCompletion(this)) && request.equals(this.fullRequest) && this.fullState != RequestCoordinator$RequestState.PAUSED;
      }
   }

   @Override
   public final boolean isRunning() {
      synchronized (this.lock) {
         return this.fullState == RequestCoordinator$RequestState.RUNNING;
      }
   }

   @Override
   public final void begin() {
      synchronized (this.lock) {
         this.isBeginning = true;

         try {
            // Example: after the full request has succeeded, begin skips the thumbnail, but since
            // SUCCESS is not RUNNING it marks the full request RUNNING and begins it again.
            if (this.fullState != RequestCoordinator$RequestState.SUCCESS && this.thumbState != RequestCoordinator$RequestState.RUNNING) {
               this.thumbState = RequestCoordinator$RequestState.RUNNING;
               this.thumbRequest.begin();
            }

            if (this.isBeginning && this.fullState != RequestCoordinator$RequestState.RUNNING) {
               this.fullState = RequestCoordinator$RequestState.RUNNING;
               this.fullRequest.begin();
            }
         } finally {
            // Reset in finally so the flag is false whenever begin is not running, even after a
            // child's begin throws.
            this.isBeginning = false;
         }
      }
   }

   @Override
   public final void pause() {
      synchronized (this.lock) {
         if (!this.thumbState.a()) {
            this.thumbState = RequestCoordinator$RequestState.PAUSED;
            this.thumbRequest.pause();
         }

         if (!this.fullState.a()) {
            this.fullState = RequestCoordinator$RequestState.PAUSED;
            this.fullRequest.pause();
         }

      }
   }
}
