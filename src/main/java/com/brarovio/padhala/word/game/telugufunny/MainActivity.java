/*
 * Runs one timed round of a word-building quiz. Each question shows its text, a row of answer
 * boxes and a grid of letter tiles: some tiles carry the answer's space-separated parts and the
 * rest carry random letters from TileHelper. A tap goes from onClick to AnswerFiller, which writes
 * into the first empty box, and then to checkAnswer, which compares the joined boxes with the
 * stored answer. A correct answer adds 10 points, loads the next question and starts VarClass; a
 * wrong one colours the boxes and plays a sound. Each question has a 32-second CountDownTimer that
 * drives the progress bar and, when it runs out, passes the score to VarClass and closes this
 * screen. onStop saves the seconds left in ApplicationClass, and onRestart builds a new timer from
 * that value.
 */
package com.brarovio.padhala.word.game.telugufunny;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import banner.BannerAdLoader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovio.padhala.word.game.telugufunny.ads.TemplateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity is itself the click listener for all twelve tiles and both buttons; onClick tells
 * them apart by view id.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Every view field is looked up once in onCreate. Tiles 1 to 12 are shared by all layouts, and
     * each layout in showNextQuestion shows a subset of them. Answer boxes 1 to 5 are filled in
     * order by AnswerFiller.
     */
    TextView questionText, letterTile1, letterTile2, letterTile3, letterTile4, letterTile5, letterTile6, letterTile7, letterTile8, letterTile9, letterTile10, letterTile11, letterTile12, answerBox1, answerBox2, answerBox3, answerBox4, answerBox5, scoreText;
    Button clearButton,skipButton;
    /**
     * Raw list of QuizQuestion objects, shuffled once in onCreate. Each read casts its entry back
     * to QuizQuestion.
     */
    ArrayList questions;
    AnswerFiller answerFiller;
    CircularProgressBar progressBar;
    CountDownTimer countDownTimer;
    /**
     * remainingSeconds is rewritten on every timer tick and read by onStop. score starts at 0,
     * goes up by 10 for a correct answer and down by 10 for a skip, and scoreText is set from it
     * after each change.
     */
    int remainingSeconds,score;
    QuestionBank questionRepository;
    TileHelper letterPicker;
    /**
     * visibleTiles is one LinkedList, reused for every question, holding the tiles of the current
     * layout. selectedTiles holds the list returned by TileHelper.pickTiles, which are the tiles
     * that get the answer parts.
     */
    List visibleTiles,selectedTiles;
    /**
     * tileCount comes from QuestionBank.pickRandomLength, and only 4, 6, 8, 9 and 12 lead to a
     * layout in showNextQuestion. answerLength is the number of space-separated answer parts.
     */
    int tileCount,answerLength;
    String[] answerLetters;
    /**
     * Starts at -1 so the first showNextQuestion call increments it to 0, the first shuffled
     * question.
     */
    int questionIndex = -1;
    /**
     * One player serves every sound. Each new sound stops and releases the current player before
     * creating the next one, so only one is held at a time.
     */
    MediaPlayer mediaPlayer;
    /**
     * True while a correct answer waits its 300 ms, so a tap in between does not count it again.
     */
    boolean answerPending;


    // Method to check if user's combined input matches correct answer
    void checkAnswer() {
        // A check happens only once every visible box for this answer holds text; while any is
        // empty the method does nothing. A answerLength outside 2 to 5 is never checked.
        if (answerLength == 2) {
            // For two parts, only boxes 1 and 2 are read; boxes 3 to 5 are ignored even if they
            // hold text.
            if (!answerBox1.getText().toString().isEmpty() && !answerBox2.getText().toString().isEmpty()) {
                // The box texts are joined with no separator. The stored answer has its spaces
                // removed, so both sides have the same form. Example: answer "ka ma" split into
                // boxes "ka" and "ma" gives "kama" on both sides.
                String fullAnswer = answerBox1.getText().toString() + answerBox2.getText().toString();

                // questionIndex still points at the question on screen, because it changes only
                // inside showNextQuestion.
                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");

                // The comparison ignores letter case, so "KAMA" typed into the boxes matches a
                // stored "ka ma".
                if (fullAnswer.equalsIgnoreCase(correctAnswer)) {
                    onAnswerCorrect();
                } else {
                    // The toast shows before onAnswerWrong recolours the boxes and swaps the
                    // sound.
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();

                    onAnswerWrong();
                }
            }
        } else if (answerLength == 3) {
            // The same check as the two-part branch, over boxes 1 to 3.
            if (!answerBox1.getText().toString().isEmpty() && !answerBox2.getText().toString().isEmpty() && !answerBox3.getText().toString().isEmpty()) {
                String fullAnswer = answerBox1.getText().toString() + answerBox2.getText().toString() + answerBox3.getText().toString();

                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");

                if (fullAnswer.equalsIgnoreCase(correctAnswer)) {
                    onAnswerCorrect();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();

                    onAnswerWrong();
                }
            }
        } else if (answerLength == 4) {
            // The same check over boxes 1 to 4.
            if (!answerBox1.getText().toString().isEmpty() && !answerBox2.getText().toString().isEmpty() && !answerBox3.getText().toString().isEmpty() && !answerBox4.getText().toString().isEmpty()) {
                String fullAnswer = answerBox1.getText().toString() + answerBox2.getText().toString() + answerBox3.getText().toString() + answerBox4.getText().toString();

                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");

                if (fullAnswer.equalsIgnoreCase(correctAnswer)) {
                    onAnswerCorrect();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();

                    onAnswerWrong();
                }
            }
        } else if (answerLength == 5) {
            // The same check over all five boxes.
            if (!answerBox1.getText().toString().isEmpty() && !answerBox2.getText().toString().isEmpty() && !answerBox3.getText().toString().isEmpty() && !answerBox4.getText().toString().isEmpty() && !answerBox5.getText().toString().isEmpty()) {
                String fullAnswer = answerBox1.getText().toString() + answerBox2.getText().toString() + answerBox3.getText().toString() + answerBox4.getText().toString() + answerBox5.getText().toString();

                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");

                if (fullAnswer.equalsIgnoreCase(correctAnswer)) {
                    onAnswerCorrect();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();

                    onAnswerWrong();
                }
            }
        }
    }

    // Stop the timer, load the next question, open the result screen, add points and play the correct sound
    void onAnswerCorrect() {
        // A second correct check inside the 300 ms window returns here, so the score is added and
        // the question advanced only once.
        if (answerPending) {
            return;
        }
        // The flag is set before the delayed task is posted, so even an immediate repeat call is
        // blocked.
        answerPending = true;
        // The 300 ms delay leaves the completed answer on screen before showNextQuestion clears
        // the boxes. A screen that is closing by then, as after time up, does not move on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the screen is closing, the task stops here. answerPending then stays true,
                // which does not matter for a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // Clearing the flag before loading the next question lets that question's correct
                // answer be counted.
                answerPending = false;
                if (countDownTimer != null) {
                    // Cancelling here stops the old question's timer from reaching onFinish.
                    // showNextQuestion would cancel it as well, since it cancels any timer held in
                    // countDownTimer.
                    countDownTimer.cancel();
                }
                // The next question and its new timer are set up before VarClass starts, so the
                // new question is already in place behind it.
                showNextQuestion();
                // The intent carries only the type extra "pog", with no score; the time-up path
                // also sends the score.
                startActivity(new Intent(MainActivity.this, VarClass.class).putExtra("type", "pog"));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);

                // Each correct answer is worth 10 points. Example: a score of 20 becomes 30, and
                // scoreText shows "30".
                score = score + 10;
                scoreText.setText(score + "");
                // A sound that is still playing is stopped and released first.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                // This release handles a player that was not playing. Any exception it throws is
                // swallowed, so a new player is still created below.
                try{
                    mediaPlayer.release();
                }
                catch (Exception e){

                }
                // A fresh player for the correct-answer sound replaces the released one in the
                // shared field, where the next sound method will release it.
                mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.correct);
                mediaPlayer.start();
            }
        }, 300);  // 300 ms delay before proceeding
    }

    /**
     * Called first in onClick, so every tap, including clear and skip, replaces the current player
     * with a new click sound.
     */
    void playClickSound(){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Same release pattern as onAnswerCorrect: the playing case is handled above, and this
        // call covers the idle case with errors swallowed.
        try{
            mediaPlayer.release();
        }
        catch (Exception e){

        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.click);
        mediaPlayer.start();
    }

    // Load next question and reset UI elements
    void showNextQuestion() {
        // visibleTiles is reused for every question. Clearing it first keeps tiles from the
        // previous layout out of this pick.
        visibleTiles.clear();
        // Move to next question (loop back to start if at end)
        questionIndex++;
        // Past the last question the index goes back to 0. Example: with 40 questions, index 39 is
        // followed by 0 and the same shuffled order repeats.
        if (questionIndex >= questions.size()) {
            questionIndex = 0;
        }

        // Display the question text
        questionText.setText(((QuizQuestion) questions.get(questionIndex)).getQuestion());

        // Prepare the answer letters and the answer length
        answerLetters = ((QuizQuestion) questions.get(questionIndex)).getAnswer().split(" ");
        // answerLength counts parts, not characters. It decides how many answer boxes show and how
        // many tiles carry real parts; only 2 to 5 are handled below.
        answerLength = answerLetters.length;

        // Pick the tile count for the answer length
        tileCount = questionRepository.pickRandomLength(answerLength);

        // Clear answer boxes
        answerBox1.setText("");
        // Emptying every box, shown or not, matters because AnswerFiller writes into the first
        // empty box in order 1 to 5.
        answerBox2.setText("");
        answerBox3.setText("");
        answerBox4.setText("");
        answerBox5.setText("");

        // Hide all letter tiles initially
        letterTile1.setVisibility(View.GONE);
        // All tiles are hidden first, so a tile from a larger previous layout does not stay on
        // screen when a smaller layout is chosen.
        letterTile2.setVisibility(View.GONE);
        letterTile3.setVisibility(View.GONE);
        letterTile4.setVisibility(View.GONE);
        letterTile5.setVisibility(View.GONE);
        letterTile6.setVisibility(View.GONE);
        letterTile7.setVisibility(View.GONE);
        letterTile8.setVisibility(View.GONE);
        letterTile9.setVisibility(View.GONE);
        letterTile10.setVisibility(View.GONE);
        letterTile11.setVisibility(View.GONE);
        letterTile12.setVisibility(View.GONE);

        // Show only the needed number of answer boxes based on answer length
        if (answerLength == 2) {
            // Only the first answerLength boxes are shown, and checkAnswer reads exactly these.
            answerBox1.setVisibility(View.VISIBLE);
            // Boxes beyond answerLength are set GONE; for answerLength 2, boxes 3 to 5 are hidden.
            answerBox2.setVisibility(View.VISIBLE);
            answerBox3.setVisibility(View.GONE);
            answerBox4.setVisibility(View.GONE);
            answerBox5.setVisibility(View.GONE);
        } else if (answerLength == 3) {
            // Three parts show boxes 1 to 3.
            answerBox1.setVisibility(View.VISIBLE);
            answerBox2.setVisibility(View.VISIBLE);
            answerBox3.setVisibility(View.VISIBLE);
            answerBox4.setVisibility(View.GONE);
            answerBox5.setVisibility(View.GONE);
        } else if (answerLength == 4) {
            // Four parts show boxes 1 to 4.
            answerBox1.setVisibility(View.VISIBLE);
            answerBox2.setVisibility(View.VISIBLE);
            answerBox3.setVisibility(View.VISIBLE);
            answerBox4.setVisibility(View.VISIBLE);
            answerBox5.setVisibility(View.GONE);
        } else if (answerLength == 5) {
            // Five parts show all boxes.
            answerBox1.setVisibility(View.VISIBLE);
            answerBox2.setVisibility(View.VISIBLE);
            answerBox3.setVisibility(View.VISIBLE);
            answerBox4.setVisibility(View.VISIBLE);
            answerBox5.setVisibility(View.VISIBLE);
        }

        // Show letter tiles and assign random letters depending on tileCount and answerLength
        if (tileCount == 4) {
            // The four-tile layout uses tiles 1, 2, 5 and 6; the other tiles stay hidden from the
            // step above.
            letterTile1.setVisibility(View.VISIBLE);
            letterTile2.setVisibility(View.VISIBLE);
            letterTile5.setVisibility(View.VISIBLE);
            letterTile6.setVisibility(View.VISIBLE);

            // The tiles are added in the same order they are made visible. pickTiles chooses from
            // this list and removeAll later takes its choices out of it.
            visibleTiles.add(letterTile1);
            visibleTiles.add(letterTile2);
            visibleTiles.add(letterTile5);
            visibleTiles.add(letterTile6);
            // Put the answer letters on the picked tiles and random letters on the remaining ones
            if (answerLength == 2) {


                // Each answer part goes to the tile at the same position in the returned list:
                // part 0 to get(0), part 1 to get(1). In this layout only two and three parts fill
                // tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                // After the picked tiles are removed, visibleTiles holds tileCount - answerLength
                // filler tiles, each given a random letter. Example: 4 tiles and 2 parts leave 2
                // fillers, at index 0 and 1.
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());
            } else if (answerLength == 3) {

                // Four tiles minus three parts leave one filler tile, at index 0.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());
            }


        }
        // Repeat for tileCount == 6, 8, 9, 12 similar logic with increased letter tiles

        else if (tileCount == 6) {
            // The six-tile layout uses tiles 1, 2, 3, 5, 6 and 7.
            letterTile1.setVisibility(View.VISIBLE);
            letterTile2.setVisibility(View.VISIBLE);
            letterTile3.setVisibility(View.VISIBLE);
            letterTile5.setVisibility(View.VISIBLE);
            letterTile6.setVisibility(View.VISIBLE);
            letterTile7.setVisibility(View.VISIBLE);

            // Same order as made visible, matching the list that pickTiles and removeAll work on.
            visibleTiles.add(letterTile1);
            visibleTiles.add(letterTile2);
            visibleTiles.add(letterTile3);
            visibleTiles.add(letterTile5);
            visibleTiles.add(letterTile6);
            visibleTiles.add(letterTile7);
            if (answerLength == 2) {

                // Six tiles minus two parts leave four fillers, at indexes 0 to 3.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());
            } else if (answerLength == 3) {


                // Six tiles minus three parts leave three fillers, at indexes 0 to 2.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());
            } else if (answerLength == 4) {

                // Six tiles minus four parts leave two fillers, at indexes 0 and 1.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());
            } else if (answerLength == 5) {


                // Six tiles minus five parts leave one filler, at index 0.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());
            }
        } else if (tileCount == 8) {
            // The eight-tile layout uses tiles 1 to 8 in order.
            letterTile1.setVisibility(View.VISIBLE);
            letterTile2.setVisibility(View.VISIBLE);
            letterTile3.setVisibility(View.VISIBLE);
            letterTile4.setVisibility(View.VISIBLE);
            letterTile5.setVisibility(View.VISIBLE);
            letterTile6.setVisibility(View.VISIBLE);
            letterTile7.setVisibility(View.VISIBLE);
            letterTile8.setVisibility(View.VISIBLE);

            visibleTiles.add(letterTile1);
            visibleTiles.add(letterTile2);
            visibleTiles.add(letterTile3);
            visibleTiles.add(letterTile4);
            visibleTiles.add(letterTile5);

            visibleTiles.add(letterTile6);
            visibleTiles.add(letterTile7);
            visibleTiles.add(letterTile8);

            if (answerLength == 2) {

                // Eight tiles minus two parts leave six fillers, at indexes 0 to 5.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);

                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(5)).setText(letterPicker.randomLetter());
            } else if (answerLength == 3) {

                // Eight minus three leaves five fillers, at indexes 0 to 4.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());
            } else if (answerLength == 4) {

                // Eight minus four leaves four fillers, at indexes 0 to 3.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());
            } else if (answerLength == 5) {

                // Eight minus five leaves three fillers, at indexes 0 to 2.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());
            }
        } else if (tileCount == 9) {
            // The nine-tile layout uses tiles 1, 2, 3, 5, 6, 7, 9, 10 and 11, leaving 4, 8 and 12
            // hidden.
            letterTile1.setVisibility(View.VISIBLE);
            letterTile2.setVisibility(View.VISIBLE);
            letterTile3.setVisibility(View.VISIBLE);
            letterTile5.setVisibility(View.VISIBLE);
            letterTile6.setVisibility(View.VISIBLE);
            letterTile7.setVisibility(View.VISIBLE);
            letterTile9.setVisibility(View.VISIBLE);


            letterTile10.setVisibility(View.VISIBLE);
            letterTile11.setVisibility(View.VISIBLE);
            visibleTiles.add(letterTile1);
            visibleTiles.add(letterTile2);
            visibleTiles.add(letterTile3);
            visibleTiles.add(letterTile5);
            visibleTiles.add(letterTile6);
            visibleTiles.add(letterTile7);
            visibleTiles.add(letterTile9);
            visibleTiles.add(letterTile10);
            visibleTiles.add(letterTile11);


            if (answerLength == 2) {

                // Nine tiles minus two parts leave seven fillers, at indexes 0 to 6.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(5)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(6)).setText(letterPicker.randomLetter());
            } else if (answerLength == 3) {


                // Nine minus three leaves six fillers, at indexes 0 to 5.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(5)).setText(letterPicker.randomLetter());
            } else if (answerLength == 4) {

                // Nine minus four leaves five fillers, at indexes 0 to 4.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());
            } else if (answerLength == 5) {

                // Nine minus five leaves four fillers, at indexes 0 to 3.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());
            }

        } else if (tileCount == 12) {
            // The twelve-tile layout shows every tile.
            letterTile1.setVisibility(View.VISIBLE);
            letterTile2.setVisibility(View.VISIBLE);
            letterTile3.setVisibility(View.VISIBLE);
            letterTile4.setVisibility(View.VISIBLE);
            letterTile5.setVisibility(View.VISIBLE);
            letterTile6.setVisibility(View.VISIBLE);
            letterTile7.setVisibility(View.VISIBLE);
            letterTile8.setVisibility(View.VISIBLE);
            letterTile9.setVisibility(View.VISIBLE);


            letterTile10.setVisibility(View.VISIBLE);
            letterTile11.setVisibility(View.VISIBLE);


            letterTile12.setVisibility(View.VISIBLE);

            visibleTiles.add(letterTile1);
            visibleTiles.add(letterTile2);
            visibleTiles.add(letterTile3);
            visibleTiles.add(letterTile4);
            visibleTiles.add(letterTile5);
            visibleTiles.add(letterTile6);
            visibleTiles.add(letterTile7);
            visibleTiles.add(letterTile8);
            visibleTiles.add(letterTile9);
            visibleTiles.add(letterTile10);
            visibleTiles.add(letterTile11);
            visibleTiles.add(letterTile12);


            if (answerLength == 2) {

                // Twelve tiles minus two parts leave ten fillers, at indexes 0 to 9.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(5)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(6)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(7)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(8)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(9)).setText(letterPicker.randomLetter());
            } else if (answerLength == 3) {

                // Twelve minus three leaves nine fillers, at indexes 0 to 8.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(5)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(6)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(7)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(8)).setText(letterPicker.randomLetter());
            } else if (answerLength == 4) {

                // Twelve minus four leaves eight fillers, at indexes 0 to 7.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(5)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(6)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(7)).setText(letterPicker.randomLetter());
            } else if (answerLength == 5) {

                // Twelve minus five leaves seven fillers, at indexes 0 to 6.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);
                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(letterPicker.randomLetter());

                ((TextView) visibleTiles.get(1)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(2)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(3)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(4)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(5)).setText(letterPicker.randomLetter());


                ((TextView) visibleTiles.get(6)).setText(letterPicker.randomLetter());
            }
        }

        // Only the list is emptied; the tiles it held keep the answer text set above.
        selectedTiles.clear();

        // Stop previous timer if running
        if (countDownTimer != null) {
            // Cancelling the previous question's timer stops its onTick and onFinish, so it cannot
            // close the screen during the new question.
            countDownTimer.cancel();

            // The bar is reset before the new timer's first tick sets it.
            progressBar.setProgress(0);
        }
        // 32000 ms with one tick per second. remainingSeconds is the whole seconds left, found by
        // integer division.
        countDownTimer = new CountDownTimer(32000, 1000) {
            // Countdown timer updating every second


            public void onTick(long millisUntilFinished) {
                // Update progress bar with remaining seconds
                remainingSeconds = (int) (millisUntilFinished / 1000);  // Update time remaining each second

                // A reading of 31 shows as 0 on the bar and every other value is shown as is.
                // Example: 31500 ms left gives 31, shown as 0; 30500 ms gives 30, shown as 30.
                if (remainingSeconds != 31) {
                    progressBar.setProgress(remainingSeconds);
                } else {
                    progressBar.setProgress(0);


                }
            }
            // When time runs out, all tiles are disabled so no tap is counted while the screen
            // closes.
            public void onFinish() {
                // Timer completed - disable all letter tiles and reset progress bar
                letterTile1.setEnabled(false);
                letterTile2.setEnabled(false);
                letterTile3.setEnabled(false);
                letterTile4.setEnabled(false);
                letterTile5.setEnabled(false);
                letterTile6.setEnabled(false);
                letterTile7.setEnabled(false);
                letterTile8.setEnabled(false);
                letterTile9.setEnabled(false);
                letterTile10.setEnabled(false);
                letterTile11.setEnabled(false);
                letterTile12.setEnabled(false);
                progressBar.setProgress(0);

                // The score is taken from scoreText as a string and sent with type "timeup",
                // unlike the correct-answer path, which sends only a type.
                startActivity(new Intent(MainActivity.this, VarClass.class).putExtra("score", scoreText.getText().toString()).putExtra("type", "timeup"));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                // finish makes isFinishing true, so a correct-answer task still waiting on its 300
                // ms delay returns without advancing.
                finish();
            }
        }.start();
    }
    // Mark all answer boxes as wrong and play the wrong answer sound

    void onAnswerWrong() {

        // All five boxes, hidden ones included, get the wrong background. Their text is kept; the
        // clear button empties them and restores textview_bg.
        answerBox1.setBackground(getResources().getDrawable(R.drawable.textview_bg_wrong));
        answerBox2.setBackground(getResources().getDrawable(R.drawable.textview_bg_wrong));
        answerBox3.setBackground(getResources().getDrawable(R.drawable.textview_bg_wrong));
        answerBox4.setBackground(getResources().getDrawable(R.drawable.textview_bg_wrong));
        answerBox5.setBackground(getResources().getDrawable(R.drawable.textview_bg_wrong));
         // Same stop, release and recreate pattern as the other sounds, here with the wrong-answer
         // sound.
         if(mediaPlayer.isPlaying()){
             mediaPlayer.stop();
             mediaPlayer.release();
         }
        try{
            mediaPlayer.release();
        }
        catch (Exception e){

        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.wrong);
        mediaPlayer.start();
    }

    @Override
    public void onClick(final View v) {
        // The click sound is set up before the id is examined, so it plays for every handled view.
        playClickSound();
        // Listen to letter tile clicks to fill answer boxes
        switch (v.getId()) {
            // Each tile case passes that tile's current text to AnswerFiller and then runs
            // checkAnswer, which does nothing until every shown box has text.
            case R.id.l1:
                answerFiller.fillNextBox(letterTile1.getText().toString());
                checkAnswer();

                break;
            case R.id.l2:
                answerFiller.fillNextBox(letterTile2.getText().toString());
                checkAnswer();
                break;
            case R.id.l3:
                answerFiller.fillNextBox(letterTile3.getText().toString());
                checkAnswer();
                break;
            case R.id.l4:
                answerFiller.fillNextBox(letterTile4.getText().toString());
                checkAnswer();
                break;
            case R.id.l5:
                answerFiller.fillNextBox(letterTile5.getText().toString());
                checkAnswer();
                break;
            case R.id.l6:
                answerFiller.fillNextBox(letterTile6.getText().toString());
                checkAnswer();
                break;
            case R.id.l7:
                answerFiller.fillNextBox(letterTile7.getText().toString());
                checkAnswer();
                break;
            case R.id.l8:
                answerFiller.fillNextBox(letterTile8.getText().toString());
                checkAnswer();
                break;
            case R.id.l9:
                answerFiller.fillNextBox(letterTile9.getText().toString());
                checkAnswer();
                break;
            case R.id.l10:
                answerFiller.fillNextBox(letterTile10.getText().toString());
                checkAnswer();
                break;
            case R.id.l11:
                answerFiller.fillNextBox(letterTile11.getText().toString());
                checkAnswer();
                break;
            case R.id.l12:
                answerFiller.fillNextBox(letterTile12.getText().toString());
                checkAnswer();
                break;
            // Clearing empties all five boxes and restores their normal background. The tiles and
            // the timer are left as they are.
            case R.id.clear_z:
                // Clear all answer boxes and reset their backgrounds

                answerBox1.setText("");
                answerBox2.setText("");
                answerBox3.setText("");
                answerBox4.setText("");
                answerBox5.setText("");
                answerBox1.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                answerBox2.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                answerBox3.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                answerBox4.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                answerBox5.setBackground(getResources().getDrawable(R.drawable.textview_bg));

                break;
            case R.id.skip_q:
                // The skip rule reads the score from scoreText, which holds the same value as
                // score. Example: at 10 points the skip dialog opens, and a confirmed skip leaves
                // 0.
                if(Integer.parseInt(scoreText.getText().toString())>=10) {

                    // Display confirmation dialog for skipping question
                    final Dialog dialog = new Dialog(MainActivity.this);
                    // The title bar is removed before setContentView, the order Dialog needs for
                    // window features.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.dialog_confr);
                    final Window window = dialog.getWindow();
                    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                    // The current window attributes are copied and then widened to full width with
                    // content height, so the dialog spans the screen.
                    wlp.copyFrom(window.getAttributes());
                    wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(wlp);


                    // Button to cancel and dismiss dialog
                    Button no = dialog.findViewById(R.id.no);
                    // Dismissing here leaves the question, score and timer unchanged.
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The confirm button does the actual skip.
                    Button ok = dialog.findViewById(R.id.ok);
                    // Set up button listeners

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // showNextQuestion cancels the running timer and starts a fresh
                            // 32-second one, so a skip also resets the clock.
                            showNextQuestion();
                            // A skip costs 10 points, the same amount a correct answer earns.
                            score = score - 10;
                            scoreText.setText(score + "");
                            Toast.makeText(getApplicationContext(), "Skipped", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();

                        }
                    });

                    dialog.show();

                }
                else{
                    // Below 10 points the same dialog layout is reused, changed to a message with
                    // one button.
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.dialog_confr);
                    final Window window = dialog.getWindow();
                    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                    wlp.copyFrom(window.getAttributes());
                    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(wlp);

                    // This message view replaces the layout's default text for this case.
                    TextView noscore=dialog.findViewById(R.id.no_score_text);
                    noscore.setText("To Skip Question,You need 5 Points.");

                    // In this branch the view with id ok is hidden, and the view with id no is
                    // relabelled Okay and only dismisses.
                    Button no = dialog.findViewById(R.id.ok);
                    no.setVisibility(View.GONE);
                    Button ok = dialog.findViewById(R.id.no);
                    ok.setText("Okay");

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                        }
                    });

                    dialog.show();
                }
                break;
        }
    }
    /**
     * Inner class, so it writes straight into the activity's answer box fields; it needs those
     * fields set before use.
     */
    public class AnswerFiller {
        /**
         * Writes the letter into the first box whose text is empty, checking in order 1 to 5. When
         * all five already hold text, the letter is dropped. Example: boxes 1 and 2 filled, so the
         * letter goes to box 3.
         */
        public void fillNextBox(String letter) {
            // Fill first empty answer box sequentially with the clicked letter
            if (answerBox1.getText().toString().equals("")) {
                answerBox1.setText(letter);
            } else if (answerBox2.getText().toString().equals("")) {
                answerBox2.setText(letter);
            } else if (answerBox3.getText().toString().equals("")) {
                answerBox3.setText(letter);
            } else if (answerBox4.getText().toString().equals("")) {
                answerBox4.setText(letter);
            } else if (answerBox5.getText().toString().equals("")) {
                answerBox5.setText(letter);
            }
        }
    }
    /**
     * Each field used by showNextQuestion is set before the call at the end of this method, which
     * needs the player, views, lists and questions in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ApplicationClass)getApplication()).registerActivity(this);

        // The native ad loads asynchronously. On success the template view is filled and shown; on
        // failure a banner is loaded into adView instead.
        new AdLoader.Builder(this, getString(R.string.native_ad))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        TemplateView template = findViewById(R.id.my_template);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);

                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        new BannerAdLoader(MainActivity.this,MainActivity.this).load(findViewById(R.id.adView));
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());

        // Needed before the first timer tick, which writes to the bar.
        progressBar = findViewById(R.id.circularProgressBar);
        // Created here once and reused by every showNextQuestion call, which clears it first.
        visibleTiles = new LinkedList();
        // QuestionBank supplies both the questions and the tile count for each answer length.
        questionRepository = new QuestionBank(getApplicationContext());
        // The first player is created with the click sound so the first playClickSound has a
        // player to check and release.
        mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.click);
        questionText = findViewById(R.id.questionText);
        clearButton = findViewById(R.id.clear_z);
        skipButton = findViewById(R.id.skip_q);

        letterTile1 = findViewById(R.id.l1);
        letterTile2 = findViewById(R.id.l2);
        letterTile3 = findViewById(R.id.l3);
        letterTile4 = findViewById(R.id.l4);
        letterTile5 = findViewById(R.id.l5);
        letterTile6 = findViewById(R.id.l6);
        letterTile7 = findViewById(R.id.l7);
        letterTile8 = findViewById(R.id.l8);
        letterTile9 = findViewById(R.id.l9);
        letterTile10 = findViewById(R.id.l10);
        letterTile11 = findViewById(R.id.l11);
        letterTile12 = findViewById(R.id.l12);

        // Display current score TextView
        scoreText = findViewById(R.id.scoreText);

        // Update ScoreText with current score
        scoreText.setText(score + "");

        // Set click listeners for all letter tiles and control buttons
        letterTile1.setOnClickListener(this);
        letterTile2.setOnClickListener(this);
        letterTile3.setOnClickListener(this);
        letterTile4.setOnClickListener(this);
        letterTile5.setOnClickListener(this);
        letterTile6.setOnClickListener(this);
        letterTile7.setOnClickListener(this);
        letterTile8.setOnClickListener(this);
        letterTile9.setOnClickListener(this);
        letterTile10.setOnClickListener(this);
        letterTile11.setOnClickListener(this);
        letterTile12.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        // Initialize answer boxes where the tapped letters are placed
        answerBox1 = findViewById(R.id.a1);
        // The answer boxes are looked up before showNextQuestion runs, since it clears and shows
        // or hides every box.
        answerBox2 = findViewById(R.id.a2);
        answerBox3 = findViewById(R.id.a3);
        answerBox4 = findViewById(R.id.a4);
        answerBox5 = findViewById(R.id.a5);

        // Initialize TileHelper for random letters
        letterPicker = new TileHelper();

        // Initialize AnswerFiller to fill answer boxes
        answerFiller = new AnswerFiller();

        // Load questions from the question bank and shuffle for randomness
        questions = questionRepository.loadQuestions();

        // The loaded list is shuffled in place, so the question order changes on each launch.
        // showNextQuestion walks this order and wraps to the start.
        Collections.shuffle(questions);

        // Initially hide all letter tile buttons until question loaded
        letterTile1.setVisibility(View.GONE);
        // The tiles start hidden; showNextQuestion then shows only those its layout needs.
        letterTile2.setVisibility(View.GONE);
        letterTile3.setVisibility(View.GONE);
        letterTile4.setVisibility(View.GONE);
        letterTile5.setVisibility(View.GONE);
        letterTile6.setVisibility(View.GONE);
        letterTile7.setVisibility(View.GONE);
        letterTile8.setVisibility(View.GONE);
        letterTile9.setVisibility(View.GONE);
        letterTile10.setVisibility(View.GONE);
        letterTile11.setVisibility(View.GONE);
        letterTile12.setVisibility(View.GONE);

        // Show the first question
        showNextQuestion();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // The new timer starts from the seconds saved in onStop, and the ticks and finish behave
        // like the per-question timer. Example: 20 saved seconds give a 20000 ms timer whose first
        // tick reads 19.
        countDownTimer = new CountDownTimer(ApplicationClass.remainingSeconds*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Update progress bar with remaining seconds
                remainingSeconds = (int) (millisUntilFinished / 1000);  // Update time remaining each second

                // The 31 rule only matters if the saved value was above 31; otherwise the bar
                // shows the seconds left.
                if (remainingSeconds != 31) {
                    progressBar.setProgress(remainingSeconds);
                } else {
                    progressBar.setProgress(0);


                }
            }

            // Same time-up steps as in showNextQuestion: disable tiles, send the score with type
            // "timeup", then close.
            public void onFinish() {
                // Timer completed - disable all letter tiles and reset progress bar
                letterTile1.setEnabled(false);
                letterTile2.setEnabled(false);
                letterTile3.setEnabled(false);
                letterTile4.setEnabled(false);
                letterTile5.setEnabled(false);
                letterTile6.setEnabled(false);
                letterTile7.setEnabled(false);
                letterTile8.setEnabled(false);
                letterTile9.setEnabled(false);
                letterTile10.setEnabled(false);
                letterTile11.setEnabled(false);
                letterTile12.setEnabled(false);
                progressBar.setProgress(0);

                startActivity(new Intent(MainActivity.this,VarClass.class).putExtra("score",scoreText.getText().toString()).putExtra("type","timeup"));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                finish();
            }
        }.start();
    }


    @Override
    protected void onStop() {
        // onStop runs when another screen covers this one, including the VarClass screen started
        // after a correct answer.
        super.onStop();
        // The seconds left are saved here so onRestart can resume from the same point. Example:
        // stopped with 12 seconds left, onRestart builds a 12000 ms timer.
        ApplicationClass.remainingSeconds=remainingSeconds;
        // Logs the saved seconds under a fixed tag.
        Log.d("Recorderd At",remainingSeconds+"");
        try{
            // The cancel is wrapped so any exception here is ignored and onStop finishes.
            countDownTimer.cancel();
        }
        catch (Exception e){

        }

    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, and the player held at that moment is released afterwards.
        super.onDestroy();
        // The player of the last sound is released with the screen.
        mediaPlayer.release();
    }
}
