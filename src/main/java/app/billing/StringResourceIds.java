/*
 * Integer resource ids for billing strings: period units, lifetime pricing and key entries, and
 * purchase status messages.
 */
package app.billing;

public abstract class StringResourceIds {
    public static int month_unit = 2132017957;
    public static int pro_life_discount_percent_config_id = 2132018194;
    public static int pro_life_time_config_price = 2132018196;
    /**
     * InitBillingTask reads this string and stores it as both lifetimeKey and publicKey.
     */
    public static int pro_life_time_key = 2132018197;
    public static int pro_life_time_values = 2132018199;
    public static int purchase_is_error_please_try_later = 2132018206;
    public static int purchase_is_pending_we_will_process_soon = 2132018207;
    public static int purchase_on_user_cancel = 2132018208;
    public static int restore_purchase_success = 2132018269;
    public static int week_unit = 2132018672;
    public static int year_unit = 2132018687;
}
