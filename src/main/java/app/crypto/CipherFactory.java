package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Creates an engine instance for an algorithm name and a provider.
 */
public interface CipherFactory {
    /**
     * The result is untyped, so the caller must cast it to the engine class it asked for.
     */
    Object create(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
