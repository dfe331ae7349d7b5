/*
 * Marks whether a block is committed or still pending.
 */
package com.dratebex.telleny.streamrender.client

enum class MarkdownBlockState { Committed, Pending }
