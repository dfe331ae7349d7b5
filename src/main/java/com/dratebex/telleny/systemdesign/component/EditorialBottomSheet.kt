/*
 * Builds an editorial-styled modal bottom sheet and the pieces that go with it: the sheet frame, a
 * centred header with a close control, a circular close button and a thin horizontal divider.
 * EditorialBottomSheet wraps ModalBottomSheet and stacks the header, body and footer slots in one
 * column. It also handles Escape. The column asks for focus on first composition, so its preview
 * key handler sees key presses. Escape then hides the sheet in a coroutine and calls the latest
 * dismiss callback once the sheet is no longer visible. EditorialSheetHeader is built for the
 * header slot and uses EditorialSheetCloseButton.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.glass.LocalGlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme

import kotlinx.coroutines.launch

/**
 * Bottom sheet with a cream container and 30dp rounded top corners.
 *
 * The body sits in a weighted column between optional [header] and [footer]
 * slots, all inset horizontally by 20dp. The glass backdrop is cleared inside
 * the sheet, and pressing Escape while the sheet has focus hides it and then
 * calls [onDismissRequest].
 */
@Composable
fun EditorialBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    /**
     * Content rendered above [content], e.g. an [EditorialSheetHeader].
     */
    header: (@Composable () -> Unit)? = null,
    /**
     * Content rendered below [content], after a divider, e.g. primary CTA(s).
     */
    footer: (@Composable () -> Unit)? = null,
    /** Bottom padding of the sheet's outer column. */
    contentBottomPadding: Dp = 18.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Scope tied to this composition; hide() is a suspend function and needs one, and jobs
    // launched here are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Hold the latest `onDismissRequest` for the escape handler.
    val currentDismiss = rememberUpdatedState(onDismissRequest)
    // Remembered so the same requester stays attached to the column at every recomposition;
    // requestFocus only works once the column's focusRequester modifier is in place.
    val sheetFocus = remember { FocusRequester() }
    // The callback is also passed straight through, so ModalBottomSheet's own dismissals (scrim
    // tap, swipe down) reach the caller without the Escape path. Status-bar padding plus 8dp keeps
    // a fully expanded sheet clear of the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.statusBarsPadding().padding(top = 8.dp),
        sheetState = sheetState,
        dragHandle = { EditorialSheetDragHandle() },
        shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
        containerColor = Theme.colors.cream,
        tonalElevation = 0.dp,
    ) {
        // Composables inside the sheet that read LocalGlassBackdrop get null instead of any
        // backdrop provided by the enclosing screen.
        CompositionLocalProvider(LocalGlassBackdrop provides null) {
            // Focus the sheet so it receives key events.
            LaunchedEffect(Unit) {
                // Keyed on Unit, so focus is requested once each time the sheet content enters
                // composition, after the column and its modifiers exist.
                sheetFocus.requestFocus()
            }
            // Remembering keeps the handler lambda stable across recompositions. A new
            // onDismissRequest does not rebuild it, because the State holder stays the same and
            // its value is read only when Escape is pressed.
            val escapeHandler = remember(scope, sheetState, currentDismiss) {
                { event: KeyEvent ->
                    if (event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                        // invokeOnCompletion runs whether hide() finishes or is cancelled. The
                        // isVisible check means the caller is dismissed only when the sheet really
                        // ended up hidden.
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) currentDismiss.value()
                        }
                        // Consumes Escape key-down. Because this is a preview handler on the outer
                        // column, focused children inside the sheet never see that event.
                        true
                    } else {
                        // Key-up events and every other key pass on to the focused descendant.
                        false
                    }
                }
            }
            // Modifier order matters. The preview handler wraps the focus target, so it sees keys
            // aimed at the column or any focused child. With a 48dp navigation bar and the default
            // 18dp, content ends 66dp above the screen bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onPreviewKeyEvent(escapeHandler)
                    .focusRequester(sheetFocus)
                    .focusable()
                    .navigationBarsPadding()
                    .padding(bottom = contentBottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header sits at the same horizontal inset as the body.
                if (header != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                    ) { header() }
                    // 6dp gap between header and body; there is none when the header is absent.
                    Spacer(modifier = Modifier.height(6.dp))
                }

                // weight(1f, fill = false) caps the body at the height left after header and
                // footer, but lets a short body keep its own height. That keeps tall content from
                // pushing the footer off screen. The column adds no scrolling itself.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                ) { content() }

                // When a footer is given: an inset divider, a 16dp gap, then the footer at the
                // shared 20dp inset.
                if (footer != null) {
                    HorizontalDivider(
                        Modifier.padding(horizontal = 20.dp),
                        thickness = 0.dp,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                    ) { footer() }
                }
            }
        }
    }
}

