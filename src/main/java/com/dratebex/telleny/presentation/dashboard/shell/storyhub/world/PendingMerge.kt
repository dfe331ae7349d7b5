package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** A merge of [mergedId] into [keepId] awaiting confirmation. */
data class PendingMerge(val mergedId: String, val keepId: String)
