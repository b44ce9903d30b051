/*
 * Stores one resource identifier in a static field that is not final.
 */
package app.resources;

public abstract class ResourceIds {
    public static int abc_vector_test = 2131230894;
}
