/*
 * The two errorCode values asRefFailureOrNull matches after trimming and uppercasing.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

/**
 * ref 해소 실패를 나타내는 errorCode 상수.
 */
internal object ToolRefFailureCodes {
    const val NOT_FOUND = "REF_NOT_FOUND"
    const val AMBIGUOUS = "REF_AMBIGUOUS"
}
