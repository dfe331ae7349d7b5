/*
 * Two singleton validation failures a form field can report; the interface is sealed, so a match
 * over them is exhaustive.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

/** Per-field validation error id. */
sealed interface StoryFormFieldError {
    data object Required : StoryFormFieldError
    data object NotAJsonObject : StoryFormFieldError
}
