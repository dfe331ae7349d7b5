package com.dratebex.telleny.streamrender.client

/** Alert kinds: Note, Tip, Important, Warning and Caution. */
public enum class AlertKind { Note, Tip, Important, Warning, Caution }
