/*
 * The admin console's input and message atoms: a rounded search or text field with an optional
 * leading icon, placeholder and trailing control, and a card that shows the console's current
 * error or info message (the error wins when both are set).
 */
package com.dratebex.telleny.presentation.settings.admin.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Banner
import com.dratebex.telleny.systemdesign.component.BannerTone
import com.dratebex.telleny.systemdesign.theme.Theme

/** A single- or multi-line admin text field with a placeholder shown while [value] is empty. */
@Composable
fun AdminTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(12.dp)
    // A multi-line field fills the box its caller sizes, so a click anywhere in it reaches the field.
    val fill = if (singleLine) Modifier else Modifier.fillMaxHeight()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(colors.paper, shape)
            .border(1.dp, colors.border, shape)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
    ) {
        leadingIcon?.let { Icon(it, contentDescription = null, tint = colors.muted, modifier = Modifier.size(18.dp)) }
        Box(modifier = Modifier.weight(1f).then(fill)) {
            if (value.isEmpty()) Text(placeholder, style = Theme.text.bodyM, color = colors.muted)
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = singleLine,
                textStyle = Theme.text.bodyM.copy(color = colors.offBlack),
                cursorBrush = SolidColor(colors.offBlack),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                modifier = Modifier.fillMaxWidth().then(fill),
            )
        }
        trailingIcon?.invoke()
    }
}

/** Shows [errorMessage] as a danger banner, else [infoMessage] as a success banner, else nothing. */
@Composable
fun AdminInfoCard(
    errorMessage: String?,
    infoMessage: String?,
    modifier: Modifier = Modifier,
) {
    when {
        errorMessage != null -> Banner(BannerTone.Danger, errorMessage, modifier = modifier)
        infoMessage != null -> Banner(BannerTone.Success, infoMessage, modifier = modifier)
    }
}
