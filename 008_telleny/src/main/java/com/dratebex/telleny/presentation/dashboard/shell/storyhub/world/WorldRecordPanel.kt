/*
 * Holds the layout constants for a world record form and two helpers for its text. One helper maps
 * each story node type to its "open" label, and a caller can replace any label by passing its own
 * string. The other resolves the title shown for a record. The constants set the flex weights of
 * the form zones, the fact count at which facts are grouped, the keys shown as chips, the history
 * cap and the sizes of the glyph tile. recordTitleFor reads a string resource, so it can only run
 * inside composition.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_unnamed
import com.dratebex.telleny.contracts.world.StoryNodeType
import org.jetbrains.compose.resources.stringResource

/** Flex weights for the form zones. */
private const val WORLD_FORM_WEIGHT_HEADER = 2

/**
 * With one zone of each weight sharing a container, the quiet zone takes 1 of 8 shares and prose
 * takes 3.
 */
private const val WORLD_FORM_WEIGHT_QUIET = 1

private const val WORLD_FORM_WEIGHT_FIELD = 2

private const val WORLD_FORM_WEIGHT_PROSE = 3

/** From this many facts up, the facts are shown grouped. */
private const val WORLD_RECORD_GROUPED_ABOVE = 12

/** The catch-all header of facts that match no known group. */
private const val WORLD_RECORD_EXTRAS_SECTION = "Your own"

/** Field keys read as a list into chips (traits, roles, …). */
internal val WORLD_LIST_KEYS = setOf("traits", "roles", "quirks", "tags")

/** How many history entries of a record are shown. */
private const val WORLD_RECORD_HISTORY_LIMIT = 6

/** The narrowest a column of the tablet form may be; two columns need twice this plus the gap. */
internal val WORLD_FORM_COLUMN_MIN = 300.dp

/** The narrowest a field cell may be; a column holds two cells a row from twice this. */
internal val WORLD_FORM_CELL_MIN = 150.dp

/** Size of the record's leading glyph tile. */
internal val WORLD_RECORD_FACE = 44.dp

/**
 * This is less than half of the 44 dp tile, so the tile draws as a rounded square, not a circle.
 */
internal val WORLD_RECORD_FACE_RADIUS = 12.dp

/** How large the type art inside the glyph tile draws. */
internal val WORLD_RECORD_ART = 28.dp

/** Picks the per-type label for opening a story node. */
fun openLabelFor(
    type: StoryNodeType,
    character: String = "Open the character",
    location: String = "Open the place",
    organization: String = "Open the organization",
    artifact: String = "Open the artifact",
    event: String = "Open the event",
    arc: String = "Open the arc",
    culture: String = "Open the culture",
    worldRule: String = "Open the world rule",
    continuity: String = "Open the world line",
): String = when (type) {
    // The when has no else branch, so adding a StoryNodeType stops compilation here until that
    // type is given a label.
    StoryNodeType.CHARACTER -> character

    StoryNodeType.LOCATION -> location

    StoryNodeType.ORGANIZATION -> organization

    StoryNodeType.ARTIFACT -> artifact

    StoryNodeType.EVENT -> event

    StoryNodeType.ARC -> arc

    StoryNodeType.CULTURE -> culture

    StoryNodeType.WORLD_RULE -> worldRule

    StoryNodeType.CONTINUITY -> continuity
}

/** The displayed record name, falling back to the localized unnamed label when blank. */
@Composable
internal fun recordTitleFor(type: StoryNodeType?, name: String?): String = name?.takeIf { it.isNotBlank() }
    ?: stringResource(Res.string.world_record_unnamed)
