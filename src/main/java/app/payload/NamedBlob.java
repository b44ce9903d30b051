/*
 * Holder for a name, bytes and value; the strings start empty and bytes starts null.
 */
package app.payload;

public final class NamedBlob {

    public String name = "";
    public byte[] bytes;
    public String value = "";
}
