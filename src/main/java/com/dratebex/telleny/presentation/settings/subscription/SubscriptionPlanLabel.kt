/*
 * Maps every subscription plan key to its localized display name from the generated string
 * resources. Because stringResource is composable, this must be called during composition. Code
 * outside composition, such as the view model notice helpers, uses getString instead.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_max
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_plus
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_pro
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_spark
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import org.jetbrains.compose.resources.stringResource

@Composable
fun subscriptionPlanLabel(planKey: SubscriptionPlanKey): String =
    when (planKey) {
        // The when has no else branch, so adding a plan key fails compilation until a label is
        // added here and in tierGradient.
        SubscriptionPlanKey.FREE -> stringResource(Res.string.settings_subscription_plan_free)
        SubscriptionPlanKey.SPARK -> stringResource(Res.string.settings_subscription_plan_spark)
        SubscriptionPlanKey.PLUS -> stringResource(Res.string.settings_subscription_plan_plus)
        SubscriptionPlanKey.PRO -> stringResource(Res.string.settings_subscription_plan_pro)
        SubscriptionPlanKey.MAX -> stringResource(Res.string.settings_subscription_plan_max)
    }
