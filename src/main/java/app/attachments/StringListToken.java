/*
 * Empty subclass that fixes RecyclerBase's type parameter to a list of strings.
 */
package app.attachments;

import java.util.List;

import app.types.RecyclerBase;

public final class StringListToken extends RecyclerBase<List<? extends String>> {
}
