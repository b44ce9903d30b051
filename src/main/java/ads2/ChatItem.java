package ads2;

/**
 * A row of a list that mixes native ads with content: an AdsItem or a ChatMessageItem.
 */
public abstract class ChatItem {
}
