/*
 * Names the character that fences a code block.
 */
package com.dratebex.telleny.streamrender.client

public enum class FenceStyle { Backtick, Tilde }
