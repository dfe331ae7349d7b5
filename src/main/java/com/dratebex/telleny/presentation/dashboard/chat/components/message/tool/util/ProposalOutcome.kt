package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

/** The state of a proposal: awaiting a decision, approved or rejected. */
internal enum class ProposalOutcome { PENDING, APPROVED, REJECTED }
