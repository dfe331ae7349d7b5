/*
 * The form rows every world panel is built from: section headers, notes, dividers, ticks, mark
 * tiles, and the tappable action, choice, toggle and field rows. They share one row frame (leading
 * slot, a text column, a trailing slot) and the design-system colours and fonts. The panels were
 * written against these rows under several names for the same slot (label or title, gloss, body or
 * description, icon, indicator or leading, …); each row takes those names as aliases of one slot,
 * the later alias defaulting to the earlier one.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/** Side of the square tile a row leads or ends with. */
internal val WORLD_ROW_TILE = 32.dp

/** Side of a row's tick mark. */
internal val WORLD_ROW_TICK = 16.dp

/** What an unanswered field or group shows in place of a value. */
internal const val WORLD_FIELD_UNFILLED = "—"

private val WORLD_ROW_TILE_RADIUS = 9.dp

// ── Text styles shared by the rows ──────────────────────────────────────────

@Composable
private fun worldRowTitleStyle(tone: WorldRowTone = WorldRowTone.Neutral, enabled: Boolean = true) = TextStyle(
    color = when {
        !enabled -> Theme.colors.muted
        tone == WorldRowTone.Danger -> Theme.colors.rejected
        tone == WorldRowTone.Accent -> Theme.colors.accentDark
        else -> Theme.colors.offBlack
    },
    fontSize = 15.sp,
    lineHeight = 20.sp,
    fontFamily = bodyFontFamily(),
)

@Composable
private fun worldRowGlossStyle() = TextStyle(
    color = Theme.colors.muted,
    fontSize = 12.sp,
    lineHeight = 16.sp,
    fontFamily = bodyFontFamily(),
)

@Composable
private fun worldRowValueStyle() = TextStyle(
    color = Theme.colors.dim,
    fontSize = 12.sp,
    fontFamily = monoFontFamily(),
)

// ── Section furniture ───────────────────────────────────────────────────────

/** A small upper-case heading that opens a group of rows. */
@Composable
internal fun WorldFormSection(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title.uppercase(),
        style = TextStyle(
            color = Theme.colors.dim,
            fontSize = 10.sp,
            letterSpacing = 1.2.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = monoFontFamily(),
        ),
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Theme.spacing.lg, bottom = Theme.spacing.xs),
    )
}

/** A quiet line of explanation under a section heading or in place of an empty list. */
@Composable
internal fun WorldFormNote(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = worldRowGlossStyle(),
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.xs),
    )
}

/** The hairline between two rows of one section. */
@Composable
internal fun WorldFormDivider(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Theme.colors.hairlineSoft),
    )
}

/** A check mark when [on], else an empty space of the same size, so rows keep their width. */
@Composable
internal fun WorldFormTick(on: Boolean, modifier: Modifier = Modifier) {
    Box(modifier.size(WORLD_ROW_TICK), contentAlignment = Alignment.Center) {
        if (on) WorldMarkIcon(WorldMark.Check, Theme.colors.accentDark, Modifier.size(WORLD_ROW_TICK))
    }
}

/** The "›" that tells a row opens something further. */
@Composable
internal fun WorldActionChevron() {
    formRowsChevronLabel()
}

/**
 * A rounded tile holding one mark in [tint]. A lit tile ([active], also called [pressed] or
 * [selected]) gets a stronger wash, a [solid] one is filled with the tint and a [soft] one is barely
 * washed. [hue] is another name for [tint].
 */
