package com.google.mlkit.nl.smartreply;

/**
 * The generator handed to {@link SmartReplyGeneratorOptions}' constructor; its builder always
 * passes null, and nothing reads it.
 */
public final class zza {
  private zza() {}
}
