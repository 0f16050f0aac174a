/*
 * Runs the shared GameTest checks on MainActivity with its own ids, then tests what only this
 * screen has: the 30-second countdown, its hand-off to the result screen, and its resumption from
 * ApplicationClass.remainingSeconds after a stop.
 */
package com.brarovio.padhala.word.game.telugufunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class MainActivityTest extends GameTest<MainActivity> {
    public MainActivityTest() {
        super(MainActivity.class, "questionText", "l", "scoreText", "clear_z", "skip_q", "adView", "ok", "no",
                R.drawable.textview_bg_wrong, R.drawable.textview_bg);
    }

    @Test
    public void timeUpOpensTheResultWithTheScore() {
        // Time up must come after 31.8 s but within 32.8 s of setup.
        idle(31800);
        assertFalse(activity.isFinishing());
        // An answer in the last 300 ms does not move on past the time up.
        for (String part : parts()) {
            tap(part);
        }
        idle(1000);
        // Only the timeup result starts, and it carries score 0, so the pending right answer was
        // neither scored nor shown; tiles are disabled and the screen finishes.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(VarClass.class.getName(), result.getComponent().getClassName());
        assertEquals("timeup", result.getStringExtra("type"));
        assertEquals("0", result.getStringExtra("score"));
        assertFalse(activity.letterTile1.isEnabled());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countdownGoesOnFromTheSavedSecondsAfterRestart() {
        idle(5000);
        controller.pause().stop();
        int saved = ApplicationClass.remainingSeconds;
        assertTrue(saved > 20 && saved < 30);
        assertEquals(saved, activity.progressBar.progress);
        idle(60000);
        assertFalse(activity.isFinishing());
        controller.restart().start().resume();
        idle(saved * 1000 - 500);
        assertFalse(activity.isFinishing());
        idle(1000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionsWrapToTheStartAfterTheLast() {
        activity.questionIndex = activity.questions.size() - 1;
        activity.showNextQuestion();
        assertEquals(0, activity.questionIndex);
        assertEquals(((QuizQuestion) activity.questions.get(0)).getQuestion(), text(clue));
    }
}
