package com.caltefen.billinglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.PaidStore;
import com.caltefen.billinglib.ui.PaywallActivity;
import com.caltefen.fitpix.mediavault.App;
import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

import com.caltefen.fitpix.mediavault.ui.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @After
    public void unpaid() throws Exception {
        PaidStore.setPaid(false);
        AppStart.idle();
        // The tests after this one start as a new process would: a new billing client, with no
        // acknowledgement of this test's purchase left to replay to a new observer.
        MainScreen.closeDatabase();
    }

    /** The store answers unpaid: the paywall shows its prices, a subscription ends cancelled; premium follows the store's purchases (the test-only paid switch), and a purchase closes the paywall. */
    @Test
    public void paywallStaysUnpaidUntilTheStoreSaysPaid() throws Exception {
        AppStart.idle();
        assertFalse(PreferencesHelper.INSTANCE.getBoolean(PreferencesHelper.PREMIUM_PRODUCT));
        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        AppStart.idle();

        String shown = String.join("\n", AppStart.texts(paywall));
        assertTrue(shown, shown.contains("then 4.99") && shown.contains("29.99") && shown.contains("49.99"));

        paywall.findViewById(R.id.subscribeBtn).performClick();
        AppStart.idle();
        assertEquals(Boolean.TRUE, App.getInstance().getBillingClientLifecycle().getCanceledPurchases().getValue());
        assertFalse(PreferencesHelper.INSTANCE.getBoolean(PreferencesHelper.PREMIUM_PRODUCT));
        assertFalse(paywall.isFinishing());

        PaidStore.setPaid(true);
        AppStart.idle();
        assertTrue(PreferencesHelper.INSTANCE.getBoolean(PreferencesHelper.PREMIUM_PRODUCT));
        assertTrue(paywall.isFinishing());

        PaidStore.setPaid(false);
        AppStart.idle();
        assertFalse(PreferencesHelper.INSTANCE.getBoolean(PreferencesHelper.PREMIUM_PRODUCT));
    }
}
