/*
 * Enumerates the two markdown stream modes, Streaming and Final.
 */
package com.dratebex.telleny.streamrender.client

enum class MarkdownStreamMode { Streaming, Final }
