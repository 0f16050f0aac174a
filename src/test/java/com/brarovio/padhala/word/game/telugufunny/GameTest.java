/*
 * Holds the behaviour tests shared by both game screens, written once against a screen class and
 * the resource names of its views. Subclasses pass those names to the constructor. launch builds a
 * fresh activity before each test, and the helpers find views by name, read the shown clue's
 * answer from the question bank and tap tiles by their text. Timed steps, such as the 300 ms pause
 * before the next question, are driven by idle, which advances the main looper's clock.
 */
package com.brarovio.padhala.word.game.telugufunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * What both game screens do, run on each screen through its own ids.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest<A extends Activity> {
    final Class<A> type;
    /**
     * Resource entry names, not ids: the clue text, the tile name prefix (numbered 1 to 12), the
     * score text, the clear and skip buttons, the ad container, and the dialog's yes and no
     * buttons.
     */
    final String clue, tile, score, clear, skip, ads, yes, no;
    /**
     * Drawable ids that the answer boxes a1 to a5 are expected to show after a wrong answer and
     * after clear.
     */
    final int wrongBackground, clearedBackground;
    /**
     * Kept so subclass tests can drive the lifecycle, for example stopping and restarting the
     * screen.
     */
    ActivityController<A> controller;
    A activity;

    GameTest(Class<A> type, String clue, String tile, String score, String clear, String skip, String ads,
             String yes, String no, int wrongBackground, int clearedBackground) {
        this.type = type;
        this.clue = clue;
        this.tile = tile;
        this.score = score;
        this.clear = clear;
        this.skip = skip;
        this.ads = ads;
        this.yes = yes;
        this.no = no;
        this.wrongBackground = wrongBackground;
        this.clearedBackground = clearedBackground;
    }

    @Before
    public void launch() {
        // The host's part: a device plays the sounds, Robolectric is told that they exist.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup runs create, start, post-create, resume and visible, so the first question is on
        // screen and the ads have been requested before each test.
        controller = Robolectric.buildActivity(type).setup();
        activity = controller.get();
    }

    <V extends View> V view(View root, String name) {
        // The cast to V is unchecked: if a name is bound to a different view type,
        // ClassCastException is thrown where the caller uses the result.
        return root.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    <V extends View> V view(String name) {
        // Searches only the activity's window; dialog views live in their own window and are found
        // through the two-argument form.
        return view(activity.getWindow().getDecorView(), name);
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    void click(String name) {
        view(name).performClick();
    }

    /**
     * Finds the answer of the clue on screen by matching its text against a freshly loaded bank,
     * then splits the answer on spaces. If clues repeat, the first matching entry wins.
     */
    String[] parts() {
        for (Object question : new QuestionBank(activity).loadQuestions()) {
            if (((QuizQuestion) question).getQuestion().equals(text(clue))) {
                return ((QuizQuestion) question).getAnswer().split(" ");
            }
        }
        throw new AssertionError("not a clue of the bank: " + text(clue));
    }

    /**
     * Checks tiles 1 to 12 in id order and skips those not visible, so the list size is the tile
     * count chosen for the question.
     */
    List<TextView> visibleTiles() {
        List<TextView> tiles = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            TextView t = view(tile + i);
            if (t.getVisibility() == View.VISIBLE) {
                tiles.add(t);
            }
        }
        return tiles;
    }

    /**
     * Clicks the first visible tile, in id order, whose text equals part, so a repeated part hits
     * that same tile again.
     */
    void tap(String part) {
        for (TextView t : visibleTiles()) {
            if (t.getText().toString().equals(part)) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no visible tile holds " + part);
    }

    int background(String box) {
        // Reads the drawable resource that the box's background was created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(((View) view(box)).getBackground()).getCreatedFromResId();
    }

    void idle(long millis) {
        // Runs every main-looper task that falls due within millis from now, moving the looper's
        // clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Boxes a1 to a5 are visible only up to the answer's length; a three-part answer, for example,
     * shows a1 to a3 and not a4 and a5. Every part must sit on a visible tile, the score starts at
     * "0", and the native ad place stays gone.
     */
    @Test
    public void startsWithTheFirstQuestionOnTiles() {
        String[] parts = parts();
        for (int i = 1; i <= 5; i++) {
            assertEquals(i <= parts.length, view("a" + i).getVisibility() == View.VISIBLE);
        }
        for (String part : parts) {
            tap(part);
        }
        // The same tile counts that QuestionBankTest allows for pickRandomLength.
        assertTrue(Arrays.asList(4, 6, 8, 9, 12).contains(visibleTiles().size()));
        assertEquals("0", text(score));
        assertEquals(View.GONE, view("my_template").getVisibility());
    }

    /**
     * Nothing is judged after all but the last part, even after 300 ms. The last tap starts a 300
     * ms step, after which the score is 10, another clue shows with a1 emptied, and a pog result
     * screen is started.
     */
    @Test
    public void rightAnswerIsCheckedOnceAllBoxesAreFilled() {
        String[] parts = parts();
        String first = text(clue);
        for (int i = 0; i < parts.length - 1; i++) {
            tap(parts[i]);
        }
        idle(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(score));
        tap(parts[parts.length - 1]);
        assertEquals("0", text(score));
        // A tap within the 300 ms before the next question does not count the answer again.
        visibleTiles().get(0).performClick();
        idle(300);
        assertEquals("10", text(score));
        assertNotEquals(first, text(clue));
        assertEquals("", text("a1"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(VarClass.class.getName(), result.getComponent().getClassName());
        assertEquals("pog", result.getStringExtra("type"));
        // A second started activity would mean that the extra tap during the step counted the
        // answer twice.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongAnswerMarksTheBoxesAndClearEmptiesThem() {
        String[] parts = parts();
        click(clear);
        assertEquals(clearedBackground, background("a1"));
        for (int i = 0; i < parts.length; i++) {
            // As many taps as the answer has parts, so the last tap fills the final box and
            // triggers the check.
            tap(parts[parts.length - 1]);
        }
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 5; i++) {
            assertEquals(wrongBackground, background("a" + i));
        }
        idle(300);
        assertEquals("0", text(score));
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(clear);
        for (int i = 1; i <= 5; i++) {
            assertEquals("", text("a" + i));
            assertEquals(clearedBackground, background("a" + i));
        }
    }

    @Test
    public void letterIsDroppedWhenAllFiveBoxesAreFull() {
        List<TextView> tiles = visibleTiles();
        for (int i = 0; i < 5; i++) {
            tiles.get(0).performClick();
        }
        tiles.get(1).performClick();
        for (int i = 1; i <= 5; i++) {
            assertEquals(tiles.get(0).getText().toString(), text("a" + i));
        }
    }

    @Test
    public void skipNeedsTenPointsAndCostsTen() {
        String first = text(clue);
        click(skip);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, view(notice.getWindow().getDecorView(), yes).getVisibility());
        TextView okay = view(notice.getWindow().getDecorView(), no);
        assertEquals("Okay", okay.getText().toString());
        okay.performClick();
        assertTrue(!notice.isShowing());
        assertEquals(first, text(clue));
        assertEquals("0", text(score));

        for (String part : parts()) {
            tap(part);
        }
        idle(300);
        String second = text(clue);
        click(skip);
        Dialog confirm = ShadowDialog.getLatestDialog();
        view(confirm.getWindow().getDecorView(), no).performClick();
        assertTrue(!confirm.isShowing());
        assertEquals(second, text(clue));

        click(skip);
        confirm = ShadowDialog.getLatestDialog();
        view(confirm.getWindow().getDecorView(), yes).performClick();
        assertTrue(!confirm.isShowing());
        assertNotEquals(second, text(clue));
        assertEquals("0", text(score));
        assertEquals("Skipped", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedNativeAdFallsBackToBanner() {
        RelativeLayout container = view(ads);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
