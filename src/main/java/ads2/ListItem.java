/*
 * Declares two boolean checks that compare one list entry against another.
 */
package ads2;

public interface ListItem {
    boolean isSameWith(ListItem other);

    boolean isContentSameWith(ListItem other);
}
