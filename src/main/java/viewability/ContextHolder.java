/*
 * Shared static instance holding a mutable application context field.
 */
package viewability;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();
    public Context appContext;
}
