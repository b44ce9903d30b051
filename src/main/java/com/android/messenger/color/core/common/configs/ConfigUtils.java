package com.android.messenger.color.core.common.configs;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

/* imports of SDK internals used only by the members left out below
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.pc_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sj_2;
*/
import com.applovin.mediation.MaxAdListener;
/* imports of SDK internals used only by the members left out below
import com.bytedance.sdk.component.adexpress.dynamic.eQG.SY;
import com.google.android.gms.ads.internal.zzu;
*/
import com.google.android.gms.dynamic.IObjectWrapper;
/* imports of SDK internals used only by the members left out below
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzhaj;
import com.google.android.gms.internal.icing.zzcm;
import com.google.android.gms.internal.mlkit_common.zzbj;
import com.google.android.gms.internal.mlkit_language_id_common.zzai;
*/
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zzae;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzaj;
import com.google.firebase.encoders.FieldDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public abstract class ConfigUtils {

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static void logPrefixedInt(int i, String tag, String prefix) {
        zzea.zzf(prefix, new StringBuilder(tag).append(i).toString());
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static void logConcatenated(String string, String tag, String prefix) {
        // String.valueOf turns a null string into "null", but a null tag throws.
        zzea.zzf(prefix, tag.concat(String.valueOf(string)));
    }
    */

    public static FieldDescriptor withEncodedPropertyOne(int value, FieldDescriptor.Builder builder) {
        zzae encoder = new zzae();
        encoder.zza(value);
        return builder.withProperty(encoder.zzb()).build();
    }

    public static FieldDescriptor withEncodedPropertyTwo(int value, FieldDescriptor.Builder builder) {
        zzaj encoder = new zzaj();
        encoder.zza(value);
        return builder.withProperty(encoder.zzb()).build();
    }

    public static FieldDescriptor buildWithTag(int value, FieldDescriptor.Builder builder) {
        // The bundled Smart Reply encoders' other name for withEncodedPropertyOne: the field's
        // protobuf tag is value.
        return withEncodedPropertyOne(value, builder);
    }

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static int sumTaggedSizes3(int tag, int value1, int value2) {
        // Only tag goes through zzhaj.zzD. Both values are added unchanged.
        return zzhaj.zzD(tag) + value1 + value2;
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static int sumVarintSizes4(int value1, int value2, int value3, int value4) {
        // Only value1 goes through zzcm.zzw. The other three are added unchanged.
        return zzcm.zzw(value1) + value2 + value3 + value4;
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static sj_2 createTimedEntry(String events, long number, TimeUnit secondsToUnit) {
        // Converts to milliseconds, for example 30 SECONDS becomes 30000. TimeUnit caps overflow
        // at Long.MAX_VALUE.
        return sj_2.a(events, Long.valueOf(secondsToUnit.toMillis(number)));
    }
    */

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from or reuse it afterward.
        parcel.recycle();
        return objectWrapper;
    }

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static FieldDescriptor withEncodedPropertyThree(int value, FieldDescriptor.Builder builder) {
        zzbj encoder = new zzbj();
        encoder.zza(value);
        return builder.withProperty(encoder.zzb()).build();
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static String appendBundleInfo(g_2 adUnitId, StringBuilder sb, String additionalInfo, Bundle bundle) {
        // Appends to the caller's builder, so earlier contents stay in the result. A null bundle
        // appears as "null".
        sb.append(g_2.c(adUnitId));
        sb.append(additionalInfo);
        sb.append(bundle);
        return sb.toString();
    }
    */

    public static String concatWithLong(final String str, final long number, final String str2) {
        // For example, ("id=", 42, ";") gives "id=42;".
        return new StringBuilder(str).append(number).append(str2).toString();
    }

    public static String appendLongAndString(StringBuilder appendCurlyBraceAndNumber, long current, final String remaining) {
        // Changes the passed builder, so anything already in it is part of the returned string.
        appendCurlyBraceAndNumber.append(current);
        appendCurlyBraceAndNumber.append(remaining);
        return appendCurlyBraceAndNumber.toString();
    }

    public static HashMap singletonMap(String key, String value) {
        // Unlike Collections.singletonMap, the returned map can still be changed.
        HashMap m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    public static void putColorEntry(final int red, final int green, final int blue, HashMap hashMap, String key) {
        // Color.rgb always sets alpha to 255; for example, (255, 0, 0) gives 0xFFFF0000.
        hashMap.put(key, Color.rgb(red, green, blue));
    }

    public static void applyStyleSpan(int style, SpannableStringBuilder spannableStringBuilder, int spanStart, int spanEnd, int spanOptions) {
        // setSpan throws if the start or end lies outside the text or the end comes before the
        // start.
        spannableStringBuilder.setSpan(new StyleSpan(style), spanStart, spanEnd, spanOptions);
    }

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static void logPrefixedIntAlt(int value, String devErrorString, String tag) {
        pc_2.d(tag, new StringBuilder(devErrorString).append(value).toString());
    }
    */

    public static void putTwoIntEntries(int value1, HashMap hashMap, String key1, int value2, String key2) {
        // If both keys are equal, value2 replaces value1.
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
    }

    public static void saveIntPreference(SharedPreferences preferences, String key, int value) {
        // apply() updates memory at once and writes to disk later, with no result reported.
        preferences.edit().putInt(key, value).apply();
    }

    public static void saveBooleanPreference(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzu.zzB().currentTimeMillis());
    }
    */

    public static void writeIntegerWithTag(Parcel parcel, int id, Integer value) {
        // The id is written before the value, and readers must read them in that order. A null
        // value throws NullPointerException on unboxing.
        parcel.writeInt(id);
        parcel.writeInt(value);
    }

    public static void writeLongWithTag(Parcel parcel, int id, Long number) {
        // Same order as writeIntegerWithTag: int id, then the long. A null number throws on
        // unboxing.
        parcel.writeInt(id);
        parcel.writeLong(number);
    }

    public static void saveStringPreference(String key, SharedPreferences preferences, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static void reportConcatenated(String name, String stackTraceArg, n_2 logger, String constant) {
        logger.a(constant, new StringBuilder(name).append(stackTraceArg).toString());
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static void logConcatenatedPair(String first, String second, String tag) {
        pc_2.d(tag, new StringBuilder(first).append(second).toString());
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static void reportListenerAppend(StringBuilder builder, MaxAdListener listener, n_2 logger, String constant) {
        builder.append(listener);
        logger.a(constant, builder.toString());
    }
    */

    public static void addFourStrings(ArrayList data, String entry1, String entry2, String entry3, String entry4) {
        data.add(entry1);
        data.add(entry2);
        data.add(entry3);
        data.add(entry4);
    }

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static boolean matchesDisplayName(SY sy, String displayName) {
        // TextUtils.equals counts two nulls as a match.
        return TextUtils.equals(sy.NV().rMN(), displayName);
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static int sumVarintSizes3(int value1, int value2, int value3) {
        // Only value1 goes through zzcm.zzw. The other two are added unchanged.
        return zzcm.zzw(value1) + value2 + value3;
    }
    */

    /* Left out of the build: it calls internals of ad and ML Kit SDKs that no served library has.
    public static FieldDescriptor withEncodedPropertyFour(int value, FieldDescriptor.Builder builder) {
        zzai encoder = new zzai();
        encoder.zza(value);
        return builder.withProperty(encoder.zzb()).build();
    }
    */
}
