package ha;

import xa.g_2;

/**
 * Declares nothing beyond what g_2 already provides.
 */
public interface d_2 extends g_2 {
}
