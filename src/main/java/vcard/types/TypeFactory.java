/*
 * Registry of the known values of one type, plus values created on demand. find loads the type's
 * public static constants on first use and then scans them with matches. findOrCreate also
 * searches a cache of earlier creations; failing that, it builds a new value with create and
 * caches it, so a key yields the same instance on later calls. The kind decides how keys look:
 * kind 0 compares three-string arrays against MediaType, kind 1 a string against ParameterValue,
 * and any other kind a string against TypeValue.
 */
package vcard.types;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import typevalues.TypeValue;

public final class TypeFactory {
    public final int kind;
    /**
     * Null until load runs; volatile, so the double-checked test in find sees a fully built
     * collection.
     */
    public volatile Collection values;
    /**
     * Created by load before values is published, so any caller that has passed find sees it
     * non-null.
     */
    public ArrayList cache;
    public final Class type;

    public TypeFactory(Class cls, int kind) {
        this.kind = kind;
        values = null;
        cache = null;
        type = cls;
    }
    /**
     * Kind 0 needs a (String, String, String) constructor and at least three entries. Kind 1 tries
     * (String) and then (String, boolean) with false, which lowercases the value. Any failure is
     * rethrown as RuntimeException.
     */
    public final Object create(Object obj) {
        switch (kind) {
            case 0:
                Object[] objArr3 = new Object[3];
                String[] strArr = (String[]) obj;
                try {
                    Class clz = type;
                    Constructor cons = clz.getDeclaredConstructor(String.class, String.class, String.class);
                    cons.setAccessible(true);
                    objArr3[0] = strArr[0];
                    objArr3[1] = strArr[1];
                    objArr3[2] = strArr[2];
                    return (MediaType) cons.newInstance(objArr3);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            case 1:
                String str2 = (String) obj;
                Object[] objArr = new Object[1];
                objArr[0] = str2;
                Class clz = type;
                Constructor<?> declaredConstructor = null;
                try {
                    declaredConstructor = clz.getDeclaredConstructor(String.class);
                    declaredConstructor.setAccessible(true);
                    return (ParameterValue) declaredConstructor.newInstance(objArr);
                } catch (Exception e) {
                    try {
                        declaredConstructor = clz.getDeclaredConstructor(String.class, boolean.class);
                        declaredConstructor.setAccessible(true);
                        return (ParameterValue) declaredConstructor.newInstance(str2, false);
                    } catch (Exception e2) {
                        throw new RuntimeException(e2);
                    }
                }

            default:
                // Any kind other than 0 or 1 wraps the key in a TypeValue without reflection.
                return new TypeValue((String)obj);
        }
    }
    public final Object find(Object obj) {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    load();
                }
            }
        }
        // Only loaded constants are scanned here; values created by findOrCreate are not.
        for (Object objFind : values) {
            if (matches(objFind, obj)) {
                return objFind;
            }
        }
        return null;
    }
    public final Object findOrCreate(Object obj) {
        // Calling find first also guarantees that load has run, so cache is not null when it is
        // locked below.
        Object objFind = find(obj);
        if (objFind != null) {
            return objFind;
        }
        // The check and the add happen under one lock, so two threads asking for the same missing
        // key get one shared instance.
        synchronized (cache) {
            for (Object objNext : cache) {
                if (matches(objNext, obj)) {
                    return objNext;
                }
            }
            Object objCreate = create(obj);
            cache.add(objCreate);
            return objCreate;
        }
    }
    public final void load() {
        ArrayList arrayList = new ArrayList();
        for (Field field : type.getFields()) {
            int modifiers = field.getModifiers();
            // Only public static fields declared on the type itself and of exactly that type
            // count, e.g. EncodingType.BASE64 but not its FACTORY.
            if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && field.getDeclaringClass() == type && field.getType() == type) {
                try {
                    Object obj = field.get(null);
                    if (obj != null) {
                        arrayList.add(type.cast(obj));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        cache = new ArrayList(0);
        values = Collections.unmodifiableCollection(arrayList);
    }

    public final boolean matches(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String[] strArr = new String[3];
                MediaType mediaType = (MediaType) obj;
                String[] strArr2 = (String[]) obj2;
                strArr[0] = mediaType.value;
                strArr[1] = mediaType.mediaType;
                strArr[2] = mediaType.extension;
                // A null key entry matches anything, and keys must hold at most three entries.
                // Example: {"jpeg", null, null} matches ImageType.JPEG.
                for (int i = 0; i < strArr2.length; i++) {
                    String str = strArr2[i];
                    if (str == null || str.equalsIgnoreCase(strArr[i])) {
                    } else { return false; }
                }
                return true;

            case 1:
                // Case-insensitive, so "HOME" matches a value stored as "home".
                return ((ParameterValue) obj).value.equalsIgnoreCase((String) obj2);
            default:
                return ((TypeValue) obj).value.equalsIgnoreCase((String) obj2);
        }
    }
}
