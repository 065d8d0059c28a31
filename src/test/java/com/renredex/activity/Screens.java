/*
 * Reproduces the app's navigation under Robolectric. The launch helper resolves the launcher
 * intent, and the tap helper clicks a view and picks up the intent that the click recorded. Both
 * hand that intent to start, which builds the activity fully set up so the next tap can find its
 * views.
 */
package com.renredex.activity;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Test helper: starts the app as the launcher does and follows the screens it opens. */
public final class Screens {
    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {}

    /** Starts the launcher activity that the manifest names, with the launcher intent. */
    public static Activity launch() {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renredex"));
    }

    /** Taps the view with the given id and starts the activity that the tap asked for. */
    static Activity tap(Activity from, int id) {
        from.findViewById(id).performClick();
        // Takes the next intent recorded on this activity and removes it from the queue, so a
        // later tap on the same activity does not see it again.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started by " + from.getClass().getSimpleName());
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            // Needs an explicit component, so the launcher intent and every intent a tap records
            // must name the target class.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Setup runs create, start and resume, and the intent is handed over so the activity
            // sees its extras.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
