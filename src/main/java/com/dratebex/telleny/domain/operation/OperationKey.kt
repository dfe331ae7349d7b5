/*
 * Gives operations a shared identity, reducing each key to one string value.
 */
package com.dratebex.telleny.domain.operation

interface OperationKey {
    val value: String
}
