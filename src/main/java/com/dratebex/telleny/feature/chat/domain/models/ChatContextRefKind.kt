/*
 * Kinds of reference a ChatContextRef can hold; WORLD_ENTITY is its default.
 */
package com.dratebex.telleny.feature.chat.domain.models

enum class ChatContextRefKind {
    WORLD_ENTITY,
}
