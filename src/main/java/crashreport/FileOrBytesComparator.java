package crashreport;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

/**
 * A Comparator whose kind selects its behaviour. Kinds 0 and 1 delegate File comparisons to d and
 * c on CrashlyticsReportPersistence. Any other kind orders byte arrays, first by length and then
 * by the first differing byte.
 */
public final class FileOrBytesComparator implements Comparator {
    public final int kind;

    public FileOrBytesComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
            case 1:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            default:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first. Lengths 2 and 3 give -1.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b2 = bArr[i];
                    byte b3 = bArr2[i];
                    if (b2 != b3) {
                        // Bytes compare as signed values, so (byte) 0xFF, which is -1, sorts
                        // before 0x01. Equal arrays return 0.
                        return b2 - b3;
                    }
                }
                return 0;
        }
    }
}
