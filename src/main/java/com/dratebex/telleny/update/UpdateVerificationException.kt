/*
 * Thrown when a downloaded update does not match its manifest (size, SHA-256 or EdDSA signature),
 * so the file is never opened.
 */
package com.dratebex.telleny.update

class UpdateVerificationException(message: String) : Exception(message)
