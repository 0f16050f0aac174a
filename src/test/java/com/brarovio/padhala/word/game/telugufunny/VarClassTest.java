/*
 * Opens the result screen through Robolectric with the given type and score extras, then checks
 * the message it shows and that ok closes it.
 */
package com.brarovio.padhala.word.game.telugufunny;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VarClassTest {
    /**
     * setup runs onCreate, so the message is set by the time open returns; a null score is put as
     * a null extra.
     */
    VarClass open(String type, String score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VarClass.class).putExtra("type", type).putExtra("score", score);
        return Robolectric.buildActivity(VarClass.class, intent).setup().get();
    }

    String message(VarClass screen) {
        return ((TextView) screen.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void showsTheResultAndCloses() {
        VarClass timeUp = open("timeup", "40");
        assertTrue(message(timeUp).contains("Time up") && message(timeUp).contains("40"));
        VarClass right = open("pog", null);
        assertTrue(message(right).contains("Right answer"));
        right.findViewById(R.id.ok).performClick();
        assertTrue(right.isFinishing());
    }
}
