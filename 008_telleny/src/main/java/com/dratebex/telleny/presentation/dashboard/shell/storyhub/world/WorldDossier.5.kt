/*
 * Renders a one-line summary strip for the selected item of a story world graph. A node gets a
 * portrait, its name and a thread count taken from its degree, while an edge gets a single
 * sentence built by edgeSentence. Text comes from generated Compose resources, and sizes, styles
 * and colours come from Theme tokens.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_thread_count_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_thread_count_one
import com.dratebex.telleny.clientstory.generated.resources.world_record_unnamed
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The dossier strip: a row with a portrait, name and thread count for [node],
 * or else a sentence for [edge].
 */
@Composable
internal fun DossierStrip(
    node: StoryGraphNodeDTO?,
    edge: StoryEdgeDTO?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.base),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Node is checked first, so when both node and edge are non-null only the node is shown.
        // When both are null the row still takes full width and padding but stays empty.
        when {
            node != null -> {
                // The portrait kind comes from passing the name of the ref's type enum to
                // entityKindFor, and its size is the xxxl spacing token.
                DossierPortrait(node, entityKindFor(node.ref.type.name), Theme.spacing.xxxl)
                // weight(1f) gives the text column whatever width the portrait leaves, so a long
                // name ellipsizes instead of pushing the row wider.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = Theme.spacing.sm),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null name falls back to the unnamed resource string.
                    Text(
                        text = node.ref.name ?: stringResource(Res.string.world_record_unnamed),
                        style = Theme.text.bodyM,
                        color = Theme.colors.offBlack,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = if (node.degree == 1) {
                            stringResource(Res.string.world_record_thread_count_one)
                        } else {
                            stringResource(
                                Res.string.world_record_thread_count_many_format,
                                node.degree,
                            )
                        },
                        style = Theme.text.monoStamp,
                        color = Theme.colors.dim,
                    )
                }
            }
            edge != null -> {
                // weight(1f) with one line and ellipsis keeps a long edge sentence inside the row.
                Text(
                    text = edgeSentence(edge),
                    style = Theme.text.bodyM,
                    color = Theme.colors.offBlack,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
            }
            // Neither selected: nothing to show.
        }
    }
}

/** An edge read as a sentence: "source — label — target", the category standing in for a missing label. */
@Composable
internal fun edgeSentence(edge: StoryEdgeDTO): String {
    val unnamed = stringResource(Res.string.world_record_unnamed)
    val verb = edge.label?.takeIf { it.isNotBlank() } ?: worldEdgeCategoryLabel(edge.category).lowercase()
    return "${edge.source.name ?: unnamed} — $verb — ${edge.target.name ?: unnamed}"
}
