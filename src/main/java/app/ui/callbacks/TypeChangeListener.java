package app.ui.callbacks;

public interface TypeChangeListener {
    /**
     * Told by the lock sheet, after a successful unlock, which protection type (0 pattern, 1 PIN,
     * 2 fingerprint / biometric) to switch to next; the sheet's type_change_password argument.
     */
    void onTypeChanged(int type);
}
