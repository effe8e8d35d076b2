package com.caltefen.fitpix.mediavault.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.feedback.FeedbackActivity;
import com.caltefen.fitpix.servers.AppServers;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The app's two servers, pointed at the local stand-in: what the app sends is stored there. */
@RunWith(RobolectricTestRunner.class)
public class AppServersTest {
    private AppServers servers;

    @Before
    public void startServers() throws Exception {
        servers = AppServers.start(0);
        System.setProperty(FCMHelper.PUSH_SERVER_SETTING, servers.address());
        System.setProperty(FeedbackActivity.FEEDBACK_SERVER_SETTING, servers.address());
    }

    @After
    public void stopServers() {
        System.clearProperty(FCMHelper.PUSH_SERVER_SETTING);
        System.clearProperty(FeedbackActivity.FEEDBACK_SERVER_SETTING);
        servers.close();
    }

    @Test
    public void pushTokenIsRegisteredAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        AtomicReference<String> reported = new AtomicReference<>();

        FCMHelper.getToken(app, token, reported::set);
        waitFor(() -> reported.get() != null);

        assertEquals(1, servers.registrations.size());
        assertEquals(token, servers.registrations.get(0).get("regId"));
        assertEquals("com.caltefen.fitpix.mediavault", servers.registrations.get(0).get("bundle"));
        assertEquals(token, FCMHelper.loadGCMToken(app));
    }

    @Test
    public void feedbackTextReachesTheServer() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText)).setText("Slides & notes: ça marche");

        activity.findViewById(R.id.button2).performClick();
        waitFor(activity::isFinishing);

        assertEquals(1, servers.feedback.size());
        assertEquals("Slides & notes: ça marche", servers.feedback.get(0));
    }

    /** Lets the request's background thread and then the main looper run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
