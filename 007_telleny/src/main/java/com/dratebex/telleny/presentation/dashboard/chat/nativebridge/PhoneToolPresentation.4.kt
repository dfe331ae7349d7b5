package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip

// Converts tool chips into phone tool chips, resolving each chip's text one after another.
internal suspend fun phoneToolChips(chips: List<ToolChip>): List<PhoneToolChip> =
    chips.map { chip ->
        PhoneToolChip(
            phoneToolChipText(chip),
            chip.propertyClass.name,
            chip.referencedKind?.name,
        )
    }
