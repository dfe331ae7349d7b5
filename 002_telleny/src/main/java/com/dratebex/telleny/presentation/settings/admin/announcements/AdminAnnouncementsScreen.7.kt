/*
 * Two private composables for the admin announcement screen: CopyRow shows an AnnouncementCopyRow
 * as a padded caption, title and body block, and CountedField puts a count label under an
 * AdminTextField. CountedField does not compute the count or the limit; callers pass the count
 * text and the over flag.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.text.isNotBlank

@Composable
internal fun CopyRow(row: AnnouncementCopyRow) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A blank caption (empty or whitespace only) is skipped, so the title becomes the first
        // line of the block.
        if (row.caption.isNotBlank()) Caption(row.caption)
        Text(row.title, style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold), color = Theme.colors.offBlack)
        Text(row.body, style = Theme.typography.bodyMedium, color = Theme.colors.offBlack)
    }
}

// Text field with a character count below it; the count turns red when over the limit.
@Composable
internal fun CountedField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    count: String,
    over: Boolean,
    multiline: Boolean = false,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AdminTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            singleLine = !multiline,
            modifier = if (multiline) Modifier.heightIn(min = 140.dp) else Modifier,
        )
        Text(
            count,
            style = Theme.typography.labelSmall,
            color = if (over) Theme.colors.rejected else Theme.colors.muted,
            modifier = Modifier.align(Alignment.End),
        )
    }
}
