package com.dratebex.telleny.systemdesign.component

/**
 * The register of a prose paragraph: narration or dialogue.
 */
enum class ProseRegister { Narration, Dialogue }
