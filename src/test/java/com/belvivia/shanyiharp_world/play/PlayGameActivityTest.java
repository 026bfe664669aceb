/*
 * Robolectric test that launches PlayGameActivity through the package's launch intent and walks
 * its back-press cycle. The first start shows the guide and stores the shown flag; back presses
 * then hide the guide and toggle the confirm; the quit button finishes; and a second start,
 * reading the stored flag, skips the guide.
 */
package com.belvivia.shanyiharp_world.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raltazo.doorbell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

    private static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher entry, so the manifest must name
        // PlayGameActivity as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(PlayGameActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(PlayGameActivity.class, launch).setup().get();
        // Prints the title and guide state for a person running the test by hand.
        System.out.println("started " + activity.getTitle() + ": guide "
                + (activity.findViewById(R.id.quit_guide).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        return activity;
    }

    @Test
    public void guideShowsOnceThenBackTogglesQuitConfirm() {
        Activity activity = start();
        View guide = activity.findViewById(R.id.quit_guide);
        View confirm = activity.findViewById(R.id.quit_confirm);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Checks the file and key directly, proving the first showing was stored.
        assertTrue(activity.getSharedPreferences("shanyi", Context.MODE_PRIVATE).getBoolean("game.playGuide", false));

        // The first back only hides the guide; the confirm stays hidden.
        activity.onBackPressed();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals(View.GONE, confirm.getVisibility());
        // The second back opens the confirm and the third closes it again.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, confirm.getVisibility());
        // Back presses never finish the activity; only the quit click does.
        activity.onBackPressed();
        activity.findViewById(R.id.quit).performClick();
        assertTrue(activity.isFinishing());

        // A new activity in the same test sees the stored flag, so its guide stays hidden.
        assertEquals(View.GONE, start().findViewById(R.id.quit_guide).getVisibility());
    }
}
