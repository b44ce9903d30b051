/*
 * Runs smart reply prediction on the device through a native predictor. The constructor starts a
 * config fetch whose avoidlists are pushed into native code. init maps the bundled model asset and
 * obtains a native handle. suggest turns a conversation into native structs and wraps the replies
 * that come back, and release frees the handle. A handle of zero means not initialized; native
 * calls are guarded by that check and run under the object's lock, so suggest yields replies only
 * after init succeeds.
 */
package com.google.mlkit.nl.smartreply.bundled.internal;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zzoh;
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zzr;
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zzs;
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zztw;
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zzuf;
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zzup;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.SmartReplySuggestion;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;
import com.google.mlkit.nl.smartreply.internal.PredictorModel;
import com.google.mlkit.nl.smartreply.internal.ReplyParams;
import com.google.mlkit.nl.smartreply.jni.PredictorJni;
import com.google.mlkit.nl.smartreply.jni.SmartReplyNative;
import com.google.mlkit.nl.smartreply.jni.SmartReplyResultNative;
import com.google.mlkit.nl.smartreply.jni.zza;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** On-device predictor model using JNI. */
public final class OnDevicePredictorModel implements PredictorModel {

  /** Default avoidlist config definitions. */
  private static final String AVOIDLIST_CONFIG_INPUT = "nl_smartreply_input_regex_avoidlist";

  private static final String AVOIDLIST_CONFIG_CONTEXT = "nl_smartreply_context_regex_avoidlist";
  private static final String AVOIDLIST_CONFIG_OUTPUT = "nl_smartreply_output_regex_avoidlist";

  /**
   * Default values for the three avoidlist keys, used when the fetched config has no value for a
   * key; each value is one string of regex patterns joined with commas.
   */
  public static final zzs AVOIDLIST_CONFIG;

  static {
    zzr builder = new zzr();
    // The input patterns match, ignoring case, any text containing "amber alert", "http" or "www".
    builder.zza(
        AVOIDLIST_CONFIG_INPUT,
        TextUtils.join("," , new String[]{"(?i).*amber alert.*", "(?i).*http.*|.*www.*"}));
    builder.zza(
        AVOIDLIST_CONFIG_CONTEXT, "");
    // The output patterns drop some fixed phrases and emojis. They also drop any reply in which a
    // word such as man, girl, baby or sir stands as a whole word, optionally followed by
    // punctuation.
    builder.zza(
        AVOIDLIST_CONFIG_OUTPUT,
        TextUtils.join(
            ",",
            new String[]{"(?i)lmao", "(?i)you welcome!", "(?i)Love you to :\\)", "😘", "😙", "😚", "💍", "(?i)i'm good and you", "(?i).*(\\b)man\\pP*($|\\s.*)", "(?i).*(\\b)woman\\pP*($|\\s.*)",
            "(?i).*(\\b)men\\pP*($|\\s.*)", "(?i).*(\\b)women\\pP*($|\\s.*)", "(?i).*(\\b)boy\\pP*($|\\s.*)", "(?i).*(\\b)girl\\pP*($|\\s.*)", "(?i).*(\\b)babe\\pP*($|\\s.*)",
            "(?i).*(\\b)baby\\pP*($|\\s.*)", "(?i).*(\\b)sir\\pP*($|\\s.*)"}));
    AVOIDLIST_CONFIG = builder.zzb();
  }

  private final Context context;
  private final PredictorJni predictorJni;
  // Model buffer is passed to JNI, so cannot be gc'ed.
  @Nullable private MappedByteBuffer modelBuffer;
  private final Logger logger = new Logger("PredictOnDevice", "PredictorModel");

  private long nativeHandle = 0;
  private final zztw eventLogger;

  private final zzup remoteConfig;

  public OnDevicePredictorModel(
      Context context, @SmartReplyGeneratorOptions.ModelLanguage String modelLanguage) {
    this.context = context;
    predictorJni = new PredictorJni(context);
    eventLogger = zzuf.zzb("smart-reply");
    remoteConfig = zzup.zze(context);
    remoteConfig.zzi(AVOIDLIST_CONFIG);
    // When the fetch succeeds, zzg is called and the lists are pushed to native code; before init
    // that push is skipped, and init applies the lists itself. A failed fetch is only logged.
    remoteConfig
        .zza(86400L)
        .addOnSuccessListener(
            unused -> {
              remoteConfig.zzg();
              pushAvoidlists();
            })
        .addOnFailureListener(ConfigFetchFailureListener.INSTANCE);
  }

  /**
   * Returns an empty result object instead of null when the predictor is not initialized or the
   * native call returns null, so suggest can read its status without null checks.
   */
  private final synchronized SmartReplyResultNative runSuggest(List messageNatives, int limit) {
    if (!isInitialized()) {
      logger.e("Suggest is called with not initialized JNI");
      return new SmartReplyResultNative();
    }
    SmartReplyResultNative result = predictorJni.zzb(nativeHandle, messageNatives, limit);
    return result != null ? result : new SmartReplyResultNative();
  }

  private final synchronized void setAvoidlists(
      String inputPattern, String contextPattern, String outputPattern) {
    // The native status code is logged as an avoidlist update event, whatever its value.
    int status = predictorJni.setAvoidlists(nativeHandle, inputPattern, contextPattern, outputPattern);
    eventLogger.zzd(new zzc(status), zzoh.ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE);
  }

