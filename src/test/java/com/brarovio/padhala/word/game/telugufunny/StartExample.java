/*
 * Uses the package manager's launcher query, so the activities started follow the manifest rather
 * than a fixed list. Each match is created through setup with the launch intent aimed at it, then
 * printed as "== class name" followed by "id: text" lines in view-tree order.
 */
package com.brarovio.padhala.word.game.telugufunny;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app with Robolectric as its host: launches each launcher activity of the manifest
 * and prints the visible texts of its screen. Run by README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // A device plays the sounds; Robolectric has to be told that they exist.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // Class.forName throws if a listed class is missing, and asSubclass throws
            // ClassCastException if it is not an Activity; start declares Exception, so either one
            // fails the run.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The copied intent names the component, so the activity's getIntent sees ACTION_MAIN
            // and the launcher category, as it would on a device.
            Activity activity = Robolectric.buildActivity(type, new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
            System.out.println("== " + info.activityInfo.name);
            print(activity.getWindow().getDecorView(), activity);
        }
    }

    static void print(View view, Activity activity) {
        // A view that is not VISIBLE ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with a positive id are printed, Buttons included since they are
        // TextViews; the id is shown by its resource entry name.
        if (view instanceof TextView && view.getId() > 0) {
            System.out.println(activity.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }
}
