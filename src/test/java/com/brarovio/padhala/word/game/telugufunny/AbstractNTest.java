/*
 * Runs the shared GameTest checks on AbstractN through its own view ids and tile backgrounds, and
 * adds two of its own: the screen has no countdown, and its questions wrap around to the first.
 */
package com.brarovio.padhala.word.game.telugufunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

public class AbstractNTest extends GameTest<AbstractN> {
    public AbstractNTest() {
        // Arguments follow GameTest's parameter order; tiles are found as tv_lt1 to tv_lt12, and
        // tile_bg is the background expected after a wrong answer.
        super(AbstractN.class, "clue", "tv_lt", "score", "clearbutton", "skipbutton", "ad_container", "submit", "cancel",
                R.drawable.tile_bg, R.drawable.tile_bg_cleared);
    }

    @Test
    public void hasNoCountdown() {
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        String first = text(clue);
        // A minute is twice the 30-second count, so an unchanged clue and no started activity show
        // that nothing timed runs.
        idle(60000);
        assertEquals(first, text(clue));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void questionsWrapToTheStartAfterTheLast() {
        activity.questionIndex = activity.questions.size() - 1;
        activity.loadNextQuestion();
        assertEquals(0, activity.questionIndex);
        assertEquals(((QuizQuestion) activity.questions.get(0)).getQuestion(), text(clue));
    }
}
