/*
 * Hosts a paywall fragment and passes on the launching intent's FROM, PAYWALL and UNLOCK extras as
 * its arguments. Both the fragment's closePaywall callback and closeIntro end the activity with
 * RESULT_OK and a withPurchase flag, so the caller reads the outcome from its activity result.
 */
package com.caltefen.billinglib.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caltefen.billinglib.R
import com.caltefen.billinglib.ui.paywalls.CommandsRouter
import com.caltefen.billinglib.ui.paywalls.PaywallFragment

class PaywallActivity : AppCompatActivity(), CommandsRouter {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.AppCompat)
        setContentView(R.layout.payw_main)

        val from = intent.getStringExtra("FROM")
        val paywall = intent.getStringExtra("PAYWALL")
        // UNLOCK falls back to false when absent, while missing string extras are passed on as
        // null.
        val fromIntro = intent.getBooleanExtra("UNLOCK", false)

        val args = Bundle()
        args.putString("FROM", from)
        args.putBoolean("UNLOCK", fromIntro)
        args.putString("PAYWALL", paywall)

        val fragment = PaywallFragment().apply {
            closePaywall = { withPurchase ->
                val returnIntent = Intent()
                returnIntent.putExtra("withPurchase", withPurchase)
                this@PaywallActivity.setResult(RESULT_OK, returnIntent)
                this@PaywallActivity.finish()
            }
        }
        fragment.arguments = args

        // Back presses never pop this back-stack entry, since onBackPressed does nothing.
        supportFragmentManager.beginTransaction().replace(R.id.paywall_container, fragment).addToBackStack(null).commit()

    }

    override fun showPaywall() {
        //Empty
    }

    override fun closeIntro(withPurchase: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra("withPurchase", withPurchase)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        // Back press is ignored while the paywall is shown
    }
}
