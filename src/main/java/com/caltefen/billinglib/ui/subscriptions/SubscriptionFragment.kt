/*
 * Lists the user's purchases and refreshes on every emission of the billing purchases while the
 * view lives, naming each SKU by its product title and price.
 */
package com.caltefen.billinglib.ui.subscriptions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.caltefen.billinglib.BillingClientLifecycle
import com.caltefen.billinglib.R

/** Settings > subscription for premium users: what was bought, one product a line. */
class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val billing = BillingClientLifecycle.getInstance(requireActivity().application) ?: return
        val items = view.findViewById<TextView>(R.id.subscriptionItems)
        billing.purchases.observe(viewLifecycleOwner) { purchases ->
            val products = billing.subscriptionsDetails.value.orEmpty() + billing.inappDetails.value.orEmpty()
            items.text = if (purchases.isNullOrEmpty()) {
                getString(R.string.subscription_none)
            } else {
                // A purchase can carry several SKUs, and each one gets its own line.
                purchases.flatMap { it.skus }.joinToString("\n") { sku ->
                    products[sku]?.let { "${it.title}: ${it.price}" } ?: sku
                }
            }
        }
    }
}
