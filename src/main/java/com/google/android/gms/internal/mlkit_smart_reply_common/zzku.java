package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * The outcome of one suggestion request, as logged.
 */
public enum zzku {
    NO_ERROR,
    STATUS_SENSITIVE_TOPIC,
    STATUS_QUALITY_THRESHOLDED,
    STATUS_INTERNAL_ERROR,
    STATUS_NOT_SUPPORTED_LANGUAGE
}
