/*
 * One shared LocalFactory of type 0, giving each thread its own seeded SecureRandom.
 */
package app.crypto;

public abstract class RandomHolder {
    public static final LocalFactory randomLocal = new LocalFactory(0);
}
