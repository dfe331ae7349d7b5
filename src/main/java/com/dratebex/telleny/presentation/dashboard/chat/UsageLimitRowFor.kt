/*
 * Returns the usage limit only when it belongs to chatId; a limit for chat "a" gives null for "b".
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.presentation.dashboard.chat.usage.UsageLimit

internal fun usageLimitRowFor(
    usageLimit: UsageLimit?,
    chatId: String,
): UsageLimit? = usageLimit?.takeIf { it.chatId == chatId }
