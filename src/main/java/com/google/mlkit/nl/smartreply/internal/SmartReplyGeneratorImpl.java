/*
 * Generates reply suggestions for a conversation. suggestReplies checks the input, keeps the
 * newest ten messages and identifies their language. A non-English conversation gets a result
 * without running the model. Otherwise it pins the per-language PredictorModelResource from the
 * shared manager and runs ReplySuggestCallable after the resource loads. Outcomes are reported as
 * detect events and latency records through eventLogger and latencyLogger. The cancellation source
 * serves as the closed flag: close cancels it once, unpins the resources this instance pinned and
 * closes the language identifier, after which suggestReplies throws.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzah;
import com.google.android.gms.internal.mlkit_smart_reply_common.zziq;
import com.google.android.gms.internal.mlkit_smart_reply_common.zziy;
import com.google.android.gms.internal.mlkit_smart_reply_common.zziz;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzja;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzjb;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzkt;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzku;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmo;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmp;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmr;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzms;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Implementation of {@link SmartReplyGenerator}.
 */
public class SmartReplyGeneratorImpl implements SmartReplyGenerator {

  public static final int RESERVED = 0;

  /**
   * Static and shared by all instances; ResultLoggingContinuation reaches it through getLogger.
   */
  private static final GmsLogger logger = new GmsLogger("SmartReply", "");

  private final PredictorModelManager modelManager;
  private final LanguageIdentifier languageIdentifier;
  private final zzmp eventLogger;
  private final Executor executor;
  private final CancellationTokenSource cancellationSource;
  /**
   * Resources this generator has pinned. As a set it holds each resource at most once, and close
   * unpins every entry.
   */
  private final Set<PredictorModelResource> pinnedModels;
  private final zzmr latencyLogger;

  /**
   * Read once from the manager, so every event and the feature list of this instance use the same
   * model kind.
   */
  private final boolean isThickModel;

  public SmartReplyGeneratorImpl(
      PredictorModelManager modelManager, LanguageIdentifier languageIdentifier,
      zzmp eventLogger, @Nullable @SmartReplyGeneratorOptions.ModelLanguage String modelLanguage,
      Executor executor) {
    this.modelManager = modelManager;
    this.languageIdentifier = languageIdentifier;
    this.eventLogger = eventLogger;
    this.executor = executor;
    cancellationSource = new CancellationTokenSource();
    pinnedModels = new HashSet<>();
    // Latency records go through a logger built from the process-wide application context.
    latencyLogger = zzmr.zza(MlKitContext.getInstance().getApplicationContext());

    isThickModel = modelManager.isThickModel();
    // Creation logs one create event whose inner record has no fields set apart from the thick or
    // thin tag.
    zzjb commonModel = new zzjb();
    commonModel.zzc(isThickModel ? zziy.TYPE_THICK : zziy.TYPE_THIN);
    zzkt creationEvent = new zzkt();
    commonModel.zze(creationEvent.zzf());

    eventLogger.zzc(zzms.zzg(commonModel, 1), zzja.ON_DEVICE_SMART_REPLY_CREATE);
  }

