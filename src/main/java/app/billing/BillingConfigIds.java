/*
 * Holds integer resource ids for the billing product-id string arrays and the lifetime product
 * entry.
 */
package app.billing;

public abstract class BillingConfigIds {
    public static int iap_product_id_list = 2130903047;
    public static int pro_life_time_id = 2130903050;
    public static int subscription_product_id_list = 2130903051;
}
