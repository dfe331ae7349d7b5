/*
 * Enumerates eleven fixed shape values; declaration order sets each constant's ordinal.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

enum class PhoneToolShape {
    PENDING,
    READ,
    ENTITY,
    RELATION,
    GROUP,
    RELATION_GROUP,
    TOMBSTONE,
    DRAFT,
    FAILED,
    HELD,
    RECEIPT,
}
