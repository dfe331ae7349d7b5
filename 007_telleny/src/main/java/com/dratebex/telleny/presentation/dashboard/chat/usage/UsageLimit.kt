/*
 * Pairs an optional chat id with an optional reset time, and either may be null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.usage

import kotlin.time.Instant

data class UsageLimit(val chatId: String?, val resetsAt: Instant?)
