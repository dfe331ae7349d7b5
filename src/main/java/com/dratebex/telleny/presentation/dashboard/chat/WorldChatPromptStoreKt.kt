@file:JvmName("WorldChatPromptStoreKt")

package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.WorldContextRef

/** Stable dedupe identity for a [WorldContextRef] across stories/types. */
fun worldRefKey(ref: WorldContextRef): String = "${ref.storyId}|${ref.entityType}|${ref.entityId}"
