/*
 * Shared holder of two raw session lists that the notifiers and the manager iterate.
 */
package viewability;

import java.util.ArrayList;

public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();
    public final ArrayList adSessions = new ArrayList<>();
    public final ArrayList viewSessions = new ArrayList<>();
}