  private final synchronized void pushAvoidlists() {
    if (!isInitialized()) {
      return;
    }
    setAvoidlists(
        getConfigString(AVOIDLIST_CONFIG_INPUT),
        getConfigString(AVOIDLIST_CONFIG_CONTEXT),
        getConfigString(AVOIDLIST_CONFIG_OUTPUT));
  }

  private final boolean isInitialized() {
    synchronized (this) {
      return nativeHandle != 0;
    }
  }

  @Override
  public final boolean init() throws MlKitException {
    // A repeated call returns true without reloading. The asset is memory-mapped read-only over
    // its start offset and declared length, and the mapping stays usable after the stream and
    // descriptor are closed in the finally blocks. An IOException is rethrown as an INTERNAL
    // MlKitException; otherwise the method reports whether native code returned a non-zero handle.
    synchronized (this) {
      logger.v("init");
      if (isInitialized()) {
        return true;
      }
      nativeHandle = 0;
      try {
        AssetFileDescriptor fd = context.getAssets().openFd("hobbes.tflite.jpg");
        FileInputStream inputStream = new FileInputStream(fd.getFileDescriptor());
        MappedByteBuffer buffer;
        try {
          FileChannel fileChannel = inputStream.getChannel();
          long startOffset = fd.getStartOffset();
          long declaredLength = fd.getDeclaredLength();
          buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } finally {
          try {
            inputStream.close();
          } finally {
            fd.close();
          }
        }
        modelBuffer = buffer;
        // Pass the model to the jni layer, then initialize the avoidlists in native.
        nativeHandle = predictorJni.zza(buffer);
        // Applied here because a fetch that finished before init skipped its push.
        pushAvoidlists();
      } catch (IOException e) {
        logger.e("Fail to load model", e);
        throw new MlKitException("Fail to load model", MlKitException.INTERNAL, e);
      }
      return nativeHandle != 0;
    }
  }

  @Override
  public final synchronized void release() {
    logger.v("release");
    if (isInitialized()) {
      predictorJni.zzc(nativeHandle);
    }
    nativeHandle = 0;
    modelBuffer = null;
  }

  @Override
  public final SmartReplySuggestionResult suggest(
      List<TextMessage> conversation, ReplyParams replyParams) {
    logger.v("suggest");

    // Converts to the list of struct conversation.
    ArrayList<Object> smartReplyConversationList = new ArrayList<>();
    // Person ids are given out from the newest message backwards: the local user is always 0, and
    // each new remote user id gets the next number from 1. For messages A1, local, B, A2 (oldest
    // first), A gets 1 through A2, B gets 2 and local gets 0.
    int index = 1;
    Map<String, Integer> userPersonIdMap = new HashMap<>();
    List<TextMessage> reversedConversation = new ArrayList<>(conversation);
    Collections.reverse(reversedConversation);
    for (TextMessage textMessage : reversedConversation) {
      int personId;
      if (textMessage.isLocalUser()) {
        personId = 0;
      } else {
        String userId = textMessage.getUserId();
        if (userPersonIdMap.containsKey(userId)) {
          personId = Preconditions.checkNotNull(userPersonIdMap.get(userId));
        } else {
          personId = index++;
          userPersonIdMap.put(userId, Integer.valueOf(personId));
        }
      }
      zza smartReplyConversationBuilder = new zza();
      // The text is trimmed, and the second field is the message age, the current time minus its
      // timestamp, for example 5000 for a message sent five seconds ago.
      smartReplyConversationBuilder.zza(textMessage.getMessageText().trim());
      smartReplyConversationBuilder.zzb(
          DefaultClock.getInstance().currentTimeMillis() - textMessage.getTimestampMillis());
      smartReplyConversationBuilder.zzc(personId);
      smartReplyConversationList.add(smartReplyConversationBuilder.zzd());
    }
    // Restores the original order of the messages.
    Collections.reverse(smartReplyConversationList);

    SmartReplyResultNative smartReplyResult =
        runSuggest(smartReplyConversationList, replyParams.numberOfSuggestions);
    ArrayList<SmartReplySuggestion> replies = new ArrayList<>();

    // Replies are read only when the native status is zero; a null reply text becomes an empty
    // string, and each reply keeps its native score.
    if (smartReplyResult.zza() == 0) {
      SmartReplyNative[] suggestions = smartReplyResult.zzb();
      if (suggestions != null) {
        for (int i = 0; i < suggestions.length; i++) {
          SmartReplyNative item = suggestions[i];
          Preconditions.checkNotNull(item);
          String txt = item.zzb();
          replies.add(new SmartReplySuggestion(txt == null ? "" : txt, item.zza()));
        }
      }
    }

    // The status is STATUS_NO_REPLY whenever no replies were collected, which includes a nonzero
    // native status and an uninitialized predictor; the raw native status is kept alongside it.
    return new SmartReplySuggestionResult(
        Collections.unmodifiableList(replies),
        replies.isEmpty()
            ? SmartReplySuggestionResult.STATUS_NO_REPLY
            : SmartReplySuggestionResult.STATUS_SUCCESS,
        smartReplyResult.zza());
  }

  /**
   * Returns the fetched value for the key when there is one, else the built-in default;
   * checkNotNull throws if neither exists, as for a key not in AVOIDLIST_CONFIG.
   */
  public final String getConfigString(String key) {
    zzup config = Preconditions.checkNotNull(remoteConfig);
    return Preconditions.checkNotNull(config.zzf(key) == null ? (String) AVOIDLIST_CONFIG.get(key) : remoteConfig.zzf(key));
  }
}
