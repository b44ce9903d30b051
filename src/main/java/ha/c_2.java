package ha;

import xa.f_2;

/**
 * Declares nothing beyond what f_2 already provides.
 */
public interface c_2 extends f_2 {
}
