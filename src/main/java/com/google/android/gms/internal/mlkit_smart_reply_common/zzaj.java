package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Builds the protobuf tag annotation that an encoder's field descriptor carries: zza sets the
 * field's number, zzb makes the annotation. Hands on to firebase-encoders-proto's AtProtobuf.
 */
public final class zzaj {
    private final AtProtobuf zza = AtProtobuf.builder();

    public final zzaj zza(int tag) {
        this.zza.tag(tag);
        return this;
    }

    public final Protobuf zzb() {
        return this.zza.build();
    }
}
