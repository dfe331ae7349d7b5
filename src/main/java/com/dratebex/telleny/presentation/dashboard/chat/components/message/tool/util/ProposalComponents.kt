/*
 * Turns a backend tool payload into proposed story entities and connections, works out whether the
 * proposal was approved, rejected or is still pending, and draws them as a card. extractProposals
 * and extractProposalOutcome produce the list and outcome that ProposalCard takes. ProposalCard
 * draws one ProposedRow per item. Each row chooses its title through a chain of fallbacks. A row
 * offers an open action only when proposedLink can build a StoryEntityLink from the story id and
 * the item's id and type.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_bond
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_causation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_containment
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_depiction
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_dramatization
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_fork
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_knowledge
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_membership
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_ownership
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_participation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_placement
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_edge_category_reference
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_proposal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_proposal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_proposal_approved
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_proposal_connection
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_proposal_none
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_proposal_pending_note
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_proposal_rejected
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_proposal_review_world
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_roster_named_format
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolRelationContent
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyProposalIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Captures the kind, id, name and summary of a node line. The name is matched lazily, so it ends
 * at the first " summary=". For example, "NODE CHARACTER id=c1 name=Ana Ruiz summary=A pilot"
 * yields CHARACTER, c1, "Ana Ruiz" and "A pilot".
 */
private val PROPOSAL_NODE_LINE =
    Regex("^NODE\\s+(\\w+)\\s+id=(\\S+)\\s+name=(.*?)\\s+summary=(.*)$")
/**
 * Captures the id, a word category, two endpoints and an optional label. Either arrow form
 * matches, and direction is not recorded. For example, "EDGE id=e1 BOND c1 <-> c2 label=siblings"
 * yields e1, BOND, c1, c2 and "siblings". When there is no label, group 5 is an empty string.
 */
private val PROPOSAL_EDGE_LINE =
    Regex("^EDGE\\s+id=(\\S+)\\s+(\\w+)\\s+(\\S+)\\s+(?:<->|->)\\s+(\\S+)(?:\\s+label=(.*))?$")
/**
 * Takes the text after "name=" up to " aliases=", a space followed by an em dash, or the end of
 * the input. For example, "name=Ana aliases=A" yields "Ana".
 */
private val PROPOSED_NAME = Regex("\\bname=(.+?)(?=\\s+aliases=|\\s+—|$)")

/**
 * Structured NODE/EDGE lines take priority. Only when no line parses does it fall back to the
 * payload's entityId, entityType, a name= match and, for edge types, the relation built from the
 * payload, yielding at most one item. A null payload gives an empty list.
 */
internal fun ParsedBackendToolPayload?.extractProposals(): List<ProposedItem> {
    if (this == null) return emptyList()
    val payload = this
    // The message is preferred over the summary. When both are null, the text is empty, so parsing
    // finds nothing and only the entity fields can produce an item.
    val raw = payload.message ?: payload.summary ?: ""
    // Each line is trimmed before matching because both regexes are anchored with ^ and $. Lines
    // that match neither pattern are dropped.
    val parsed = raw.lineSequence().mapNotNull { it.trim().toProposedItem() }.toList()
    if (parsed.isNotEmpty()) return parsed
    val id = payload.entityId?.takeIf { it.isNotBlank() }
    val type = payload.entityType?.takeIf { it.isNotBlank() }
    val name = PROPOSED_NAME.find(raw)?.groupValues?.getOrNull(1)?.trim()?.takeIf { it.isNotBlank() }
    // An entity type of EDGE or PROPOSAL, in any case, is treated as a connection. A null type
    // compares unequal, so the item is treated as a node.
    val isEdge = type.equals("EDGE", ignoreCase = true) ||
        type.equals("PROPOSAL", ignoreCase = true)
    val relation = if (isEdge) buildToolRelationContent(payload) else null
    // A relation counts only if at least one end has a non-null name. A blank name still counts
    // here, because only null is checked.
    val hasRelation = relation?.subject?.name != null || relation?.objectEnd?.name != null
    // When there is no id, no name and no named relation end, the result is empty rather than a
    // row with nothing to show.
    if (id == null && name == null && !hasRelation) return emptyList()
    // Edge items have their entityType cleared, which makes ProposedRow show the connection label
    // as the kind tag.
    return listOf(
        ProposedItem(
            entityType = if (isEdge) null else type,
            id = id,
            name = name,
            summary = null,
            isEdge = isEdge,
            relation = relation,
        )
    )
}

/** Maps the tool's name to the proposal card's review outcome. */
internal fun ParsedBackendToolPayload?.extractProposalOutcome(
    toolName: String,
): ProposalOutcome {
    // Matching is a case-insensitive prefix test. "approve_node" and "ApproveEdge" give APPROVED,
    // "reject..." gives REJECTED, and any other name gives PENDING.
    val lowered = toolName.lowercase()
    return when {
        lowered.startsWith("approve") -> ProposalOutcome.APPROVED
        lowered.startsWith("reject") -> ProposalOutcome.REJECTED
        else -> ProposalOutcome.PENDING
    }
}

