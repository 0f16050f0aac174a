/*
 * Holds app-wide state in the Application object: a static seconds count that lives as long as the
 * process, so it outlasts a stopped MainActivity, and the activity registered last.
 */
package com.brarovio.padhala.word.game.telugufunny;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application. It keeps the countdown's seconds left while the timed game is stopped,
 * and the game screen that was opened last.
 */
public class ApplicationClass extends Application {
    /**
     * Saved by MainActivity.onStop and read back by MainActivity.onRestart.
     */
    static int remainingSeconds;
    Activity currentActivity;

    public void registerActivity(Activity activity) {
        currentActivity = activity;
    }
}