@Composable
internal fun WorldMarkTile(
    mark: WorldMark,
    tint: Color = Theme.colors.accent,
    modifier: Modifier = Modifier,
    active: Boolean = false,
    hue: Color = tint,
    pressed: Boolean = false,
    selected: Boolean = false,
    solid: Boolean = false,
    soft: Boolean = false,
) {
    val lit = active || pressed || selected
    val wash = when {
        solid -> hue
        lit -> hue.copy(alpha = 0.18f)
        soft -> hue.copy(alpha = 0.06f)
        else -> hue.copy(alpha = 0.1f)
    }
    Box(
        modifier = modifier
            .size(WORLD_ROW_TILE)
            .clip(RoundedCornerShape(WORLD_ROW_TILE_RADIUS))
            .background(wash)
            .then(
                if (lit && !solid) {
                    Modifier.border(1.dp, hue.copy(alpha = 0.5f), RoundedCornerShape(WORLD_ROW_TILE_RADIUS))
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        WorldMarkIcon(mark, if (solid) Theme.colors.paper else hue, Modifier.size(WORLD_MARK_SIZE * 0.8f))
    }
}

// ── The shared row frame ────────────────────────────────────────────────────

/** Leading slot, a weighted text column and a trailing slot; tappable when [onClick] is given. */
@Composable
private fun WorldRowFrame(
    onClick: (() -> Unit)?,
    modifier: Modifier,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable RowScope.() -> Unit)?,
    enabled: Boolean = true,
    clickLabel: String? = null,
    role: Role = Role.Button,
    text: @Composable ColumnScope.() -> Unit,
) {
    val tap = if (onClick != null) {
        Modifier.clickable(enabled = enabled, onClickLabel = clickLabel, role = role, onClick = onClick)
    } else {
        Modifier
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .then(tap)
            .padding(vertical = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading?.let { slot -> Box(contentAlignment = Alignment.Center) { slot() } }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp), content = text)
        trailing?.invoke(this)
    }
}

@Composable
private fun WorldRowTexts(title: String, gloss: String?, style: TextStyle) {
    Text(text = title, style = style)
    if (!gloss.isNullOrBlank()) Text(text = gloss, style = worldRowGlossStyle())
}

// ── Rows ────────────────────────────────────────────────────────────────────

/**
 * A plain row: a title, a second line ([gloss], also called [subtitle] or [value]) with optional
 * content under it, a leading slot ([leading], [leadingTile] or [content]) and a trailing slot.
 */
@Composable
internal fun WorldFormRow(
    title: String? = null,
    modifier: Modifier = Modifier,
    gloss: String? = null,
    onClick: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    subtitleContent: (@Composable () -> Unit)? = null,
    label: String? = title,
    subtitle: String? = gloss,
    value: String? = subtitle,
    leadingTile: (@Composable () -> Unit)? = leading,
    content: (@Composable () -> Unit)? = leadingTile,
) {
    WorldRowFrame(
        onClick = onClick,
        modifier = modifier,
        leading = content,
        trailing = if (trailing != null) { { trailing() } } else null,
    ) {
        WorldRowTexts(label.orEmpty(), value, worldRowTitleStyle())
        subtitleContent?.invoke()
    }
}

/**
 * A row that does something when tapped: a title ([label] or [title]), a [gloss] under it, a value
 * on the right ([value] or [detail]), an optional chevron, and a leading glyph ([icon], [indicator],
 * [leading] or [content]). [onAction] is another name for [onClick].
 */
@Composable
internal fun WorldActionRow(
    label: String? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    gloss: String? = null,
    value: String? = null,
    tone: WorldRowTone = WorldRowTone.Neutral,
    enabled: Boolean = true,
    chevron: Boolean = false,
    actionLabel: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    title: String? = label,
    detail: String? = value,
    onAction: (() -> Unit)? = onClick,
    showChevron: Boolean = chevron,
    icon: (@Composable () -> Unit)? = null,
    indicator: (@Composable () -> Unit)? = icon,
    leading: (@Composable () -> Unit)? = indicator,
    content: (@Composable () -> Unit)? = leading,
) {
    WorldRowFrame(
        onClick = onAction ?: {},
        modifier = modifier,
        leading = content,
        enabled = enabled,
        clickLabel = actionLabel,
        trailing = {
            if (!detail.isNullOrBlank()) Text(text = detail, style = worldRowValueStyle(), maxLines = 1)
            trailingContent?.invoke()
            if (showChevron) WorldActionChevron()
        },
    ) {
        WorldRowTexts(title.orEmpty(), gloss, worldRowTitleStyle(tone, enabled))
    }
}

/**
 * One of several mutually exclusive choices, ticked when [selected]. The gloss is also called
 * [description] or [body]; the tile beside it [indicator] or [content]; [onSelect] is another name
 * for [onClick].
 */
