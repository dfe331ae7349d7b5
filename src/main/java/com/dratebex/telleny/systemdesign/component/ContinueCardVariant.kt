package com.dratebex.telleny.systemdesign.component

/** Visual expressions of the Continue-card family. */
enum class ContinueCardVariant {
    /** Resting active paper card that can enter an amber focus state. */
    Paper,
    /** Blank-start card that lets the Telleny wash show through. */
    Outline,
    /** Resting dashboard row in a two-column collection. */
    Row,
    /** Low-contrast wash for supporting study or rest actions. */
    Soft,
}
