/*
 * Renders the hero block at the top of a detail screen, in a read-only form and an editable form.
 * Masthead checks whether an entity kind was given. Without one, it lays its rows out in a padded
 * plain column. With one, it passes the same rows to MastheadCard, which adds a colored rule on
 * the left. EditableMasthead always uses the card and swaps the title and synopsis for text fields
 * that hold no state of their own: every edit goes to the caller's callback, and a field shows
 * only the value passed back to it. Placeholders are drawn beneath the fields only while a value
 * is empty.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.generated.resources.Res
import com.dratebex.telleny.systemdesign.generated.resources.masthead_pull_quote_format
import com.dratebex.telleny.systemdesign.generated.resources.masthead_synopsis_placeholder
import com.dratebex.telleny.systemdesign.generated.resources.masthead_title_placeholder
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Hero block for a detail screen: eyebrow, title, synopsis plus an
 * optional [pullQuote] rendered inline at the bottom.
 *
 * Per-entity color comes from [entityHue] via [boundKind].
 *
 * [compact] swaps synopsis typography to the small display style and caps
 * it at 4 lines.
 *
 * @param eyebrow mono short ID + segment, e.g.
 *   "MAG-ENTRY-0001 · Chapter I". Already composed by the caller.
 * @param title the human-readable name, capped at 2 lines.
 * @param synopsis blank suppresses the synopsis row.
 * @param boundKind drives the left rule color via [entityHue]. Null
 *   suppresses the card chrome and the rule.
 * @param pullQuote hook line; null suppresses. Bottom of the block.
 * @param trailing extra content at the bottom of the hero; null suppresses.
 */
@Composable
fun Masthead(
    eyebrow: String,
    title: String,
    synopsis: String,
    modifier: Modifier = Modifier,
    boundKind: TellenyEntityKind? = null,
    pullQuote: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    compact: Boolean = false,
) {
    // Without a bound kind the children render as a plain column with no
    // card chrome; with one they sit inside MastheadCard next to the rule.
    if (boundKind == null) {
        // fillMaxWidth comes before padding, so the xs horizontal inset sits inside the full width
        // instead of adding to it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Theme.spacing.xs),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            horizontalAlignment = Alignment.Start,
        ) {
            // This eyebrow is drawn in accentDark with no dot, so it looks different from the
            // dimmed EyebrowRow used inside the card.
            Text(
                text = eyebrow,
                style = Theme.text.monoLabel,
                color = Theme.colors.accentDark,
            )
            MastheadTitleStatic(title = title)
            // isNotBlank means a synopsis of only spaces, such as "   ", emits nothing, so
            // spacedBy adds no extra gap for it.
            if (synopsis.isNotBlank()) {
                MastheadSynopsisStatic(synopsis = synopsis, compact = compact)
            }
            // spacedBy puts a gap only between children that are actually emitted, so a null pull
            // quote or trailing slot leaves no trailing gap.
            pullQuote?.let { MastheadPullQuote(quote = it) }
            trailing?.invoke()
        }
        // Returning here keeps the card path below from drawing a second copy of the block.
        return
    }
    // Here boundKind has been smart-cast to non-null, so on this path MastheadCard always draws
    // the rule.
    MastheadCard(modifier = modifier, boundKind = boundKind) {
        EyebrowRow(eyebrow = eyebrow)
        MastheadTitleStatic(title = title)
        if (synopsis.isNotBlank()) {
            MastheadSynopsisStatic(synopsis = synopsis, compact = compact)
        }
        pullQuote?.let { MastheadPullQuote(quote = it) }
        trailing?.invoke()
    }
}

/**
 * Editable variant of [Masthead]: eyebrow is still static, but title and
 * synopsis are [BasicTextField]s bound to [title]/[synopsis] and the
 * matching `onChange` callbacks. [titlePlaceholder] and
 * [synopsisPlaceholder] render via [Text] when the matching value is empty;
 * they default to the strings from `Res.string.*`.
 *
 * [showSynopsis] = false hides the synopsis row entirely; eyebrow and
 * title stay put.
 *
 * There is no pull-quote or trailing slot in this variant.
 */