@Composable
internal fun WorldChoiceRow(
    label: String? = null,
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    gloss: String? = null,
    title: String? = label,
    description: String? = gloss,
    body: String? = description,
    onSelect: (() -> Unit)? = onClick,
    indicator: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = indicator,
) {
    WorldRowFrame(
        onClick = onSelect ?: {},
        modifier = modifier,
        leading = content,
        role = Role.RadioButton,
        trailing = { WorldFormTick(selected) },
    ) {
        WorldRowTexts(title.orEmpty(), body, worldRowTitleStyle(if (selected) WorldRowTone.Accent else WorldRowTone.Neutral))
    }
}

/**
 * A row that turns one thing on or off. The tick shows [checked] unless a [trailing] slot shows the
 * state itself; [count] is how many things the switch covers. The callers name the parts
 * differently: [title] for [label], [body] or [description] for [gloss], [onClick] for
 * [onCheckedChange] (which is handed the new value).
 */
@Composable
internal fun WorldToggleRow(
    label: String? = null,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    gloss: String? = null,
    count: Int? = null,
    leading: (@Composable () -> Unit)? = null,
    title: String? = label,
    description: String? = gloss,
    body: String? = description,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    WorldRowFrame(
        onClick = { onClick?.invoke() ?: onCheckedChange?.invoke(!checked) },
        modifier = modifier,
        leading = leading,
        role = Role.Checkbox,
        trailing = {
            count?.let { Text(text = it.toString(), style = worldRowValueStyle()) }
            if (trailing != null) trailing() else WorldFormTick(checked)
        },
    ) {
        WorldRowTexts(title.orEmpty(), body, worldRowTitleStyle(enabled = true))
    }
}

/**
 * A labelled text field. Read-only rows show the value as text. The callers name the change
 * handler [onValueChange], [onValueChanged], [onValue] or [onChange], and the line count [lines] or
 * [minLines]; [hint] stands in for [placeholder].
 */
@Composable
internal fun WorldFieldRow(
    label: String,
    value: String,
    onValueChange: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    gloss: String? = null,
    placeholder: String? = null,
    lines: Int = 1,
    readOnly: Boolean = false,
    focusRequester: FocusRequester? = null,
    hint: String? = placeholder,
    minLines: Int = lines,
    onValueChanged: ((String) -> Unit)? = onValueChange,
    onValue: ((String) -> Unit)? = onValueChanged,
    onChange: ((String) -> Unit)? = onValue,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        Text(text = label, style = worldRowValueStyle())
        if (readOnly) {
            Text(text = value.ifBlank { WORLD_FIELD_UNFILLED }, style = worldRowTitleStyle())
        } else {
            WorldInlineField(value, { onChange?.invoke(it) }, hint, minLines, focusRequester)
        }
        if (!gloss.isNullOrBlank()) Text(text = gloss, style = worldRowGlossStyle())
    }
}

/** The bare text field of a field row: an underlined body-text input with a dim placeholder. */
@Composable
private fun WorldInlineField(
    value: String,
    onChange: (String) -> Unit,
    placeholder: String?,
    minLines: Int,
    focusRequester: FocusRequester?,
    onDone: (() -> Unit)? = null,
) {
    val style = worldRowTitleStyle()
    BasicTextField(
        value = value,
        onValueChange = onChange,
        textStyle = style,
        minLines = minLines,
        singleLine = onDone != null,
        cursorBrush = SolidColor(Theme.colors.accent),
        keyboardOptions = if (onDone != null) KeyboardOptions(imeAction = ImeAction.Done) else KeyboardOptions.Default,
        keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
        modifier = Modifier
            .fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
        decorationBox = { field ->
            Column {
                Box {
                    if (value.isEmpty() && !placeholder.isNullOrBlank()) {
                        Text(text = placeholder, style = style.copy(color = Theme.colors.dim))
                    }
                    field()
                }
                Box(
                    Modifier
                        .padding(top = Theme.spacing.xs)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Theme.colors.hairline),
                )
            }
        },
    )
}

/** An unanswered field shown quietly: its label and the unfilled mark; a tap opens it. */
@Composable
internal fun WorldQuietFieldRow(label: String, onFocus: () -> Unit, modifier: Modifier = Modifier) {
    WorldRowFrame(onClick = onFocus, modifier = modifier, leading = null, trailing = {
        Text(text = WORLD_FIELD_UNFILLED, style = worldRowValueStyle())
    }) {
        Text(text = label, style = worldRowGlossStyle())
    }
}

