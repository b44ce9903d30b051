package app.constraint

import androidx.work.Logger

/**
 * Holds the log tag of the constraint tracking worker.
 */
public abstract class ConstraintTrackingWorkerTags {

    public companion object {

        /**
         * tagWithPrefix adds WorkManager's log prefix, and the short name keeps the full tag
         * compact.
         */
        public val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

    }
}
