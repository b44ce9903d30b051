package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Executor;

/**
 * The class to configure a smart reply {@link SmartReplyGenerator} instance.
 *
 */
public class SmartReplyGeneratorOptions {
  /**
   * Null unless Builder.setExecutor was called; DEFAULT_OPTIONS holds null.
   */
  @Nullable
  private final Executor executor;

  /** {@link ModelLanguage} is not used in smart reply, use NULL here. */
  @Nullable
  @ModelLanguage
  private final String modelLanguage = null;

  /** Supported language code. */
  @Retention(RetentionPolicy.CLASS)
  @KeepForSdk
  public @interface ModelLanguage {}

  @NonNull
  public static final SmartReplyGeneratorOptions DEFAULT_OPTIONS =
      new SmartReplyGeneratorOptions.Builder().build();

  /** Builder for {@link SmartReplyGeneratorOptions} */
  public static class Builder {
    @Nullable private Executor executor;

    /** Sets an optional executor to be used for asynchronous but internal operations. */
    @NonNull
    public Builder setExecutor(@NonNull Executor executor) {
      // A later call replaces the earlier executor; returns this for chaining.
      this.executor = executor;
      return this;
    }

    /**
     * Creates a {@link SmartReplyGeneratorOptions} instance.
     */
    @NonNull
    public SmartReplyGeneratorOptions build() {
      return new SmartReplyGeneratorOptions(
          /* modelLanguage= */ null, executor, /* smartReplyGenerator= */ null);
    }
  }

  public SmartReplyGeneratorOptions(
      String modelLanguage,
      @Nullable Executor executor,
      zza smartReplyGenerator) {
    this.executor = executor;
  }

  @Nullable
  public final Executor getExecutor() {
    return executor;
  }

  /**
   * modelLanguage is always null, so two options are equal exactly when their executors are equal,
   * with two nulls counting as equal.
   */
  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SmartReplyGeneratorOptions)) {
      return false;
    }

    SmartReplyGeneratorOptions options = (SmartReplyGeneratorOptions) o;

    return Objects.equal(modelLanguage, options.modelLanguage)
        && Objects.equal(options.executor, executor);
  }

  /**
   * Hashes the same fields that equals compares, keeping the two consistent.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(modelLanguage, executor);
  }
}
