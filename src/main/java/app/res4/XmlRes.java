/*
 * Maps names of XML resources, such as provider_paths and shortcuts, to distinct int IDs.
 */
package app.res4;

public abstract class XmlRes {
    public static int _generated_res_locale_config = 2132213760;
    public static int app_default_map = 2132213762;
    public static int locales_config = 2132213767;
    public static int provider_paths = 2132213769;
    public static int searchable = 2132213770;
    public static int shortcuts = 2132213771;
}
