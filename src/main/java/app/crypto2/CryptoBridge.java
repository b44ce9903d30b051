/*
 * Bundles several unrelated roles behind one object, with the int kind choosing how the untyped
 * delegate field is read. Kind 11 holds an Android KeyStore and serves AES-GCM key generation,
 * alias lookup and self-tested AeadCipher creation. Kind 7 holds a decrypted KeysetData, which
 * toPrimitive validates and turns into a wrapped PrimitiveGroup. Kind 12 holds a reusable
 * screen-location buffer for bounds, kind 8 a ContentInfo.Builder for the content setters and
 * build, and kind 9 an insets controller wrapper. Each method casts delegate to the type it
 * expects, so a bridge built for one role throws ClassCastException when used for another.
 */
package app.crypto2;

import android.content.ClipData;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.play_billing.zzaf;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;

import org.json.JSONObject;

import common.AeadCipher;
import common.ProductEntry;

import contentinfo.ContentInfoCalls;

import enums.AdDisplayManager;
import factories.FactoryWrapper;

import app.bridge.MultiTypeHelper;

import keysets.EncryptedKeysetData;
import keysets.KeysetData;
import keysets.KeysetEntry;

import app.crypto.KeyAliasEncoder;
import app.crypto.RandomHolder;

import appservice.LanguageManager;

import measure.BoundsJson;

import primitives.PrimitiveGroup;

import storage.KeysetSource;

import app.storage2.ViewHelper;

import treewalk.ViewTreeWalker;

import viewcompat.ContentPayload;
import viewcompat.InsetsControllerCompat;

import viewtree.ViewVisitor;

public final class CryptoBridge implements bounds.ViewBoundsSource, viewcompat.ContentBuilder, viewtree.ViewTreeVisitor {

    public static final int DEFAULT_KIND = 0;
    public static final int INITIAL_KIND = 0;

    // Selects which role this instance plays and so how delegate is interpreted.
    public int kind;
    /**
     * Its type depends on kind: KeyStore for 11, int[2] for 12, ContentInfo.Builder for 8,
     * InsetsControllerCompat or ViewHelper for 9, KeysetData for 7, and a provider for 0.
     * setProductList and containsAlias can replace it after construction.
     */
    public Object delegate;

    /**
     * Only kinds 11 and 12 get a prepared delegate here; any other kind leaves it null until
     * another method or constructor assigns it.
     */
    public CryptoBridge(int kind) {
        this.kind = kind;
        int current = this.kind;
        switch (current) {
            case 11:
                ViewHelper helper = new ViewHelper(13);
                this.kind = 11;
                // Takes the KeyStore held by the helper's target, which the keystore methods then
                // cast and use directly.
                this.delegate = (KeyStore) helper.target;
                return;
            case 12:
                // A two-element buffer reused by bounds on every call to receive the x and y from
                // getLocationOnScreen.
                Object locationBuffer = new int[2];
                this.delegate = locationBuffer;
                return;
            default:
                this.delegate = null;
                return;
        }
    }

