package ads2

/**
 * A content row of a list with ads, wrapping its [message] model.
 */
data class ChatMessageItem(val message: ListItem) : ChatItem()
