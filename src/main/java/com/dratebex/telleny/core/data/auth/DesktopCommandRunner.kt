/*
 * Contract for running a command, given as a program and argument list, and returning its text or
 * null.
 */
package com.dratebex.telleny.core.data.auth

internal interface DesktopCommandRunner {
    fun run(command: List<String>): String?
}
