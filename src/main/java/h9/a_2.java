/*
 * Wraps a map from parameter names to lists of string values, kept in insertion order by the
 * default constructor. a() turns the first CHARSET value into a Charset, b() reports whether
 * ENCODING or the null key lists QUOTED-PRINTABLE in any letter case, and iteration walks the
 * map's entries.
 */
package h9;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 implements Iterable {
    public final Map b;

    public a_2() {
        this.b = new LinkedHashMap();
    }

    /**
     * Stores the given map itself, so later changes to it show through this object.
     */
    public a_2(Map b) {
        this.b = b;
    }

    public Charset a() {
        List values = (List) this.b.get("CHARSET".toUpperCase());
        String charset = values != null && !values.isEmpty() ? (String) values.get(0) : null;
        // Returns null when CHARSET is absent or its list is empty; Charset.forName throws for an
        // illegal or unsupported name.
        return charset != null ? Charset.forName(charset) : null;
    }

    public boolean b() {
        List<String> values;
        // The null key is looked up too; a LinkedHashMap allows a null key.
        for (String key : new String[]{"ENCODING", null}) {
            values = (List) this.b.get(key);
            if (values != null) {
                Iterator<String> iterator = values.iterator();
                while (iterator.hasNext()) {
                    if ("QUOTED-PRINTABLE".equalsIgnoreCase(iterator.next())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || a_2.class != obj.getClass()) {
            return false;
        }
        return this.b.equals(((a_2) obj).b);
    }

    public int hashCode() {
        return this.b.hashCode();
    }

    public Iterator iterator() {
        return this.b.entrySet().iterator();
    }

    public String toString() {
        return this.b.toString();
    }
}
