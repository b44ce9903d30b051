/*
 * Creates one of three notification workers for WorkManager, chosen by the fixed id given at
 * construction; these workers take only the context and parameters, so no other dependencies are
 * needed.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.android.messenger.color.sync.workers.NotificationReminderWorker;
import com.android.messenger.color.sync.workers.NotificationSettingDefaultWorker;
import com.android.messenger.color.sync.workers.NotificationThemeAlertWorker;
import app.worker.WorkerProvider;

public final class SimpleWorkerFactoryImpl implements WorkerProvider {
  public final int workerId;

  public SimpleWorkerFactoryImpl(int workerIdParam) {
    this.workerId = workerIdParam;
  }

  @Override
  public final ListenableWorker createWorker(Context context, WorkerParameters workerParams) {
    switch (workerId) {
      case 0:
        return new NotificationReminderWorker(context,workerParams);
      case 1:
        return new NotificationSettingDefaultWorker(context,workerParams);
      // Any id other than 0 or 1, negative ones included, lands here and yields
      // NotificationThemeAlertWorker.
      default:
        return new NotificationThemeAlertWorker(context,workerParams);
    }
  }
}
