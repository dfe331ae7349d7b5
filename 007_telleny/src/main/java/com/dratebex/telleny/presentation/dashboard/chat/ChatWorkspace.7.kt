/*
 * Renders a small confirmation toast for a chosen speech model: a dark rounded row holds a round
 * accent badge with a check icon, then two stacked text lines. The first line fills a format
 * resource with the model's name from sttLocalizedModelDisplayName, and the second shows a fixed
 * steps string. Colors and text styles all come from Theme.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_ready_toast_format
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_ready_toast_steps
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechModel
import org.jetbrains.compose.resources.stringResource

// Toast telling the user that the picked speech model is ready, with a check badge and next steps.
@Composable
fun SttPickerSuccessToast(option: SpeechModel) {
    // Clip comes before background so the fill follows the 16dp rounded corners; padding comes
    // after, so it insets the content inside the colored pill instead of adding space outside it.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Theme.colors.offBlack)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The badge is clipped to CircleShape before its background is drawn, which makes the 22dp
        // accent fill round, and the 12dp icon sits centered inside it.
        Box(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape)
                .background(Theme.colors.accent),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so screen readers skip the check mark and rely on the
            // text beside it.
            Icon(
                imageVector = ChromeIcons.check,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Theme.colors.cream,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The model's display name is the only argument passed into the format resource.
            Text(
                text = stringResource(
                    Res.string.stt_picker_ready_toast_format,
                    sttLocalizedModelDisplayName(option),
                ),
                color = Theme.colors.cream,
                style = Theme.text.bodyXs,
            )
            // The dim color and monoStamp style mark this line as secondary to the headline above.
            Text(
                text = stringResource(Res.string.stt_picker_ready_toast_steps),
                color = Theme.colors.dim,
                style = Theme.text.monoStamp,
            )
        }
    }
}
