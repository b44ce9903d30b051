/*
 * Builds one shared Gson instance when the class loads and hands it out through getGson. The
 * static block registers MapDeserializerDoubleAsIntFix for Map<String, ?> values. It then
 * assembles the adapter-factory list itself: registered factories reversed, hierarchy factories
 * reversed and appended, then date factories. That list and copies of the builder's settings go to
 * the Gson constructor. Every caller shares the same instance, so its configuration is fixed once
 * class initialisation ends.
 */
package com.android.messenger.color.core.utility.gson;

import com.google.gson.FieldNamingPolicy;
import com.android.messenger.color.core.utility.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

import reflect.RecyclerBase;

public final class GsonKt {
    private static final GsonBuilder gsonBuilder;
    private static final Gson gson;

    /**
     * Returns the instance built in the static block. No new Gson is created per call.
     */
    public static final Gson getGson() {
        return gson;
    }

    static {
        GsonBuilder builder = new GsonBuilder();
        Type type = new RecyclerBase<Map<String, ? extends Object>>() {
        }.getType();
        MapDeserializerDoubleAsIntFix mapDeserializerDoubleAsIntFix = new MapDeserializerDoubleAsIntFix();
        Objects.requireNonNull(type);
        ArrayList factories = builder.e;
        // The deserializer is registered against the Map<String, ?> type obtained above.
        factories.add(TreeTypeAdapter.f(RecyclerBase.get(type), mapDeserializerDoubleAsIntFix));
        // A second factory is added only when the fix object is also a TypeAdapter.
        if ((Object) mapDeserializerDoubleAsIntFix instanceof TypeAdapter) {
            factories.add(TypeAdapters.c(RecyclerBase.get(type), (TypeAdapter) (Object) mapDeserializerDoubleAsIntFix));
        }
        gsonBuilder = builder;
        int size = factories.size();
        ArrayList hierarchyFactories = builder.f;
        // The capacity leaves three extra slots: one for the date factory and two for the optional
        // SQL timestamp and date factories added below.
        ArrayList allFactories = new ArrayList(hierarchyFactories.size() + size + 3);
        allFactories.addAll(factories);
        // Reversing puts the most recently registered factory first, so later registrations win
        // over earlier ones when Gson picks the first factory that matches.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        // Hierarchy factories are reversed on their own and placed after all plain factories.
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = SqlTypesSupport.a;
        com.google.gson.internal.bind.b_2 dateType = com.google.gson.internal.bind.b_2.b;
        int dateStyle = builder.g;
        // Date factories are appended only when both the date style and the time style differ from
        // 2. If either equals 2, none of the three is added.
        if (dateStyle != 2) {
            int timeStyle = builder.h;
            if (timeStyle != 2) {
                TypeAdapterFactory dateFactory = dateType.a(dateStyle, timeStyle);
                TypeAdapterFactory sqlDateFactory = null;
                // The SQL factories are created only when SqlTypesSupport.a is true. Otherwise
                // they stay null and are never appended.
                TypeAdapterFactory sqlTimestampFactory = sqlTypesSupported ? SqlTypesSupport.c.a(dateStyle, timeStyle) : null;
                if (sqlTypesSupported) {
                    sqlDateFactory = SqlTypesSupport.b.a(dateStyle, timeStyle);
                }
                allFactories.add(dateFactory);
                if (sqlTypesSupported) {
                    allFactories.add(sqlTimestampFactory);
                    allFactories.add(sqlDateFactory);
                }
            }
        }
        // Reading the field initialises Gson's static state first.
        Object gsonDefault = Gson.n;
        FieldNamingPolicy fieldNamingPolicy = gsonBuilder.c;
        HashMap instanceCreators = gsonBuilder.d;
        // These copies keep the Gson's collections apart from the builder's lists and map, so
        // later changes to the builder do not reach the shared instance.
        HashMap instanceCreatorsCopy = new HashMap(instanceCreators);
        ArrayList factoriesCopy = new ArrayList(factories);
        ArrayList hierarchyFactoriesCopy = new ArrayList(hierarchyFactories);
        ToNumberPolicy objectToNumberPolicy = gsonBuilder.k;
        ToNumberPolicy numberToNumberPolicy = gsonBuilder.l;
        LinkedList reflectionFilters = gsonBuilder.m;
        ArrayList reflectionFiltersCopy = new ArrayList(reflectionFilters);
        Excluder excluder = gsonBuilder.a;
        boolean serializeNulls = gsonBuilder.i;
        boolean complexMapKeySerialization = gsonBuilder.j;
        LongSerializationPolicy longSerializationPolicy = gsonBuilder.b;
        // allFactories is the ordered list built above. The copies passed beside it are separate
        // snapshots of the builder's raw registrations.
        gson = new Gson(excluder, fieldNamingPolicy, instanceCreatorsCopy, serializeNulls, complexMapKeySerialization, longSerializationPolicy, factoriesCopy, hierarchyFactoriesCopy, allFactories, objectToNumberPolicy, numberToNumberPolicy, reflectionFiltersCopy);
    }
}
