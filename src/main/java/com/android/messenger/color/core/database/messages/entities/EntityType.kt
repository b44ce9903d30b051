package com.android.messenger.color.core.database.messages.entities

/**
 * Origin of a catalogue row, stored by name in the entity_type column: FIX rows come from the
 * server catalogue, LOCAL rows from the bundled assets and CUSTOM rows are made by the user.
 */
enum class EntityType {
    FIX,
    LOCAL,
    CUSTOM,
}
