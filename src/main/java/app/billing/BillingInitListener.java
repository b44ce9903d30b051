package app.billing;

/** Told when the billing client has connected to Google Play and is ready for queries. */
public interface BillingInitListener {
    void onInitialized();
}
