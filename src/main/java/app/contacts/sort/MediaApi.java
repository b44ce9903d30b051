/*
 * Thin static wrappers, each forwarding to one Android 12 (API 31) platform method. They cover
 * building media capability sets, filling track change metrics, reading a display's rounded corner
 * and requesting package checksums. Callers must check the SDK level before calling any of them.
 */
package app.contacts.sort;

import android.content.pm.PackageManager;
import android.media.ApplicationMediaCapabilities;
import android.media.MediaFormat;
import android.media.metrics.TrackChangeEvent;
import android.view.Display;
import android.view.RoundedCorner;

import com.google.android.gms.internal.ads.zzaye;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class MediaApi {
    public static void setTrackLanguageRegion(TrackChangeEvent.Builder builder, String region) {
        builder.setLanguageRegion(region);
    }

    /**
     * Start of a chain: the add methods below return the same builder, so their calls can be
     * nested before the caller builds it.
     */
    public static ApplicationMediaCapabilities.Builder newMediaCapabilities() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static ApplicationMediaCapabilities.Builder addHevcMimeType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedVideoMimeType(MediaFormat.MIMETYPE_VIDEO_HEVC);
    }

    public static ApplicationMediaCapabilities.Builder addDolbyVisionType(ApplicationMediaCapabilities.Builder builder) {
        // HDR types are passed as the platform's feature strings, and each add call puts one more
        // type into the capability set.
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10Type(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static ApplicationMediaCapabilities.Builder addHdr10PlusType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static ApplicationMediaCapabilities.Builder addHlgType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    /**
     * position is one of the RoundedCorner.POSITION_ constants. The result is null when the
     * display has no rounded corner at that position.
     */
    public static RoundedCorner getRoundedCornerAt(int position, Display display) {
        return display.getRoundedCorner(position);
    }

    /**
     * Checksums are not requested for split APKs. Results arrive later through callback, which
     * must be a PackageManager.OnChecksumsReadyListener. Throws NameNotFoundException for an
     * unknown package.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList certificateHashes, zzaye callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, certificateHashes, callback);
    }

    public static void setTrackSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void setTrackLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
}