/**
 * A list field kept as comma-separated text, shown as chips; tapping a chip removes it and the
 * field under them adds one (its placeholder is [addLabel], else [hint]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun WorldChipsRow(
    label: String,
    value: String,
    onChange: (String) -> Unit,
    gloss: String? = null,
    hint: String? = null,
    addLabel: String? = null,
) {
    val items = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    var draft by remember { mutableStateOf("") }
    val commit = {
        val added = draft.trim()
        if (added.isNotEmpty()) onChange((items + added).joinToString(", "))
        draft = ""
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        Text(text = label, style = worldRowValueStyle())
        if (items.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                items.forEachIndexed { index, item ->
                    WorldPill(text = "$item ×", selected = false) {
                        onChange(items.filterIndexed { i, _ -> i != index }.joinToString(", "))
                    }
                }
            }
        }
        WorldInlineField(draft, { draft = it }, addLabel ?: hint, 1, null, onDone = commit)
        if (!gloss.isNullOrBlank()) Text(text = gloss, style = worldRowGlossStyle())
    }
}

/** A field answered by picking one of [options]; tapping the picked one clears it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun WorldChoiceField(
    label: String,
    value: String,
    options: List<String>,
    onChange: (String) -> Unit,
    gloss: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        Text(text = label, style = worldRowValueStyle())
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            options.forEach { option ->
                val picked = option == value
                WorldPill(text = option.lowercase().replace('_', ' ').replaceFirstChar { it.uppercaseChar() }, selected = picked) { onChange(if (picked) "" else option) }
            }
        }
        if (!gloss.isNullOrBlank()) Text(text = gloss, style = worldRowGlossStyle())
    }
}

@Composable
private fun WorldPill(text: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(50)
    Text(
        text = text,
        style = worldRowGlossStyle().copy(color = if (selected) Theme.colors.accentDark else Theme.colors.offBlack),
        modifier = Modifier
            .clip(shape)
            .background(if (selected) Theme.colors.accentTint else Theme.colors.surface)
            .border(1.dp, if (selected) Theme.colors.accentBorder else Theme.colors.hairline, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
    )
}

/** A whole number picked with − and +, between the [minLabel] and [maxLabel] ends of 1…10. */
@Composable
internal fun WorldStepperRow(
    label: String,
    value: Int,
    onValueChange: (Int) -> Unit,
    minLabel: String? = null,
    maxLabel: String? = null,
    range: IntRange = 1..10,
) {
    WorldRowFrame(onClick = null, modifier = Modifier, leading = null, trailing = {
        Text(
            text = "−",
            style = worldRowTitleStyle(enabled = value > range.first),
            modifier = Modifier
                .clickable(enabled = value > range.first) { onValueChange(value - 1) }
                .padding(horizontal = Theme.spacing.sm),
        )
        Text(text = value.toString(), style = worldRowValueStyle().copy(color = Theme.colors.offBlack))
        Text(
            text = "+",
            style = worldRowTitleStyle(enabled = value < range.last),
            modifier = Modifier
                .clickable(enabled = value < range.last) { onValueChange(value + 1) }
                .padding(horizontal = Theme.spacing.sm),
        )
    }) {
        WorldRowTexts(
            label,
            listOfNotNull(minLabel, maxLabel).takeIf { it.size == 2 }?.joinToString(" … "),
            worldRowTitleStyle(),
        )
    }
}

/** A bordered card choice: a leading mark, a label and a gloss; accented when [selected]. */
@Composable
internal fun WorldChoiceCard(
    label: String,
    gloss: String?,
    selected: Boolean,
    onClick: () -> Unit,
    leading: (@Composable () -> Unit)? = null,
) {
    val shape = RoundedCornerShape(Theme.spacing.md)
    Box(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (selected) Theme.colors.accentTint else Color.Transparent)
            .border(1.dp, if (selected) Theme.colors.accentBorder else Theme.colors.hairline, shape)
            .padding(horizontal = Theme.spacing.md),
    ) {
        WorldRowFrame(onClick = onClick, modifier = Modifier, leading = leading, trailing = null, role = Role.RadioButton) {
            WorldRowTexts(label, gloss, worldRowTitleStyle(if (selected) WorldRowTone.Accent else WorldRowTone.Neutral))
        }
    }
}
