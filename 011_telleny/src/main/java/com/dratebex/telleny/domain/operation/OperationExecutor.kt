/*
 * Turns any error value into a short type name for debug output.
 */
package com.dratebex.telleny.domain.operation

internal fun Any.toDebugErrorType(): String {
    // An enum gives ClassName.CONSTANT; a value whose class has no simple name, such as an
    // anonymous object, gives UnknownError.
    return when (this) {
        is Enum<*> -> "${this::class.simpleName}.$name"
        else -> this::class.simpleName ?: "UnknownError"
    }
}
