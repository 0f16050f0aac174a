/*
 * Shows one result message chosen from the launching intent and closes when ok is tapped; any type
 * other than "timeup", including none, gives the right-answer text.
 */
package com.brarovio.padhala.word.game.telugufunny;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The result screen. Extra "type" is "pog" after a right answer and "timeup" when the countdown
 * ends; with "timeup", extra "score" holds the score as text.
 */
public class VarClass extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.var_class);
        TextView message = findViewById(R.id.message);
        if ("timeup".equals(getIntent().getStringExtra("type"))) {
            // A missing score extra is null and prints as "null" through string concatenation.
            message.setText("Time up! Your score: " + getIntent().getStringExtra("score"));
        } else {
            message.setText("Right answer! +10 points");
        }
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
