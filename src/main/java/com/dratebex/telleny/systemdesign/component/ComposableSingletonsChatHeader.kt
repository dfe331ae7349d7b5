/*
 * Provides two empty composable values that render nothing, each a distinct shared instance.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable

// 빈 슬롯 기본값
internal val chatHeaderEmptyLambda1: @Composable () -> Unit =
    @Composable {
    }

internal val chatHeaderEmptyLambda2: @Composable () -> Unit =
    @Composable {
    }
