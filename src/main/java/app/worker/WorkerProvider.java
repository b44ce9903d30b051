/*
 * Builds one worker from a context and parameters; MapWorkerFactory finds it by class name.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerProvider {

	ListenableWorker createWorker(Context appContext, WorkerParameters params);
}
