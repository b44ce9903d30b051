/*
 * Shared singleton ExtraProvider that declares no members; callers use INSTANCE.
 */
package app.lifecycle2;

import app.extras.ExtraProvider;

public final class DefaultInstance implements ExtraProvider {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