  public static GmsLogger getLogger() {
    return logger;
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void close() {
    // An already cancelled token means close has run, so a second call returns at once and nothing
    // is unpinned twice.
    if (cancellationSource.getToken().isCancellationRequested()) {
      return;
    }

    // Unpinning runs on this generator's executor, once for each resource pinned by
    // suggestReplies.
    for (PredictorModelResource resource : pinnedModels) {
      resource.unpin(executor);
    }

    // Cancelling marks the generator closed for later suggestReplies calls and signals the token
    // given to each pending callAfterLoad.
    cancellationSource.cancel();
    languageIdentifier.close();
  }

  @NonNull
  @Override
  public final Feature[] getOptionalFeatures() {
    // A thin model requests the optional smart reply feature, and a thick model requests none.
    return isThickModel ? OptionalModuleUtils.EMPTY_FEATURES : new Feature[]{OptionalModuleUtils.FEATURE_SMART_REPLY};
  }

  @Override
  public final @NonNull Task<SmartReplySuggestionResult> suggestReplies(
      @NonNull List<TextMessage> conversation) {
    // Calls after close fail here with IllegalStateException.
    Preconditions.checkState(!cancellationSource.getToken().isCancellationRequested(),
        "SmartReplyClient has been closed.");

    // Taken before the checks, so the reported latency covers validation, identification, loading
    // and inference.
    final long startTime = SystemClock.elapsedRealtime();
    Preconditions.checkNotNull(conversation);
    // An empty list throws IllegalArgumentException; a null list has already failed on the line
    // above with NullPointerException.
    Preconditions.checkArgument(conversation.iterator().hasNext(),
        "Please provide a non-empty list of text message inputs");

    // Packs the conversation [{msg1, user1, timestamp1}, {msg2, user2, timestamp2}, ...] into
    // {messages = [msg1, msg2 ...], texts = msg1 msg2 ...}.
    // Only handles the latest 10 messages.
    List<TextMessage> conversationMaxSize = new ArrayList<>(conversation);
    // The iterator starts past the last element, so hasPrevious walks from newest to oldest.
    ListIterator<TextMessage> iterator = conversationMaxSize.listIterator(conversationMaxSize.size());
    StringBuilder text = new StringBuilder();
    List<TextMessage> messages = new ArrayList<>();
    Long olderTimestamp = null;
    // At most ten messages are taken, newest first. From 15 messages, those at indices 14 down to
    // 5 are kept, and the older five are never read or checked.
    while (iterator.hasPrevious() && messages.size() < 10) {
      TextMessage message = iterator.previous();
      // Walking backward, each message must be no later than the one after it. Equal timestamps
      // pass, and a later timestamp throws IllegalArgumentException.
      if (olderTimestamp != null) {
        Preconditions.checkArgument(message.getTimestampMillis() <= olderTimestamp,
            "Please sort text messages in chronological order");
      }
      olderTimestamp = message.getTimestampMillis();

      // Collects the message and appends its trimmed text, separated by spaces.
      messages.add(message);
      // The space goes only between entries, so the text has no leading separator.
      if (text.length() > 0) {
        text.append(" ");
      }
      // The text stays newest first: messages a then b give the text "b a", while the message list
      // is reversed back to a, b below.
      text.append(message.getMessageText().trim());
    }
    // Restores chronological order for the model input.
    Collections.reverse(messages);
    final Pair<List<TextMessage>, String> input = new Pair<>(messages, text.toString());

    final List<TextMessage> inputMessages = input.first;
    final String inputText = input.second;

    /* Only English is supported: the language of the conversation is identified and a
     * non-English conversation gets no replies. */
    Task<String> languageIdTask = languageIdentifier.identifyLanguage(inputText);
    return (languageIdTask.continueWithTask(
        zzah.zza(), new Continuation<String, Task<SmartReplySuggestionResult>>() {

          @Override
          public Task<SmartReplySuggestionResult> then(@NonNull Task<String> langIdTask) {
            // A cancelled identification passes the cancellation on without logging.
            if (langIdTask.isCanceled()) {
              return Tasks.forCanceled();
            }
            // An identification failure logs a detect event with the language failure code and a
            // null loaded flag, which is recorded as false. It then fails the task with the
            // original exception as the cause.
            if (!langIdTask.isSuccessful()) {
              logger.w("SmartReply", "Failed to identify the language for the conversation");
              logDetectEvent(SystemClock.elapsedRealtime() - startTime,
                  zziz.SMART_REPLY_LANG_ID_DETECTAION_FAILURE, /* isLoaded */ null);

              return Tasks.forException(
                  new MlKitException("Failed to generate smart reply", MlKitException.INTERNAL, langIdTask.getException()));
            }

            String languageCodeIdentified = langIdTask.getResult();
            // A successful task holding null throws NullPointerException inside the continuation.
            Preconditions.checkNotNull(languageCodeIdentified);
            logger.i("SmartReply", "Identified language as: " + languageCodeIdentified);
            // Only codes beginning with en continue; es, for example, stops here.
            if (!languageCodeIdentified.startsWith("en")) {
              // An unsupported language is logged with status not supported and zero suggestions,
              // and the caller gets a successful result rather than an error.
              logSuggestionResult(eventLogger, latencyLogger,
                  SystemClock.elapsedRealtime() - startTime,
                  zzku.STATUS_NOT_SUPPORTED_LANGUAGE, 0, isThickModel, null);
              return Tasks.forResult(new SmartReplySuggestionResult(1));
            }

            // The manager supplies the resource for this exact language code, and its create
            // builds a PredictorModelResource for that code.
            PredictorModelResource modelResource =
                (PredictorModelResource) modelManager.get(languageCodeIdentified);
            // A null resource is treated as the generator having been closed.
            Preconditions.checkState(modelResource != null, "SmartReplyClient has been closed.");
            // add returns false for a resource already in the set, so each resource is pinned once
            // per generator however many requests use it, matching the single unpin in close.
            if (pinnedModels.add(modelResource)) {
              modelResource.pin();
            }

            // isLoaded holds true when the resource had not yet been loaded at this moment, and
            // that value feeds both the success and the failure logs.
            boolean isLoaded = !modelResource.isLoaded();
            // callAfterLoad runs ReplySuggestCallable on the executor with the closing token. A
            // success passes through ResultLoggingContinuation. Any failure, including that
            // continuation's null-result failure, logs an unknown-error detect event.
            Task<SmartReplySuggestionResult> short_reply = modelResource.callAfterLoad(executor,
                new ReplySuggestCallable(modelResource, inputMessages), cancellationSource.getToken())
                .onSuccessTask(zzah.zza(),
                    new ResultLoggingContinuation(
                        eventLogger, latencyLogger, startTime, isThickModel, isLoaded))
                .addOnFailureListener(
                    e -> logDetectEvent(SystemClock.elapsedRealtime() - startTime,
                        zziz.UNKNOWN_ERROR, isLoaded));
            return short_reply;
          }
        }));
  }

  /**
   * Builds the event as a lambda for the event logger, then records latency. The value passed as
   * startTime is the elapsed duration computed by the caller, while endTime is wall-clock time
   * from System.currentTimeMillis.
   */
  private final void logDetectEvent(long startTime, zziz errorCode, @Nullable Boolean isLoaded) {
    zzmo event =
        () -> {
          zziq detectDetails = new zziq();
          detectDetails.zzc(startTime);
          detectDetails.zzd(errorCode);
          // A null flag and a false flag both record false.
          detectDetails.zze(isLoaded != null && isLoaded);

          zzjb commonModel = new zzjb();
          commonModel.zzc(isThickModel ? zziy.TYPE_THICK : zziy.TYPE_THIN);
          zzkt model = new zzkt();
          model.zzb(detectDetails.zzf());
          commonModel.zze(model.zzf());

          return zzms.zzf(commonModel);
        };

    eventLogger.zze(event, zzja.ON_DEVICE_SMART_REPLY_DETECT);

    long endTime = System.currentTimeMillis();
    // The latency record's id depends only on thick versus thin, and its code is errorCode's zza
    // value.
    latencyLogger.zzc(
        isThickModel ? 24604 : 24606, errorCode.zza(),
        startTime, endTime);
  }

  /**
   * Records a completed detection. The details always carry NO_ERROR and set two flags to true,
   * while the outcome itself travels as the status and suggestion count in DetectionLogEvent.
   */
  private static void logSuggestionResult(zzmp eventLogger, zzmr latencyLogger,
      long startTime, zzku status, int numSuggestions, boolean isThickModel,
      @Nullable Boolean isLoaded) {
    zziq resultDetails = new zziq();
    resultDetails.zzc(startTime);
    resultDetails.zzd(zziz.NO_ERROR);
    resultDetails.zza(Boolean.TRUE);
    resultDetails.zzb(Boolean.TRUE);
    // Unlike logDetectEvent, a null flag leaves the loaded field unset instead of writing false.
    if (isLoaded != null) {
      resultDetails.zze(isLoaded);
    }
    zzmo event =
        new DetectionLogEvent(
            isThickModel, resultDetails, status, numSuggestions);

    eventLogger.zze(event, zzja.ON_DEVICE_SMART_REPLY_DETECT);

    long endTime = System.currentTimeMillis();
    // Result records always use code 0, whatever the status.
    latencyLogger.zzc(
        isThickModel ? 24604 : 24606,
        0, startTime, endTime);
  }

  /**
   * Public entry point for ResultLoggingContinuation, which cannot reach the private method.
   */
  public static void logResult(zzmp eventLogger, zzmr latencyLogger,
      long startTime, zzku status, int numSuggestions, boolean isThickModel,
      Boolean isLoaded) {
    logSuggestionResult(eventLogger, latencyLogger, startTime, status, numSuggestions,
        isThickModel, isLoaded);
  }

}
