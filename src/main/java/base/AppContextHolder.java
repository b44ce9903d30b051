package base;

/**
 * Common type of the storage-access options in app.storage (SD card, OTG, create-document and
 * open-document-tree requests), so one value can say which kind of access is asked for. Each
 * option defines its own equality.
 */
public abstract class AppContextHolder {
}
