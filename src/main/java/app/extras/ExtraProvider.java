package app.extras;

/**
 * The type that lifecycle2.DefaultInstance implements (written from it): a marker with no members,
 * as DefaultInstance declares none and its one user, CloseableRegistry, only locks on it.
 */
public interface ExtraProvider {
}
