/*
 * Wraps the Material 3 default bottom-sheet drag handle in one shared top-level composable value.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

internal val modalDragHandleLambda: @Composable () -> Unit =
    @Composable {
        BottomSheetDefaults.DragHandle()
    }