    public CryptoBridge(View view) {
        this.kind = 9;
        // From API 30 the view is wrapped in InsetsControllerCompat; on older releases a
        // ViewHelper over the view is used instead, and both keep kind 9.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerCompat controllerCompat = new InsetsControllerCompat(view);
            controllerCompat.view = view;
            this.delegate = controllerCompat;
        } else {
            this.delegate = new ViewHelper(view);
        }
    }

    /**
     * Builds providers in dependency order over one shared ManagerHolder: themeSource feeds
     * factorySource, which joins defaultThemeSource in adSource, and the final MultiTypeHelper
     * provider becomes delegate.
     */
    public CryptoBridge(LanguageManager languageManager) {
        this.kind = 0;
        ManagerHolder managerHolder = new ManagerHolder(languageManager);
        inject.ProvidesSource themeSource = inject.ProviderHelper.provider(new DefaultThemeViewHolder(managerHolder, 1));
        inject.ProvidesSource factorySource = inject.ProviderHelper.provider(new FactoryWrapper(12, managerHolder, themeSource));
        inject.ProvidesSource defaultThemeSource = inject.ProviderHelper.provider(new DefaultThemeViewHolder(managerHolder, 0));
        inject.ProvidesSource adSource = inject.ProviderHelper.provider(new AdDisplayManager(factorySource, defaultThemeSource, managerHolder, 27));
        this.delegate = inject.ProviderHelper.provider(new MultiTypeHelper(adSource, 27));
    }

    /**
     * The delegate stays null, so only methods that assign delegate first, such as setProductList,
     * can be used on this instance.
     */
    public CryptoBridge(int kind, boolean flag) {
        this.kind = kind;
    }

    public CryptoBridge(WindowInsetsController windowInsetsController) {
        this.kind = 9;
        // Here the compat wrapper gets the platform controller directly and no view.
        InsetsControllerCompat insetsControllerCompat = new InsetsControllerCompat(null);
        insetsControllerCompat.controller = windowInsetsController;
        this.delegate = insetsControllerCompat;
    }

    /**
     * fromEncrypted uses this with kind 7 and a KeysetData so that toString and toPrimitive can
     * read the keyset.
     */
    public CryptoBridge(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    public CryptoBridge(ClipData clipData, int source) {
        this.kind = 8;
        // The builder created here is what build and the setExtras, setLinkUri and setSource
        // forwarders cast delegate to.
        this.delegate = ContentInfoCalls.newBuilder(clipData, source);
    }

    /**
     * Refuses an alias that already exists, then creates a 256-bit AES key in AndroidKeyStore for
     * GCM with no padding. Purpose 3 combines encrypt and decrypt. The alias is passed through
     * KeyAliasEncoder, just as containsAlias and createCipher do, so all three refer to the same
     * entry.
     */
    public static void generateKey(String str) throws GeneralSecurityException {
        CryptoBridge cryptoBridge = new CryptoBridge(11);
        if (cryptoBridge.containsAlias(str)) {
            throw new IllegalArgumentException(com.google.android.gms.internal.play_billing.a_2.k("cannot generate a new key ", str, " because it already exists; please delete it with deleteKey() and try again"));
        }
        String alias = KeyAliasEncoder.encode(str);
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        keyGenerator.generateKey();
    }

    /**
     * Parses the stored bytes, decrypts the inner keyset with the given cipher and empty
     * associated data, and returns a kind-7 bridge. An empty ciphertext or a keyset with zero keys
     * raises "empty keyset". A parse failure of the outer message propagates as it is, while a
     * parse failure of the decrypted bytes becomes a GeneralSecurityException.
     */
    public static final CryptoBridge fromEncrypted(KeysetSource keysetSource, AeadCipher aeadCipher) throws InvalidProtocolBufferException, CharConversionException, FileNotFoundException, GeneralSecurityException {
        EncryptedKeysetData encrypted = EncryptedKeysetData.parseFrom(keysetSource.readKeysetBytes(), o_2.a());
        if (encrypted.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        try {
            ByteString encryptedBytes = encrypted.getEncryptedKeyset();
            int size = encryptedBytes.size();
            byte[] ciphertext;
            if (size == 0) {
                ciphertext = b0_2.b;
            } else {
                ciphertext = new byte[size];
                encryptedBytes.e(size, ciphertext);
            }
            // The empty associated data must match what the keyset was encrypted with, or
            // decryption fails.
            KeysetData keyset = KeysetData.parseFrom(aeadCipher.decrypt(ciphertext, new byte[0]), o_2.a());
            if (keyset.getKeyCount() > 0) {
                return new CryptoBridge(keyset, 7);
            }
            throw new GeneralSecurityException("empty keyset");
        } catch (InvalidProtocolBufferException unused) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
    }

    /**
     * Self-tests the key before returning it: it encrypts 10 random bytes with empty associated
     * data, decrypts them and compares the result. On a first ProviderException or
     * GeneralSecurityException it waits a random 0 to 99 ms and retries encryption once; a second
     * failure propagates. Requires a kind-11 delegate.
     */
    public final synchronized AeadCipher createCipher(String str) throws GeneralSecurityException {
        int delayMillis;
        AeadCipher aeadCipher = new AeadCipher(KeyAliasEncoder.encode(str), (KeyStore) this.delegate);
        byte[] plaintext = new byte[10];
        ((SecureRandom) RandomHolder.random.get()).nextBytes(plaintext);
        byte[] associatedData = new byte[0];
        byte[] ciphertext = null;
        try {
            ciphertext = aeadCipher.encrypt(plaintext, associatedData);
        } catch (ProviderException | GeneralSecurityException e) {
            Log.w("s", "encountered a potentially transient KeyStore error, will wait and retry", e);
            // Math.random() is in [0, 1), so for example 0.437 gives (int) 43.7 = 43 ms. If the
            // sleep is interrupted, the retry simply happens sooner.
            delayMillis = (int) (Math.random() * 100.0d);
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ignored) {
            }
            ciphertext = aeadCipher.encrypt(plaintext, associatedData);
        }
        // A round trip that does not reproduce the random input ends in KeyStoreException, which
        // is itself a GeneralSecurityException.
        if (Arrays.equals(plaintext, aeadCipher.decrypt(ciphertext, associatedData))) {
            return aeadCipher;
        }
        throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
    }

    @Override
    public final JSONObject bounds(View view) {
        if (view == null) {
            return BoundsJson.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        int[] location = (int[]) this.delegate;
        view.getLocationOnScreen(location);
        return BoundsJson.create(location[0], location[1], width, height);
    }

    @Override
    public final ContentPayload build() {
        // Builds the platform ContentInfo and wraps it in AeadCipher and then ContentPayload;
        // requires a kind-8 delegate.
        return new ContentPayload(new AeadCipher(((ContentInfo.Builder) this.delegate).build()));
    }

    /**
     * A NullPointerException from the KeyStore is treated as the keystore being briefly
     * unavailable. The method waits 20 ms, loads a fresh AndroidKeyStore into delegate and asks
     * once more. An IOException from load is wrapped in GeneralSecurityException. If the sleep is
     * interrupted, the reload is skipped and the retry uses the old instance.
     */
    public final synchronized boolean containsAlias(String str) throws GeneralSecurityException {
        String alias = KeyAliasEncoder.encode(str);
        try {
            return ((KeyStore) this.delegate).containsAlias(alias);
        } catch (NullPointerException unused) {
            Log.w("m", "Keystore is temporarily unavailable, wait 20ms, reinitialize Keystore and try again.");
            try {
                Thread.sleep(20L);
                Object keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.delegate = keyStore;
                ((KeyStore) keyStore).load(null);
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            } catch (InterruptedException ignored) {
            }
            return ((KeyStore) this.delegate).containsAlias(alias);
        }
    }

    /**
     * An empty list is rejected. Entries of type "play_pass_subs" are ignored when checking the
     * type, so [subs, play_pass_subs] passes with the set {subs}, while [inapp, subs] gives a set
     * of size 2 and throws. Only a list that passes replaces delegate.
     */
    public final void setProductList(ArrayList productList) {
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet();
        for (ProductEntry product : (ArrayList<ProductEntry>) productList) {
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.delegate = zzaf.zzj(productList);
    }

    @Override
    public final void setExtras(Bundle bundle) {
        // setExtras, setLinkUri and setSource all forward to the kind-8 ContentInfo.Builder held
        // in delegate.
        ContentInfoCalls.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ContentInfoCalls.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public final void setSource(int source) {
        ContentInfoCalls.setSource((ContentInfo.Builder) this.delegate, source);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        // Needs a delegate of the text helper type cast here, and calls i(false) only when
        // m(typeface) returns true.
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.delegate;
        if (textHelper.m(typeface)) {
            textHelper.i(false);
        }
    }

    /**
     * Works in two passes over the keyset. The first validates it: each ENABLED key needs key data
     * and a known prefix, the primary id may appear at most once among enabled keys, and at least
     * one key must be enabled. A missing primary is tolerated only when every enabled key is
     * ASYMMETRIC_PUBLIC. The second pass builds a PrimitiveGroup from the enabled keys, and the
     * result is wrapped for KeysetPrimitive. Requires a kind-7 delegate.
     */
    public final wrapping.KeysetPrimitiveWrapper toPrimitive() throws GeneralSecurityException {
        registry.WrapperEntry wrapperEntry = (registry.WrapperEntry) registry.KeyRegistry.wrappers.get(registry.KeysetPrimitive.class);
        // The target class is set only when a wrapper is registered, so without one the method
        // fails before inspecting any key.
        Class<?> superclass = wrapperEntry == null ? null : registry.KeysetPrimitive.class;
        if (superclass == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(registry.KeysetPrimitive.class.getName()));
        }
        int loaded = registry.KeysetPrinter.LOADED;
        KeysetData keyset = (KeysetData) this.delegate;
        int primaryId = keyset.getPrimaryKeyId();
        Iterator iterator = ((List<KeysetEntry>) keyset.getKeyList()).iterator();
        boolean hasPrimary = false;
        int enabledCount = 0;
        boolean allPublic = true;
        while (true) {
            // Disabled keys skip the whole check, so a disabled key carrying the primary id
            // neither counts as primary nor triggers the duplicate error.
            boolean primarySeen = hasPrimary;
            if (!iterator.hasNext()) {
                break;
            }
            KeysetEntry keysetKey = (KeysetEntry) iterator.next();
            if (keysetKey.getStatus() == KeyStatusType.ENABLED) {
                if (!keysetKey.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", new Object[]{Integer.valueOf(keysetKey.getKeyId())}));
                }
                if (keysetKey.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", new Object[]{Integer.valueOf(keysetKey.getKeyId())}));
                }
                if (keysetKey.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", new Object[]{Integer.valueOf(keysetKey.getKeyId())}));
                }
                // With primaryId 5 and two enabled keys both having id 5, the second one throws
                // the multiple-primary error.
                if (keysetKey.getKeyId() == primaryId) {
                    if (primarySeen) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    primarySeen = true;
                }
                // For two enabled keys of type ASYMMETRIC_PUBLIC and SYMMETRIC, allPublic ends
                // false, so a missing primary is then rejected.
                allPublic &= keysetKey.getKeyData().getKeyMaterialType() == KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC;
                enabledCount++;
            }
            hasPrimary = primarySeen;
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        }
        if (!hasPrimary && !allPublic) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        PrimitiveGroup primitiveSet = new PrimitiveGroup(superclass);
        for (KeysetEntry keysetKey2 : (List<KeysetEntry>) keyset.getKeyList()) {
            if (keysetKey2.getStatus() == KeyStatusType.ENABLED) {
                String typeUrl = keysetKey2.getKeyData().getTypeUrl();
                ByteString value = keysetKey2.getKeyData().getValue();
                registry.KeyManagerEntry keyManagerEntry = registry.KeyRegistry.getKeyManager(typeUrl);
                // The key manager for the type URL must list the target class among its primitive
                // keys; otherwise the else branch reports every supported class.
                boolean contains = ((Map) keyManagerEntry.manager.b).keySet().contains(superclass);
                androidx.work.f0_2 manager = keyManagerEntry.manager;
                if (contains) {
                    try {
                        if (!((Map) manager.b).keySet().contains(superclass)) {
                            if (!Void.class.equals(superclass)) {
                                throw new IllegalArgumentException("Given internalKeyMananger " + manager.toString() + " does not support primitive class " + superclass.getName());
                            }
                        }
                    } catch (IllegalArgumentException e2) {
                        throw new GeneralSecurityException("Primitive type not supported", e2);
                    }
                    Object primitive;
                    try {
                        com.google.crypto.tink.shaded.protobuf.a_2 keyProto = manager.q(value);
                        if (Void.class.equals(superclass)) {
                            throw new GeneralSecurityException("Cannot create a primitive for Void");
                        }
                        manager.u(keyProto);
                        // A missing creator raises IllegalArgumentException, which is not
                        // converted here because this try only catches
                        // InvalidProtocolBufferException.
                        wrapping.PrimitiveCreator primitiveCreator = (wrapping.PrimitiveCreator) ((Map) manager.b).get(superclass);
                        if (primitiveCreator == null) {
                            throw new IllegalArgumentException("Requested primitive class " + superclass.getCanonicalName() + " not supported.");
                        }
                        primitive = primitiveCreator.create(keyProto);
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Failures parsing proto of type ".concat(((Class) manager.a).getName()), e);
                    }
                    if (keysetKey2.getStatus() != KeyStatusType.ENABLED) {
                        throw new GeneralSecurityException("only ENABLED key is allowed");
                    }
                    byte[] prefix;
                    // LEGACY and CRUNCHY keys get byte 0 followed by the big-endian 4-byte key id,
                    // TINK keys get byte 1 followed by the id, and RAW keys get an empty prefix. A
                    // TINK key with id 0x01020304 gives 01 01 02 03 04.
                    switch (keysetKey2.getOutputPrefixType()) {
                        case LEGACY:
                        case CRUNCHY:
                            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(keysetKey2.getKeyId()).array();
                            break;
                        case TINK:
                            prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(keysetKey2.getKeyId()).array();
                            break;
                        case RAW:
                            prefix = registry.RawPrefix.EMPTY;
                            break;
                        default:
                            throw new GeneralSecurityException("unknown output prefix type");
                    }
                    registry.PrimitiveEntry entry = new registry.PrimitiveEntry(primitive, prefix, keysetKey2.getStatus(), keysetKey2.getOutputPrefixType());
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(entry);
                    byte[] entryPrefix = entry.prefix;
                    // The map key wraps a copy of the prefix, so later changes to entry.prefix
                    // cannot alter the stored key.
                    registry.EntryKey entryKey = new registry.EntryKey(entryPrefix == null ? null : Arrays.copyOf(entryPrefix, entryPrefix.length));
                    // put first stores a one-entry list. If a list already sat under that prefix,
                    // it is stored again as the old entries plus the new one, so keys sharing a
                    // prefix, such as several RAW keys, build up in keyset order.
                    List previous = (List) ((ConcurrentHashMap) primitiveSet.entries).put(entryKey, Collections.unmodifiableList(arrayList));
                    if (previous != null) {
                        ArrayList merged = new ArrayList();
                        merged.addAll(previous);
                        merged.add(entry);
                        ((ConcurrentHashMap) primitiveSet.entries).put(entryKey, Collections.unmodifiableList(merged));
                    }
                    // The primary entry must be ENABLED and already retrievable by its own prefix
                    // before it is recorded as primary.
                    if (keysetKey2.getKeyId() == keyset.getPrimaryKeyId()) {
                        if (entry.status != KeyStatusType.ENABLED) {
                            throw new IllegalArgumentException("the primary entry has to be ENABLED");
                        }
                        byte[] primaryPrefix = entry.prefix;
                        List held = primitiveSet.getEntries(primaryPrefix == null ? null : Arrays.copyOf(primaryPrefix, primaryPrefix.length));
                        if (held.isEmpty()) {
                            throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                        }
                        primitiveSet.primary = entry;
                    }
                } else {
                    StringBuilder message = new StringBuilder("Primitive type ");
                    message.append(superclass.getName());
                    message.append(" not supported by key manager of type ");
                    message.append(manager.getClass());
                    message.append(", supported primitives: ");
                    Set keys = ((Map) manager.b).keySet();
                    StringBuilder supported = new StringBuilder();
                    boolean first = true;
                    for (Class cls : (Set<Class>) keys) {
                        if (!first) {
                            supported.append(", ");
                        }
                        supported.append(cls.getCanonicalName());
                        first = false;
                    }
                    message.append(supported.toString());
                    throw new GeneralSecurityException(message.toString());
                }
            }
        }
        // The final check repeats the wrapper lookup and requires the group to have been built for
        // KeysetPrimitive.
        registry.WrapperEntry wrapper = (registry.WrapperEntry) registry.KeyRegistry.wrappers.get(registry.KeysetPrimitive.class);
        Class primitiveClass = (Class) primitiveSet.primitiveClass;
        if (wrapper == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(primitiveClass.getName()));
        }
        if (!registry.KeysetPrimitive.class.equals(primitiveClass)) {
            throw new GeneralSecurityException("Wrong input primitive class, expected " + String.valueOf(registry.KeysetPrimitive.class) + ", got " + primitiveClass);
        }
        return new wrapping.KeysetPrimitiveWrapper(primitiveSet);
    }

    @Override
    public final String toString() {
        int currentKind = this.kind;
        // Only a kind-7 bridge prints its keyset through KeysetPrinter; any other kind falls back
        // to the default Object text.
        return currentKind != 7 ? super.toString() : registry.KeysetPrinter.describe((KeysetData) this.delegate).toString();
    }

    @Override
    public final void visitChildren(View view, JSONObject json, ViewVisitor viewVisitor, boolean byZOrder, boolean propagate) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            int index = 0;
            if (byZOrder) {
                // Group children by elevation so they are walked from back to front.
                final HashMap map = new HashMap();
                while (index < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(index);
                    ArrayList sameZ = (ArrayList) map.get(childAt.getZ());
                    if (sameZ == null) {
                        ArrayList created = new ArrayList();
                        map.put(childAt.getZ(), created);
                        sameZ = created;
                    }
                    sameZ.add(childAt);
                    index++;
                }
                // Z values are sorted in ascending order and each bucket keeps child-index order,
                // so children A(z=2), B(z=0), C(z=2) are walked B, A, C.
                ArrayList zValues = new ArrayList(map.keySet());
                Collections.sort(zValues);
                Iterator zIterator = zValues.iterator();
                while (zIterator.hasNext()) {
                    Iterator childIterator = ((ArrayList) map.get((Float) zIterator.next())).iterator();
                    while (childIterator.hasNext()) {
                        ((ViewTreeWalker) viewVisitor).walk((View) childIterator.next(), this, json, propagate);
                    }
                }
            } else {
                // Without byZOrder the children are walked in plain child-index order.
                while (index < viewGroup.getChildCount()) {
                    View child = viewGroup.getChildAt(index);
                    ((ViewTreeWalker) viewVisitor).walk(child, this, json, propagate);
                    index++;
                }
            }
        }
    }
}
