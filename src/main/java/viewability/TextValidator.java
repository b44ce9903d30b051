/*
 * Holds a raw list of entries for each instance.
 */
package viewability;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class TextValidator {
    public final ArrayList entries = new ArrayList<>();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