@Composable
fun EditableMasthead(
    eyebrow: String,
    title: String,
    onTitleChange: (String) -> Unit,
    synopsis: String,
    onSynopsisChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    boundKind: TellenyEntityKind? = null,
    titlePlaceholder: String = stringResource(Res.string.masthead_title_placeholder),
    synopsisPlaceholder: String = stringResource(Res.string.masthead_synopsis_placeholder),
    compact: Boolean = false,
    showSynopsis: Boolean = true,
) {
    // boundKind may be null here, so the editable variant keeps the card border and background
    // even with no rule, unlike the plain-column fallback in Masthead.
    MastheadCard(modifier = modifier, boundKind = boundKind) {
        EyebrowRow(eyebrow = eyebrow)
        EditableMastheadTitle(
            value = title,
            onChange = onTitleChange,
            placeholder = titlePlaceholder,
        )
        // When showSynopsis is false, the field is never composed, so onSynopsisChange can never
        // fire and the synopsis value is ignored.
        if (showSynopsis) {
            EditableMastheadSynopsis(
                value = synopsis,
                onChange = onSynopsisChange,
                placeholder = synopsisPlaceholder,
                compact = compact,
            )
        }
    }
}

/**
 * Shared card chrome for [Masthead] and [EditableMasthead]: flat elevation
 * over paper with a 1dp border, clipped to the rounded shape. [boundKind]
 * drives the left rule fill via [entityHue].
 */
@Composable
private fun MastheadCard(
    modifier: Modifier,
    boundKind: TellenyEntityKind?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The same shape goes to elevation, background, border and clip, so all four follow the same
    // corners.
    val shape = RoundedCornerShape(Theme.shapes.xxl)
    // IntrinsicSize.Min gives the Row a fixed height equal to its content's minimum intrinsic
    // height, which lets the rule's fillMaxHeight stretch to the column's height. The clip comes
    // last in the chain, so it cuts only the children, such as the square-ended rule, to the
    // rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .elevationFlat(shape)
            .background(Theme.colors.paper, shape)
            .border(1.dp, Theme.colors.border, shape)
            .clip(shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With a null kind there is no rule, and the column starts at the card's left edge, inset
        // only by its own lg padding.
        if (boundKind != null) {
            Box(
                modifier = Modifier
                    .width(MastheadRuleWidth)
                    .fillMaxHeight()
                    .background(entityHue(boundKind)),
            )
        }
        // weight(1f) gives the column all the width left after the rule, or the full width when
        // there is no rule.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = Theme.spacing.lg,
                    vertical = Theme.spacing.base,
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            // content runs in ColumnScope, so each child the caller passes is separated by the sm
            // gap.
            content()
        }
    }
}

/**
 * Top row of the hero — accent dot + short ID.
 */
@Composable
private fun EyebrowRow(eyebrow: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The xs spacing token sets both the width and height of the dot; clipping before the
        // background fill makes it a circle.
        Box(
            modifier = Modifier
                .size(Theme.spacing.xs)
                .clip(CircleShape)
                .background(Theme.colors.accent),
        )
        Text(
            text = eyebrow,
            style = Theme.text.monoLabel,
            color = Theme.colors.dim,
        )
    }
}

/**
 * Width of the left-edge accent rule.
 */
private val MastheadRuleWidth = 2.dp

/**
 * Non-interactive title row — display L. 2 lines max with end ellipsis.
 */
