/*
 * Lists six classes into which a tool's properties can be sorted.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

enum class ToolPropertyClass { SUMMARY, REFERENCE, DESCRIPTIVE, FACT, DEFINING, SECRET }
