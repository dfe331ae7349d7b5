package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable

// 빈 슬롯 기본값
internal val navRowEmptyLambda: @Composable () -> Unit =
    @Composable {
    }
