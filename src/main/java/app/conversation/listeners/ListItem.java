/*
 * Base list row with an int id; subclasses must supply hashCode.
 */
package app.conversation.listeners;

public abstract class ListItem {

    public final int itemId;

    public ListItem(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public abstract int hashCode();

}
