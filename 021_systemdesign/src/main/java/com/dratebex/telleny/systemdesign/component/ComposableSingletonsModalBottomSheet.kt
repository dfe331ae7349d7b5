/*
 * Wraps the Material 3 default bottom-sheet drag handle in one shared top-level composable value.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

internal val modalDragHandleLambda: @Composable () -> Unit =
    @Composable {
        BottomSheetDefaults.DragHandle()
    }
