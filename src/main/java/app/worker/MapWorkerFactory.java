/*
 * Builds WorkManager workers by looking up the requested worker class name in an injected map. On
 * every call it asks the matching Provider for a WorkerProvider and hands construction to it.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class MapWorkerFactory extends WorkerFactory {
	public final Map<String, Provider<WorkerProvider>> workers;

	public MapWorkerFactory(Map<String, Provider<WorkerProvider>> workers) {
		this.workers = workers;
	}

	@Override
	public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParams) {
		Provider<WorkerProvider> factoryProvider = workers.get(workerClassName);
		// An unmapped class name returns null, so WorkManager falls back to its default factory.
		if (factoryProvider == null) return null;
		WorkerProvider factory = factoryProvider.get();
		return factory.createWorker(appContext, workerParams);
	}
}
