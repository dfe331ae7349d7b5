/*
 * A string-backed OperationKey; as a data class, equal strings make equal keys.
 */
package com.dratebex.telleny.domain.operation

data class NamedOperationKey(
    override val value: String,
) : OperationKey
