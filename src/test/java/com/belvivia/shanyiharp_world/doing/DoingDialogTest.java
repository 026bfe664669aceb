/*
 * Robolectric check that a DoingDialog shows its message argument and that an activity pause
 * closes it only when the once flag is true. The helper runs the whole show path on a fresh
 * activity each time, so the two cases share no state.
 */
package com.belvivia.shanyiharp_world.doing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.raltazo.doorbell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DoingDialogTest {

    /** Shows the dialog over a new activity, pauses the activity and tells whether the dialog stayed. */
    private static boolean staysOnPause(boolean once) {
        // setup brings the activity to resumed, so the later pause is a real transition.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Bundle arguments = new Bundle();
        arguments.putString(DoingDialog.EXTRA_MESSAGE, "Saving");
        arguments.putBoolean(DoingDialog.EXTRA_ONCE, once);
        DoingDialog doing = new DoingDialog();
        doing.setArguments(arguments);
        // show only queues a fragment transaction; executing it at once creates the dialog and its
        // view before getDialog.
        doing.show(controller.get().getFragmentManager(), "doing");
        controller.get().getFragmentManager().executePendingTransactions();
        Dialog dialog = doing.getDialog();
        // Proves the message argument reached the text view.
        assertEquals("Saving", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        controller.pause();
        // Read after the pause: false means the pause closed the dialog.
        return dialog.isShowing();
    }

    @Test
    public void pauseCancelsOnlyTheOnceDialog() {
        // A once dialog must be gone after the pause, and a normal one must still show.
        assertFalse(staysOnPause(true));
        assertTrue(staysOnPause(false));
    }
}
