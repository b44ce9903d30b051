package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A built log event, ready for the event logger (zzmp). zzms is the Smart Reply one.
 */
public interface zzmg {
}
