/*
 * Builds the reader's top bar from a PublicationReaderState and keeps no state of its own, so it
 * redraws whenever the caller passes a new state. Closing calls the caller's onClose directly. The
 * chapter menu gets the same state and sends its choices out through onIntent as ReaderIntent
 * values.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_close
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Top bar of the reader: a glass close button, the title with an optional
// volume label, and the chapter menu.
@Composable
internal fun ReaderTopBar(
    state: PublicationReaderState,
    onIntent: (ReaderIntent) -> Unit,
    onClose: () -> Unit,
) {
    // statusBarsPadding keeps the bar below the system status bar, and fillMaxWidth gives the
    // weighted title column room to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arguments are passed by position, so their order must match GlassIconCircle's
        // parameters; the test tag lets UI tests find the button.
        GlassIconCircle(
            onClose,
            stringResource(Res.string.community_reader_close),
            Modifier.testTag("community_reader_close"),
        ) {
            // The icon has no description of its own because the localized close text is handed to
            // the circle.
            Icon(Icons.Outlined.Close, contentDescription = null)
        }
        Spacer(Modifier.width(Theme.spacing.md))
        // weight(1f) gives the title whatever width the button, spacer and menu leave, so a long
        // title shrinks instead of pushing the menu off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // A single line with an ellipsis keeps the bar at a fixed height.
            Text(
                text = state.title,
                style = Theme.text.displayNs.copy(fontWeight = FontWeight.SemiBold),
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The label appears only when volumeNumber is non-null; for example, 3 is formatted
            // into the community_card_volume string.
            state.volumeNumber?.let { volume ->
                MetaLabel(
                    LibraryMark.books,
                    stringResource(Res.string.community_card_volume, volume),
                )
            }
        }
        ChapterMenu(state = state, onIntent = onIntent)
    }
}
