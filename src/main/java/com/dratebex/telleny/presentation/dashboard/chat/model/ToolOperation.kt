/*
 * Enum of tool operations: create, update, upsert, delete, get, list, unknown.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

enum class ToolOperation {
    CREATE,
    UPDATE,
    UPSERT,
    DELETE,
    GET,
    LIST,
    UNKNOWN
}