/** Parses a single `NODE ...` or `EDGE ...` line into a proposed item. */
private fun String.toProposedItem(): ProposedItem? {
    // The node pattern is tried first and returns straight away on a match. A line is therefore
    // never parsed as both a node and an edge.
    PROPOSAL_NODE_LINE.find(this)?.let {
        return ProposedItem(
            entityType = it.groupValues[1],
            id = it.groupValues[2],
            name = it.groupValues[3].trim().takeIf(String::isNotBlank),
            summary = it.groupValues[4].trim().takeIf(String::isNotBlank),
            isEdge = false,
        )
    }
    // For edges, the optional label becomes the row name. The category token is kept so that
    // edgeCategoryLabel can title the row when no label is present.
    PROPOSAL_EDGE_LINE.find(this)?.let {
        return ProposedItem(
            entityType = null,
            id = it.groupValues[1],
            name = it.groupValues[5].trim().takeIf(String::isNotBlank),
            summary = null,
            isEdge = true,
            edgeCategory = it.groupValues[2].trim().takeIf(String::isNotBlank),
        )
    }
    // Returns null when neither pattern matches, which mapNotNull in extractProposals then drops.
    return null
}

/**
 * The proposals card: an icon and eyebrow header with an optional count and
 * status chip, the proposed-entity rows, an outcome note, and a review prompt
 * while the proposal is still pending.
 */
