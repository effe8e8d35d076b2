package com.caltefen.fitpix.mediavault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.caltefen.fitpix.mediavault.ui.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * J1 and the README's start command: the launcher activity opens from the manifest, its splash hides
 * (no app-open ad loads, so as soon as the load fails) and the first run shows onboarding; the screen is
 * written to target/start-screen.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherActivityOpensAndShowsItsScreen() throws Exception {
        Activity activity = AppStart.launch().get();
        assertEquals("com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity", activity.getClass().getName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.splashView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewPager).getVisibility());

        // The first slide's Next shows a second after the slide, then fades in from its first frame drawn.
        View next = activity.findViewById(R.id.button);
        MainScreen.await(next::isShown);
        File png = AppStart.capture(activity, new File("target/start-screen.png"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AppStart.capture(activity, png);
        List<String> texts = AppStart.texts(activity);
        System.out.println("Screen written to " + png.getAbsolutePath());
        System.out.println("Texts shown: " + texts);
        assertTrue(png.length() > 0);
    }
}
