/*
 * Turns tool-call status keys and chips into plain strings for phone-side display, resolving
 * localized text through Compose resources. phoneStatusText matches a key exactly and
 * case-sensitively, so "in_progress" gets its localized label, while an unlisted key such as
 * "on_hold" comes back as "on hold" and "Pending" is returned unchanged. phoneToolChipList
 * flattens each chip into a PhoneToolChip that holds only strings or null. Both functions are
 * suspend because getString is, so callers must run inside a coroutine. Neither function keeps any
 * state between calls.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_applied
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_approved
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_archived
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_canon
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_ended
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_expired
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_final
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_in_progress
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_none
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_pending
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_planned
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_proposed
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_ready
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_rejected
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_reverted
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_succeeded
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip
import org.jetbrains.compose.resources.getString

// Known status keys map to localized text; any other key is shown with underscores as spaces.
internal suspend fun phoneStatusText(normalized: String): String =
    when (normalized) {
        "pending" -> getString(Res.string.chat_tool_status_pending)
        "approved" -> getString(Res.string.chat_tool_status_approved)
        "rejected" -> getString(Res.string.chat_tool_status_rejected)
        "applied" -> getString(Res.string.chat_tool_status_applied)
        "reverted" -> getString(Res.string.chat_tool_status_reverted)
        "proposed" -> getString(Res.string.chat_tool_status_proposed)
        "draft" -> getString(Res.string.chat_tool_status_draft)
        "final" -> getString(Res.string.chat_tool_status_final)
        "archived" -> getString(Res.string.chat_tool_status_archived)
        "succeeded" -> getString(Res.string.chat_tool_status_succeeded)
        "planned" -> getString(Res.string.chat_tool_status_planned)
        "in_progress" -> getString(Res.string.chat_tool_status_in_progress)
        "ended" -> getString(Res.string.chat_tool_status_ended)
        "expired" -> getString(Res.string.chat_tool_status_expired)
        "ready" -> getString(Res.string.chat_tool_status_ready)
        "none" -> getString(Res.string.chat_tool_status_none)
        "canon" -> getString(Res.string.chat_tool_status_canon)
        else -> normalized.replace('_', ' ')
    }

/**
 * The result keeps the input's size and order, with one PhoneToolChip per chip, and an empty list
 * yields an empty list. Chips are converted one after another, so phoneChipText runs for each chip
 * in turn before the next starts. propertyClass always contributes its name. A null referencedKind
 * stays null rather than becoming a string, so whatever reads PhoneToolChip must accept a missing
 * kind.
 */
internal suspend fun phoneToolChipList(chips: List<ToolChip>): List<PhoneToolChip> =
    chips.map { chip ->
        PhoneToolChip(
            text = phoneChipText(chip),
            style = chip.propertyClass.name,
            referencedKindKey = chip.referencedKind?.name,
        )
    }
