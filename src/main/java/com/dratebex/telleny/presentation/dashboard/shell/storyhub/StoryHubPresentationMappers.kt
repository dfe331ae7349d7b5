/*
 * Converts dashboard story hub response DTOs into the UI state models the hub screen renders,
 * copying each field one to one with no filtering, sorting or defaulting. Grouped responses, flat
 * entity lists and single-entity detail each have their own public extension. The grouped and flat
 * paths share one private preview converter, so both produce the same item previews. Nothing is
 * kept between calls, and each function builds a fresh list or object from its receiver.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.contracts.dashboard.DashboardEntityPreviewDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardEntityPreviewChipUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardEntityPreviewStatUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardEntityPreviewUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryEntityDetailPropertyUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryEntityDetailUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubGroupUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.EntityRefUi

/**
 * Group order and item order stay as received. A group's count is copied as sent rather than
 * recomputed, so it can differ from items.size. A null preview stays null.
 */
fun DashboardStoryHubResponseDTO.toUiGroups(): List<DashboardStoryHubGroupUi> =
    groups.map { group ->
        DashboardStoryHubGroupUi(
            entityType = group.entityType,
            label = group.label,
            count = group.count,
            items = group.items.map { item ->
                DashboardStoryHubItemUi(
                    id = item.id,
                    entityType = item.entityType,
                    title = item.title,
                    summary = item.summary,
                    createdAt = item.createdAt,
                    updatedAt = item.updatedAt,
                    preview = item.preview?.toUi(),
                )
            },
        )
    }

/**
 * Builds items exactly like the inner mapping in toUiGroups, so a change to item fields must be
 * made in both places to keep grouped and flat lists consistent.
 */
fun DashboardStoryEntityListResponseDTO.toUiItems(): List<DashboardStoryHubItemUi> =
    items.map { item ->
        DashboardStoryHubItemUi(
            id = item.id,
            entityType = item.entityType,
            title = item.title,
            summary = item.summary,
            createdAt = item.createdAt,
            updatedAt = item.updatedAt,
            preview = item.preview?.toUi(),
        )
    }

/**
 * Chips and stats keep their original order, empty lists give empty UI lists, and searchText
 * passes through unchanged.
 */
private fun DashboardEntityPreviewDTO.toUi(): DashboardEntityPreviewUi = DashboardEntityPreviewUi(
    kind = kind,
    primary = primary,
    secondary = secondary,
    chips = chips.map { chip ->
        DashboardEntityPreviewChipUi(
            label = chip.label,
            tone = chip.tone,
            kind = chip.kind,
        )
    },
    stats = stats.map { stat ->
        DashboardEntityPreviewStatUi(
            key = stat.key,
            value = stat.value,
        )
    },
    searchText = searchText,
)

/**
 * Properties keep their order and section tags. A valueRef that is present becomes an EntityRefUi
 * with its type, id and name, and a null one stays null.
 */
fun DashboardStoryEntityDetailResponseDTO.toUiDetail(): DashboardStoryEntityDetailUi =
    DashboardStoryEntityDetailUi(
        storyId = storyId,
        storyTitle = storyTitle,
        entityType = entityType,
        entityId = entityId,
        displayTitle = displayTitle,
        summary = summary,
        createdAt = createdAt,
        updatedAt = updatedAt,
        properties = properties.map { property ->
            DashboardStoryEntityDetailPropertyUi(
                section = property.section,
                key = property.key,
                label = property.label,
                value = property.value,
                valueRef = property.valueRef?.let { ref ->
                    EntityRefUi(
                        type = ref.type,
                        id = ref.id,
                        name = ref.name,
                    )
                },
            )
        },
    )
