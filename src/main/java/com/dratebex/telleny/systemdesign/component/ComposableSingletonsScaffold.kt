/*
 * Provides four empty composable values that emit no UI; each is created once and kept as its own
 * instance.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable

// 빈 슬롯 기본값
internal val scaffoldEmptyLambda1: @Composable () -> Unit =
    @Composable {
    }

internal val scaffoldEmptyLambda2: @Composable () -> Unit =
    @Composable {
    }

internal val scaffoldEmptyLambda3: @Composable () -> Unit =
    @Composable {
    }

internal val scaffoldEmptyLambda4: @Composable () -> Unit =
    @Composable {
    }
