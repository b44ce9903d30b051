package app.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Computes and verifies tags of a fixed size.
 */
public final class TagVerifier implements primitives.KeysetPrimitive {
    /**
     * Wraps a TagComputer so that every tag has the size fixed at construction.
     */
    public final tags.TagComputer mac;
    public final int tagSize;

    public TagVerifier(tags.TagComputer mac, int tagSize) throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.mac = mac;
        this.tagSize = tagSize;
        // Sizes under 10 bytes are rejected. With HmacAlgorithm, a size above the digest length
        // fails in the trial call below.
        if (this.tagSize < 10) {
            throw new InvalidAlgorithmParameterException(
                    "tag size too small, need at least 10 bytes");
        }
        // Perform a trivial operation to check if the primitive has been
        // initialized correctly.
        mac.computeTag(this.tagSize, new byte[0]);
    }

    /**
     * Verify the purported {@code tag} of the given {@code data}.
     *
     * @throws GeneralSecurityException if {@code tag} is not the tag of {@code data}.
     */
    @Override
    public final void verifyTag(byte[] tag, byte[] data)
            throws GeneralSecurityException {
        // Tags of the wrong length or null are rejected before comparing, so a truncated tag never
        // verifies.
        byte[] computed = this.computeTag(data);
        if (computed == null || tag == null || computed.length != tag.length) {
            throw new GeneralSecurityException("invalid MAC");
        }
        // Compare tag in constant time.
        byte result = 0;
        // There is no early exit. Every byte is compared, so timing does not reveal where the
        // first mismatch is.
        for (int i = 0; i < computed.length; i++) {
            result |= (byte)(computed[i] ^ tag[i]);
        }
        if (result != 0) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    /**
     * Compute the tag for the given {@code data}.
     *
     * @return the tag
     */
    @Override
    public final byte[] computeTag(byte[] data)
            throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return this.mac.computeTag(this.tagSize, data);
    }
}
