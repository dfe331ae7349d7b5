/*
 * Supplies two parameterless composables that centre a localized canvas message, drawing or load
 * error.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_canvas_drawing
import com.dratebex.telleny.clientstory.generated.resources.world_canvas_load_error
import org.jetbrains.compose.resources.stringResource

internal val routeCanvasDrawingMarginalia: @Composable () -> Unit = @Composable {
    CenteredMarginalia(stringResource(Res.string.world_canvas_drawing))
}

/**
 * The string is resolved inside the lambda, so it follows the current locale when composed.
 */
internal val routeCanvasLoadErrorMarginalia: @Composable () -> Unit = @Composable {
    CenteredMarginalia(stringResource(Res.string.world_canvas_load_error))
}
