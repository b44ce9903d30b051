/*
 * Creates WorkManager workers that need dependencies from the singleton graph, choosing the worker
 * by the fixed id given at construction. It reaches the singleton component through the
 * DependencyProvider it holds and pulls shared services from that component's cached providers:
 * spam data and the SMS API for the spam workers, and the API service plus seven repositories for
 * the sync worker. Each createWorker call builds a new worker, while the dependencies passed in
 * are the shared cached instances.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import app.spam.SpamDaoBundle;
import com.android.messenger.color.app.sync.workers.DetectSpamWorker;
import com.android.messenger.color.app.sync.workers.NotificationAlertBlockSpamWorker;
import com.android.messenger.color.core.data.repositories.BubbleRepository;
import com.android.messenger.color.core.data.repositories.CategoryRepository;
import com.android.messenger.color.core.data.repositories.FontRepository;
import com.android.messenger.color.core.data.repositories.StickerItemRepository;
import com.android.messenger.color.core.data.repositories.StickerRepository;
import com.android.messenger.color.core.data.repositories.ThemeRepository;
import com.android.messenger.color.core.data.repositories.WallpaperRepository;
import com.android.messenger.color.core.network.api.ApiService;
import com.android.messenger.color.core.network.api.SmsApiService;
import com.android.messenger.color.sync.workers.SyncRemoteDataWorker;
import app.worker.WorkerProvider;

public final class WorkerFactoryImpl implements WorkerProvider {
  public final DependencyProvider switchingFactory;

  public final int workerId;

  public WorkerFactoryImpl(DependencyProvider switchingFactoryParam, int workerIdParam) {
    this.workerId = workerIdParam;
    this.switchingFactory = switchingFactoryParam;
  }

  @Override
  public final ListenableWorker createWorker(Context context, WorkerParameters workerParams) {
    switch (workerId) {
      case 0: {
        DependencyProvider switchingFactory = this.switchingFactory;
        // Both dependencies go through the constructor, so the worker has them from the start.
        return new DetectSpamWorker(context,workerParams, (SpamDaoBundle) switchingFactory.component.spamDaoBundleProvider.get(), (SmsApiService) switchingFactory.component.smsApiServiceProvider.get());
      }
      case 1: {
        SpamDaoBundle spamDaoBundle = ((SpamDaoBundle) switchingFactory.component.spamDaoBundleProvider.get());
        return new NotificationAlertBlockSpamWorker(context,workerParams, spamDaoBundle);
      }
      // Any id other than 0 or 1 builds SyncRemoteDataWorker.
      default: {
        SingletonComponent singletonComponent = switchingFactory.component;
        // This worker gets its dependencies by field assignment after construction, so its
        // constructor cannot use them; all eight are set before the worker is returned to
        // WorkManager to run.
        SyncRemoteDataWorker worker = new SyncRemoteDataWorker(context, workerParams);
        worker.apiService = (ApiService) singletonComponent.apiServiceProvider.get();
        worker.themeRepository = (ThemeRepository) singletonComponent.themeRepositoryProvider.get();
        worker.stickerRepository = (StickerRepository) singletonComponent.stickerRepositoryProvider.get();
        worker.fontRepository = (FontRepository) singletonComponent.fontRepositoryProvider.get();
        worker.wallpaperRepository = (WallpaperRepository) singletonComponent.wallpaperRepositoryProvider.get();
        worker.bubbleRepository = (BubbleRepository) singletonComponent.bubbleRepositoryProvider.get();
        worker.stickerItemRepository = (StickerItemRepository) singletonComponent.stickerItemRepositoryProvider.get();
        // The field named categoryEntity takes the category repository.
        worker.categoryEntity = (CategoryRepository) singletonComponent.categoryRepositoryProvider.get();
        return worker;
      }
    }
  }
}
