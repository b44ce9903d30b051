/*
 * Holds array resource ids as static int fields, rising in declaration order from 2130903047 to
 * 2130903052.
 */
package app.res4;

/**
 * Array resource ids.
 */
public abstract class ArrayResources {

  public static int iap_product_id_list = 2130903047;

  public static int pro_life_time_id = 2130903050;

  public static int subscription_product_id_list = 2130903051;

  public static int week_days_short = 2130903052;
}