@Composable
internal fun ProposalCard(
    items: List<ProposedItem>,
    outcome: ProposalOutcome,
    modifier: Modifier = Modifier,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
) {
    // The accent colour is read once and reused for the border, the icon tile and the eyebrow.
    // Each of these uses its own alpha.
    val accent = Theme.colors.accent
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Theme.colors.paper, RoundedCornerShape(16.dp))
            .border(1.5.dp, accent.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
            .animateContentSize(),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(accent.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    tellenyProposalIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = accent,
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                ToolEyebrow(stringResource(Res.string.chat_tool_label_proposal), accent)
                // The count line appears only when there is more than one item. For three items,
                // the format gets "3" and the plural proposal word.
                if (items.size > 1) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = stringResource(
                            Res.string.chat_tool_roster_named_format,
                            items.size.toString(),
                            stringResource(Res.string.chat_tool_plural_proposal),
                        ),
                        style = Theme.text.bodyM.copy(
                            color = Theme.colors.offBlack,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
            // Only a decided outcome shows a chip, CANON for approved and REJECTED for rejected. A
            // pending proposal shows no chip.
            when (outcome) {
                ProposalOutcome.APPROVED -> ToolStatusChip("CANON")
                ProposalOutcome.REJECTED -> ToolStatusChip("REJECTED")
                ProposalOutcome.PENDING -> Unit
            }
        }

        // An empty list shows only the "none" text. The outcome note and the review prompt are
        // skipped in this case.
        if (items.isEmpty()) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(Res.string.chat_tool_proposal_none),
                style = Theme.text.displayNs.copy(color = Theme.colors.muted),
            )
        } else {
            Spacer(Modifier.height(8.dp))
            // A hairline divider goes before every row except the first, so the dividers sit only
            // between rows.
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 2.dp)
                            .height(0.5.dp)
                            .background(Theme.colors.border.copy(alpha = 0.5f)),
                    )
                }
                ProposedRow(
                    item = item,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                )
            }

            Spacer(Modifier.height(10.dp))
            Text(
                text = when (outcome) {
                    ProposalOutcome.APPROVED -> stringResource(Res.string.chat_tool_proposal_approved)
                    ProposalOutcome.REJECTED -> stringResource(Res.string.chat_tool_proposal_rejected)
                    ProposalOutcome.PENDING -> stringResource(Res.string.chat_tool_proposal_pending_note)
                },
                style = Theme.text.displayNs.copy(color = Theme.colors.muted),
            )

            // The review prompt appears only while the proposal is pending and has at least one
            // item. It is plain text, not a clickable control.
            if (outcome == ProposalOutcome.PENDING) {
                Spacer(Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The weighted spacer pushes the prompt to the end of the row.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = stringResource(Res.string.chat_tool_proposal_review_world),
                        style = Theme.text.bodyS.copy(
                            color = Theme.colors.accentDark,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws one item as a hue bar, a title with a kind tag, an optional detail line, and an open icon
 * when the item can be linked.
 */
@Composable
private fun ProposedRow(
    item: ProposedItem,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
) {
    // Kind and hue both come from the item's entityType. Edge items have a null type, so they get
    // whatever those helpers return for null.
    val kind = entityKindForToolType(item.entityType)
    val hue = toolTypeHue(kind)
    val link = proposedLink(storyId, item)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(34.dp)
                .background(hue, RoundedCornerShape(1.dp))
        )
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title falls back in order: explicit name, then the relation's subject and
                // object, then the edge category label, then the nameless label for the kind.
                // proposedRelationTitle returns null when neither relation end is named, which
                // passes control on to the category.
                val rowName = item.name
                    ?: item.relation?.let { relation -> proposedRelationTitle(relation) }
                    ?: item.edgeCategory?.let { category -> edgeCategoryLabel(category) }
                    ?: toolNamelessRowLabel(kind)
                // The title uses weight with fill = false, so it shrinks with an ellipsis and the
                // kind tag stays visible. A short title does not stretch.
                Text(
                    text = rowName,
                    style = Theme.text.bodyM.copy(
                        color = Theme.colors.offBlack,
                        fontWeight = FontWeight.Medium,
                    ),
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(8.dp))
                // Nodes show their kind label in lower case. Items without an entityType, which
                // includes every edge, show the connection label instead.
                val kindLabel = item.entityType
                    ?.let { toolKindLabel(toolKindForEntityToken(it)).lowercase() }
                    ?: stringResource(Res.string.chat_tool_proposal_connection)
                Text(
                    text = kindLabel,
                    style = Theme.text.monoTag.copy(color = hue),
                    maxLines = 1,
                )
            }
            // The detail line is the node summary, or else the relation label. NODE lines supply
            // the summary, and relations are present only on fallback edge items.
            val rowDetail = item.summary ?: item.relation?.label
            if (rowDetail != null) {
                Text(
                    text = rowDetail,
                    style = Theme.text.displayNs.copy(color = Theme.colors.muted),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // The open icon needs both a link and a callback. Without a callback, a linkable row stays
        // passive.
        if (link != null && onOpenStoryEntityLink != null) {
            Spacer(Modifier.width(8.dp))
            OpenActionIcon(hue, { onOpenStoryEntityLink(link) })
        }
    }
}

/**
 * Joins the subject and object names with " — ". A blank or missing name is replaced by the
 * nameless label for that end's kind. For example, subject "Ana" and an unnamed object whose kind
 * is known give "Ana — " followed by the nameless label.
 */
@Composable
private fun proposedRelationTitle(relation: ToolRelationContent): String? {
    val subjectName = relation.subject?.name?.takeIf { it.isNotBlank() }
        ?: relation.subject?.kind?.let { toolNamelessRowLabel(it) }
    val objectName = relation.objectEnd?.name?.takeIf { it.isNotBlank() }
        ?: relation.objectEnd?.kind?.let { toolNamelessRowLabel(it) }
    // When both ends have null names, there is no relation title, even if kind labels exist. The
    // row then falls through to the category or kind label.
    if (relation.subject?.name == null && relation.objectEnd?.name == null) return null
    val parts = listOfNotNull(subjectName, objectName)
    // This can still be empty when both names are blank and neither end has a kind.
    if (parts.isEmpty()) return null
    return parts.joinToString(" — ")
}

/**
 * Trims and upper-cases the token before matching, so "bond " matches BOND. Unknown tokens are
 * returned exactly as received, without trimming.
 */
@Composable
private fun edgeCategoryLabel(token: String): String =
    when (token.trim().uppercase()) {
        "DRAMATIZATION" -> stringResource(Res.string.chat_tool_edge_category_dramatization)
        "PARTICIPATION" -> stringResource(Res.string.chat_tool_edge_category_participation)
        "CONTAINMENT" -> stringResource(Res.string.chat_tool_edge_category_containment)
        "OWNERSHIP" -> stringResource(Res.string.chat_tool_edge_category_ownership)
        "MEMBERSHIP" -> stringResource(Res.string.chat_tool_edge_category_membership)
        "BOND" -> stringResource(Res.string.chat_tool_edge_category_bond)
        "FORK" -> stringResource(Res.string.chat_tool_edge_category_fork)
        "KNOWLEDGE" -> stringResource(Res.string.chat_tool_edge_category_knowledge)
        "PLACEMENT" -> stringResource(Res.string.chat_tool_edge_category_placement)
        "CAUSATION" -> stringResource(Res.string.chat_tool_edge_category_causation)
        "DEPICTION" -> stringResource(Res.string.chat_tool_edge_category_depiction)
        "REFERENCE" -> stringResource(Res.string.chat_tool_edge_category_reference)
        else -> token
    }

/**
 * Edges never link. A link needs a non-blank story id, a non-blank item id and an entityType that
 * normalizeEntityType accepts. If any of these is missing, there is no link. The story id is
 * trimmed, but the item id is passed through as is.
 */
private fun proposedLink(storyId: String?, item: ProposedItem): StoryEntityLink? {
    if (item.isEdge) return null
    val story = storyId?.trim()?.takeIf { it.isNotBlank() } ?: return null
    val id = item.id?.takeIf { it.isNotBlank() } ?: return null
    val type = normalizeEntityType(item.entityType ?: return null) ?: return null
    return StoryEntityLink(story, type, id)
}
