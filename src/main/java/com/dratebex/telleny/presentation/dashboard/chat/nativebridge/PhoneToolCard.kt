package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/**
 * A status card for what an agent tool did. Every payload field but [shape]
 * is optional and defaults to empty.
 */
data class PhoneToolCard(
    val shape: PhoneToolShape,
    val entity: PhoneToolEntity? = null,
    val relation: PhoneToolRelation? = null,
    val rows: List<PhoneToolEntity> = emptyList(),
    val relations: List<PhoneToolRelation> = emptyList(),
    val overflow: Int = 0,
    val overflowText: String? = null,
    val draft: PhoneToolDraft? = null,
    val detail: String? = null,
    val readNames: List<String> = emptyList(),
    val readGloss: PhoneToolGloss? = null,
)
