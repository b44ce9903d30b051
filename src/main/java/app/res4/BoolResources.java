/*
 * Holds boolean resource ids as static int fields, rising in declaration order from 2131034118 to
 * 2131034123.
 */
package app.res4;

/**
 * Bool resource ids.
 */
public abstract class BoolResources {

  public static int hide_all_external_links = 2131034118;

  public static int hide_google_relations = 2131034119;

  public static int is_tablet = 2131034120;

  public static int pretend_thank_you_installed = 2131034122;

  public static int show_donate_in_about = 2131034123;
}