/**
 * The sheet's drag handle — a small translucent bar in the theme's dim colour.
 */
@Composable
internal fun EditorialSheetDragHandle() {
    val colors = Theme.colors
    // A 36×5dp bar with 8dp above and 4dp below, so the handle takes 17dp of height above the
    // sheet content.
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 4.dp)
            .width(36.dp)
            .height(5.dp)
            .background(
                color = colors.dim.copy(alpha = 0.45f),
                shape = RoundedCornerShape(Theme.shapes.pill),
            ),
    )
}

/**
 * Centred sheet header — a title (at most two lines) with an optional
 * [subtitle] below it. With a [rightAccessory] the close button sits on the
 * start side and the accessory on the end side; otherwise the close button
 * sits on the end side. [stamp] is accepted but not displayed. Use as the
 * `header` slot of [EditorialBottomSheet].
 */
@Composable
fun EditorialSheetHeader(
    title: String,
    onClose: () -> Unit,
    stamp: String? = null,
    subtitle: String? = null,
    closeContentDescription: String? = null,
    rightAccessory: (@Composable () -> Unit)? = null,
) {
    val colors = Theme.colors
    // A Box lets the centred text column and the corner-aligned controls overlap in one row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp, bottom = 6.dp),
    ) {
        // The 56dp inset is the same on both sides. It keeps the title clear of the 36dp controls
        // in either corner, and keeps it centred whichever side holds the close button.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 56.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = colors.offBlack,
                maxLines = 2,
                style = Theme.typography.titleMedium.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = bodyFontFamily(),
                    textAlign = TextAlign.Center,
                ),
            )
            // Spacing of 2dp between title and subtitle comes from the column's spacedBy; no
            // subtitle means no extra gap.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = colors.muted,
                    style = Theme.typography.bodySmall.copy(
                        fontSize = 13.sp,
                        fontFamily = bodyFontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = 17.sp,
                    ),
                )
            }
        }

        // The accessory takes the end corner, so the close button moves to the start corner.
        if (rightAccessory != null) {
            // Close button and accessory on opposite sides.
            Box(
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                EditorialSheetCloseButton(
                    onClick = onClose,
                    contentDescription = closeContentDescription,
                )
            }
            Box(
                modifier = Modifier.align(Alignment.CenterEnd),
            ) { rightAccessory() }
        } else {
            Box(
                modifier = Modifier.align(Alignment.CenterEnd),
            ) {
                EditorialSheetCloseButton(
                    onClick = onClose,
                    contentDescription = closeContentDescription,
                )
            }
        }
    }
}

/**
 * Circular glass close control used by [EditorialSheetHeader].
 */
@Composable
fun EditorialSheetCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // A fixed 36dp circle; the caller's modifier and description are forwarded unchanged.
    GlassIconCircle(
        onClick = onClick,
        contentDescription = contentDescription,
        modifier = modifier,
        size = 36.dp,
    ) {
        // The icon has no description of its own, so accessibility services read only the label
        // set on the circle.
        Icon(imageVector = Icons.Rounded.Close, contentDescription = null)
    }
}

/** One-pixel horizontal line across the content inset, drawn on a Canvas in
 *  the theme's border colour. */
@Composable
fun EditorialSheetDashedDivider(
    modifier: Modifier = Modifier,
) {
    // Read in composition because the Canvas draw lambda is not composable and cannot read Theme
    // itself.
    val color = Theme.colors.border
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(1.dp),
    ) {
        // Centres the stroke vertically. At density 2.0 the 1dp canvas is 2px tall, so y is 1f.
        val y = size.height / 2f
        // strokeWidth 1f is in pixels, so the line is one physical pixel thick whatever the screen
        // density.
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = 1f,
        )
    }
}
