/*
 * Exposes the view model's lookUpProfessional as a no-argument function bound to a given receiver.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class LookUpProfessionalReference(receiver0: Any) : FunctionReferenceImpl(
    0,
    receiver0,
    AdminModerationViewModel::class.java,
    "lookUpProfessional",
    "lookUpProfessional()V",
    0
), Function0<Unit> {
    /**
     * Casts the stored receiver back and starts the lookup.
     */
    override fun invoke() {
        (receiver as AdminModerationViewModel).lookUpProfessional()
    }
}
