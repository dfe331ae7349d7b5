/*
 * Holds ready-made composable lambdas that each draw a SheetTitle from one localized string
 * resource, so a caller can pass a fixed title slot without building a new lambda.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.touch

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_section_model
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_more
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsChatTouchSheetsKt {
    /**
     * Draws the title text from chat_attachment_section_model.
     */
    val `lambda-829933685`: @Composable () -> Unit = {
        SheetTitle(stringResource(Res.string.chat_attachment_section_model))
    }

    /**
     * Draws the title text from chat_composer_a11y_more.
     */
    val `lambda-1513035642`: @Composable () -> Unit = {
        SheetTitle(stringResource(Res.string.chat_composer_a11y_more))
    }
}
