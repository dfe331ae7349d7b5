/*
 * Runs an external command and returns its merged stdout and stderr as UTF-8 text. It returns null
 * if the command fails to start, exits non-zero, throws while being read, or has not exited within
 * two seconds.
 */
package com.dratebex.telleny.core.data.auth

import java.util.concurrent.TimeUnit

internal class ProcessDesktopCommandRunner : DesktopCommandRunner {
    override fun run(command: List<String>): String? = runCatching {
        val process = ProcessBuilder(command)
            .redirectErrorStream(true)
            .start()

        val completed = process.waitFor(2, TimeUnit.SECONDS)
        if (!completed) {
            // A timed-out process is killed so it does not outlive the call.
            process.destroyForcibly()
            return null
        }

        if (process.exitValue() != 0) return null
        process.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
    }.getOrNull()
}