@Composable
private fun MastheadTitleStatic(title: String) {
    // A long title wraps to a second line and then ends in an ellipsis instead of pushing the
    // synopsis down.
    Text(
        text = title,
        style = Theme.text.displayL,
        color = Theme.colors.offBlack,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Non-interactive synopsis row. Default display N; [compact] swaps to
 * display N/S and adds a 4-line clamp with end ellipsis.
 */
@Composable
private fun MastheadSynopsisStatic(synopsis: String, compact: Boolean = false) {
    // Only the compact branch limits lines; the default branch lets the synopsis grow to any
    // height.
    if (compact) {
        Text(
            text = synopsis,
            style = Theme.text.displayNs,
            color = Theme.colors.muted,
            maxLines = 4,
            overflow = TextOverflow.Ellipsis,
        )
    } else {
        Text(
            text = synopsis,
            style = Theme.text.displayN,
            color = Theme.colors.muted,
        )
    }
}

/**
 * Inline pull quote — accent border-left + muted text. The container
 * carries the quote as its content description.
 */
@Composable
private fun MastheadPullQuote(quote: String) {
    // The semantics carry the raw quote, not the formatted string shown on screen.
    Box(
        modifier = Modifier.semantics { contentDescription = quote },
    ) {
        // matchParentSize takes its size from the Box after the Text has been measured, so the
        // rule spans the quote's full height without changing the Box's own size.
        Box(
            modifier = Modifier
                .matchParentSize()
                .wrapContentWidth(Alignment.Start)
                .width(MastheadRuleWidth)
                .background(Theme.colors.accentBorder),
        )
        // The quote is put into the format resource. The md start padding keeps the text clear of
        // the 2dp rule drawn beneath it.
        Text(
            text = stringResource(resource = Res.string.masthead_pull_quote_format, quote),
            style = Theme.text.displayN,
            color = Theme.colors.muted,
            modifier = Modifier.padding(start = Theme.spacing.md),
        )
    }
}

/**
 * Editable title — display L, off-black, single-line. Placeholder
 * renders as a static [Text] behind the field when [value] is empty.
 */
@Composable
private fun EditableMastheadTitle(
    value: String,
    onChange: (String) -> Unit,
    placeholder: String,
) {
    // The placeholder copies this style and changes only the color to dim, so its font metrics
    // match the field and it lines up with the cursor.
    val style = Theme.text.displayL.copy(color = Theme.colors.offBlack)
    Box {
        // isEmpty, not isBlank, is used here, so typing even one space hides the placeholder.
        if (value.isEmpty()) {
            Text(
                text = placeholder,
                style = style.copy(color = Theme.colors.dim),
            )
        }
        // Declared after the placeholder, so the field is drawn on top of it. Each edit goes only
        // to onChange, and the text changes only if the caller passes a new value back.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = style,
            singleLine = true,
            cursorBrush = SolidColor(Theme.colors.accent),
        )
    }
}

/**
 * Editable synopsis — display N muted by default, display N/S muted with a
 * 4-line cap in [compact] mode. Multi-line input: Enter inserts a newline.
 * Placeholder behaviour mirrors [EditableMastheadTitle].
 */
@Composable
private fun EditableMastheadSynopsis(
    value: String,
    onChange: (String) -> Unit,
    placeholder: String,
    compact: Boolean = false,
) {
    // The color is built into the style because BasicTextField takes its text color only from
    // textStyle. The placeholder then swaps it for dim.
    val style =
        if (compact) {
            Theme.text.displayNs.copy(color = Theme.colors.muted)
        } else {
            Theme.text.displayN.copy(color = Theme.colors.muted)
        }
    Box {
        if (value.isEmpty()) {
            Text(
                text = placeholder,
                style = style.copy(color = Theme.colors.dim),
            )
        }
        // In compact mode, input still accepts newlines, but only 4 lines show at once and any
        // extra lines scroll inside the field. Otherwise maxLines is Int.MAX_VALUE, so the field
        // keeps growing. minLines = 1 keeps one line of height when the field is empty.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = style,
            singleLine = false,
            maxLines = if (compact) 4 else Int.MAX_VALUE,
            minLines = 1,
            cursorBrush = SolidColor(Theme.colors.accent),
        )
    }
}
