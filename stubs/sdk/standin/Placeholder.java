/*
 * Stand-in helper shared by the ad SDK stand-ins in stubs/sdk (GDT, Mintegral, Valretix, Lmjoy);
 * it belongs to none of those SDKs. It shows a plain placeholder where an ad would be, and runs the
 * SDKs' answers on the main thread.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Placeholder {

    /** How long a splash shows before it ends by itself. */
    public static final long SPLASH_MILLIS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /** Runs an SDK's answer on the main thread, after the call that asked for it has returned. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** Answers a load as the stand-ins do: it fails for an empty id and fills for any other. */
    public static void fill(String id, Runnable fill, Runnable fail) {
        MAIN.post(TextUtils.isEmpty(id) ? fail : fill);
    }

    /** A solid block that names the ad: a click raises onClick, a long click onClose. */
    public static TextView view(Context context, String label, final Runnable onClick, final Runnable onClose) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setOnClickListener(v -> onClick.run());
        view.setOnLongClickListener(v -> {
            onClose.run();
            return true;
        });
        return view;
    }

    /** The block in a dialog: a click raises onClick; the dialog's dismissal, however it comes, onClose. */
    public static void dialog(Activity activity, String label, Runnable onClick, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, label, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    /** The block in a container, ending by itself SPLASH_MILLIS after it is shown. */
    public static Splash splash(ViewGroup container, String label, Runnable onClick, Runnable onEnd) {
        Splash splash = new Splash(container, onEnd);
        splash.view = view(container.getContext(), label, onClick, splash);
        container.addView(splash.view);
        splash.schedule();
        return splash;
    }

    /** A shown splash; running it ends it, raising onEnd once. */
    public static final class Splash implements Runnable {
        private final ViewGroup container;
        private final Runnable onEnd;
        private View view;

        private Splash(ViewGroup container, Runnable onEnd) {
            this.container = container;
            this.onEnd = onEnd;
        }

        /** Starts the countdown again. */
        public void schedule() {
            MAIN.removeCallbacks(this);
            MAIN.postDelayed(this, SPLASH_MILLIS);
        }

        /** Stops the countdown. */
        public void pause() {
            MAIN.removeCallbacks(this);
        }

        @Override
        public void run() {
            pause();
            if (view.getParent() != null) {
                container.removeView(view);
                onEnd.run();
            }
        }
    }
}
