/*
 * Runs one screen of a letter-tile word quiz. It cycles through a shuffled list of questions from
 * QuestionBank, splits each answer on spaces into pieces, and mixes those pieces with random
 * letters on a set of tiles. A tap on a tile plays a click, copies the tile's letter into the
 * first empty answer slot through AnswerFiller, and then has checkAnswer compare the filled slots
 * with the answer. A correct answer adds 10 points and moves on after a short delay, a wrong one
 * plays a sound, and the skip button trades 10 points for the next question. One MediaPlayer field
 * is replaced for every sound, and onCreate also loads a native ad with a banner fallback.
 */
package com.brarovio.padhala.word.game.telugufunny;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.brarovio.padhala.word.game.telugufunny.ads.TemplateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import banner.BannerAdLoader;

/**
 * Activity that is its own click listener for all twelve letter tiles and the clear and skip
 * buttons, so onClick dispatches on the view id.
 */
public class AbstractN extends Activity implements View.OnClickListener {

    /**
     * Questions as loaded and shuffled in onCreate; each element is cast to QuizQuestion wherever
     * it is read.
     */
    ArrayList questions;
    QuestionBank questionBank;
    /**
     * Points behind scoreText; in this class it changes only by plus 10 on a correct answer and
     * minus 10 on a confirmed skip, so starting from 0 it stays a multiple of 10.
     */
    int score;
    /**
     * Pieces of the current answer, split on single spaces; each piece goes on one tile and fills
     * one slot. An answer stored as "C A T" gives three pieces, and the expected input is "CAT".
     */
    String[] answerLetters;
    /**
     * Starts at -1 because loadNextQuestion increments before reading, so the first call shows
     * question 0.
     */
    int questionIndex = -1;
    int tileCount;
    TileHelper tileHelper;
    /**
     * Number of answer pieces for the current question; checkAnswer, the slot visibility and the
     * tile filling all branch on it and only handle 2 to 5.
     */
    int answerLength;

    /**
     * Player of the most recent sound; each sound method releases it and creates a new one, so it
     * must be non-null before the first tap, which onCreate ensures.
     */
    MediaPlayer player;
    /**
     * True while a correct answer waits its 300 ms, so a tap in between does not count it again.
     */
    boolean answerPending;


    /**
     * Found and hidden in onCreate; nothing else in this class shows it.
     */
    CircularProgressBar progressBar;

    Button clearButton, skipButton;

    /**
     * letterTile1 to letterTile12 offer letters to pick, slot1 to slot5 hold the picked letters in
     * order, and scoreText shows the score as text that the skip check parses back.
     */
    TextView questionText, letterTile1,
            letterTile2, letterTile3,
            letterTile4, letterTile5,
            letterTile6, letterTile7,
            letterTile8, letterTile9,
            letterTile10, letterTile11,
            letterTile12, slot1,
            slot2, slot3,
            slot4,
            slot5, scoreText;
    /**
     * Tiles shown for the current question, in layout order; loadNextQuestion clears and refills
     * it, and after the answer pieces are placed it keeps only the tiles that got random letters.
     */
    List visibleTiles;
    /**
     * Tiles that TileHelper.pickTiles chose to carry the answer pieces of the current question;
     * emptied at the end of loadNextQuestion.
     */
    List selectedTiles;

    /**
     * Created in onCreate before any tap can reach onClick.
     */
    AnswerFiller answerFiller;

    /**
     * Called after every tile tap. For an answer of n pieces it waits until the first n slots are
     * all non-empty, joins them, and compares the result, ignoring case, with the stored answer
     * with its spaces removed. For example, answer "C A T" and slots "c", "a", "t" give "cat",
     * which matches "CAT". A wrong full answer keeps its letters in the slots, and an answerLength
     * outside 2 to 5 is never checked.
     */
    void checkAnswer() {

        // Each branch needs exactly answerLength filled slots; a partly filled answer returns
        // without any message or sound.
        if (answerLength == 2) {
            if (!slot1.getText().toString().isEmpty() && !slot2.getText().toString().isEmpty()) {
                String userAnswer = slot1.getText().toString() + slot2.getText().toString();
                // Removing the spaces turns the stored piece list back into the plain string that
                // the slots spell out.
                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");
                if (userAnswer.equalsIgnoreCase(correctAnswer)) {
                    onCorrectAnswer();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    // Only a toast and a sound follow; the slots are not emptied, so the player
                    // has to press clear to enter a new attempt.
                    playWrongSound();
                }
            }
        } else if (answerLength == 3) {
            if (!slot1.getText().toString().isEmpty() && !slot2.getText().toString().isEmpty() && !slot3.getText().toString().isEmpty()) {
                String userAnswer = slot1.getText().toString() + slot2.getText().toString() + slot3.getText().toString();
                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");
                if (userAnswer.equalsIgnoreCase(correctAnswer)) {
                    onCorrectAnswer();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    playWrongSound();
                }
            }
        } else if (answerLength == 4) {
            if (!slot1.getText().toString().isEmpty() && !slot2.getText().toString().isEmpty() && !slot3.getText().toString().isEmpty() && !slot4.getText().toString().isEmpty()) {
                String userAnswer = slot1.getText().toString() + slot2.getText().toString() + slot3.getText().toString() + slot4.getText().toString();
                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");
                if (userAnswer.equalsIgnoreCase(correctAnswer)) {
                    onCorrectAnswer();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    playWrongSound();
                }
            }
        } else if (answerLength == 5) {
            // Five pieces is the longest answer that is checked, matching the five slots.
            if (!slot1.getText().toString().isEmpty() && !slot2.getText().toString().isEmpty() && !slot3.getText().toString().isEmpty() && !slot4.getText().toString().isEmpty() && !slot5.getText().toString().isEmpty()) {
                String userAnswer = slot1.getText().toString() + slot2.getText().toString() + slot3.getText().toString() + slot4.getText().toString() + slot5.getText().toString();
                String correctAnswer = ((QuizQuestion) questions.get(questionIndex)).getAnswer().replace(" ", "");
                if (userAnswer.equalsIgnoreCase(correctAnswer)) {
                    onCorrectAnswer();
                } else {
                    Toast.makeText(getApplicationContext(), "Wrong Answer", Toast.LENGTH_SHORT).show();
                    playWrongSound();
                }
            }
        }
    }

    /**
     * Waits 300 ms on the main thread before moving on, so the last tapped letter stays in its
     * slot until loadNextQuestion empties it. Then it opens VarClass with type "pog", adds 10
     * points and plays the correct sound. A screen that is closing by then does not move on.
     */
    void onCorrectAnswer() {
        // A tap during the wait writes into a later slot and leaves the first n slots unchanged,
        // so checkAnswer sees the same correct answer again and lands here.
        if (answerPending) {
            return;
        }
        answerPending = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // The flag is cleared before loadNextQuestion so an answer to the new question can
                // be counted.
                answerPending = false;
                // The next question is loaded before VarClass opens, so its slots are already
                // empty and its tiles set when this screen comes back.
                loadNextQuestion();
                startActivity(new Intent(AbstractN.this, VarClass.class).putExtra("type", "pog"));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                // scoreText is updated with the field because the skip check reads the score from
                // this text, not from the field.
                score += 10;
                scoreText.setText(score + "");

                // A player that is still playing is stopped and released before the field is
                // replaced; the second release inside try swallows any exception it raises.
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                }
                try {
                    player.release();
                } catch (Exception e) {

                }
                // MediaPlayer.create returns an already prepared player, so start can follow at
                // once.
                player = MediaPlayer.create(getApplicationContext(), R.raw.correct);
                player.start();
            }
        }, 300);


    }

    /**
     * Plays the click sound at the start of every onClick, using the same replace-the-player steps
     * as the other sound methods, so a new sound cuts off any sound still playing.
     */
    void playClickSound() {
        if (player.isPlaying()) {
            player.stop();
            player.release();
        }
        try {
            player.release();
        } catch (Exception e) {

        }
        player = MediaPlayer.create(getApplicationContext(), R.raw.click);
        player.start();
    }

    /**
     * Moves to the next question and rebuilds the board: it sets the clue and answer pieces, asks
     * QuestionBank for a tile count, empties and shows the slots, then shows the tiles for that
     * count and writes answer pieces and random letters onto them.
     */
    void loadNextQuestion() {
        // visibleTiles is reused across questions, so it is emptied before this question's tiles
        // are added.
        visibleTiles.clear();
        questionIndex++;
        // With 5 questions, index 4 becomes 5 here and is reset to 0, so the shuffled order
        // repeats from the start.
        if (questionIndex >= questions.size()) {
            questionIndex = 0;
        }
        questionText.setText(((QuizQuestion) questions.get(questionIndex)).getQuestion());

        // Answer pieces are separated by single spaces; each piece fills one tile and one slot.
        answerLetters = ((QuizQuestion) questions.get(questionIndex)).getAnswer().split(" ");

        answerLength = answerLetters.length;

        // tileCount is the number of tiles shown for this question, chosen from the answer length.
        tileCount = questionBank.pickRandomLength(answerLength);

        // Logs the tile count (as op_type), the answer length and the index once per question.
        Log.d("Loaded New", "op_type :" + tileCount + "  answer_length :" + answerLength + "current_pos :" + questionIndex);


        // All five slots are emptied, not only the visible ones, so AnswerFiller starts again from
        // slot1.
        slot1.setText("");
        slot2.setText("");
        slot3.setText("");
        slot4.setText("");
        slot5.setText("");


        // Every tile is hidden first and the branch below shows only the ones for this tileCount,
        // so tiles from a larger previous board do not stay visible.
        letterTile1.setVisibility(View.GONE);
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

        // Shows the first answerLength slots and hides the rest; for a length outside 2 to 5 the
        // slots keep the visibility from the previous question.
        if (answerLength == 2) {
            slot1.setVisibility(View.VISIBLE);
            slot2.setVisibility(View.VISIBLE);
            slot3.setVisibility(View.GONE);

            slot4.setVisibility(View.GONE);
            slot5.setVisibility(View.GONE);
        } else if (answerLength == 3) {
            slot1.setVisibility(View.VISIBLE);
            slot2.setVisibility(View.VISIBLE);
            slot3.setVisibility(View.VISIBLE);

            slot4.setVisibility(View.GONE);
            slot5.setVisibility(View.GONE);
        } else if (answerLength == 4) {
            slot1.setVisibility(View.VISIBLE);
            slot2.setVisibility(View.VISIBLE);
            slot3.setVisibility(View.VISIBLE);

            slot4.setVisibility(View.VISIBLE);
            slot5.setVisibility(View.GONE);
        } else if (answerLength == 5) {
            slot1.setVisibility(View.VISIBLE);
            slot2.setVisibility(View.VISIBLE);
            slot3.setVisibility(View.VISIBLE);

            slot4.setVisibility(View.VISIBLE);
            slot5.setVisibility(View.VISIBLE);
        }

        // Only tile counts 4, 6, 8, 9 and 12 have a layout; any other tileCount leaves every letter
        // tile hidden. Each branch writes the answer letters first and random letters into the
        // rest, so tileCount minus answerLength tiles get random letters.
        if (tileCount == 4) {
            // The four-tile board uses tiles 1, 2, 5 and 6 and places letters only for answers of
            // 2 or 3 pieces.
            letterTile1.setVisibility(View.VISIBLE);
            letterTile2.setVisibility(View.VISIBLE);
            letterTile5.setVisibility(View.VISIBLE);
            letterTile6.setVisibility(View.VISIBLE);

            // Tiles are added in display order, and pickTiles chooses from this list.
            visibleTiles.add(letterTile1);
            visibleTiles.add(letterTile2);

            visibleTiles.add(letterTile5);
            visibleTiles.add(letterTile6);


            if (answerLength == 2) {


                // Two of the four tiles are chosen, and selectedTiles.get(i) receives answer piece
                // i.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);


                // removeAll drops the chosen tiles by equality, which for views is identity, and
                // keeps the rest in layout order, so 4 tiles minus 2 pieces leaves two tiles for
                // random letters.
                visibleTiles.removeAll(selectedTiles);


                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

            } else if (answerLength == 3) {
                // Three pieces on four tiles leave one tile for a random letter.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);

                visibleTiles.removeAll(selectedTiles);


                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
            }
        } else if (tileCount == 6) {
            // The six-tile board uses tiles 1, 2, 3, 5, 6 and 7 and handles answers of 2 to 5
            // pieces.
            letterTile1.setVisibility(View.VISIBLE);
            letterTile2.setVisibility(View.VISIBLE);
            letterTile3.setVisibility(View.VISIBLE);
            letterTile5.setVisibility(View.VISIBLE);
            letterTile6.setVisibility(View.VISIBLE);
            letterTile7.setVisibility(View.VISIBLE);

            visibleTiles.add(letterTile1);
            visibleTiles.add(letterTile2);
            visibleTiles.add(letterTile3);

            visibleTiles.add(letterTile5);
            visibleTiles.add(letterTile6);
            visibleTiles.add(letterTile7);


            if (answerLength == 2) {
                // Six tiles minus 2 pieces leaves four random tiles, indices 0 to 3 after
                // removeAll.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());
            } else if (answerLength == 3) {
                // Three pieces on six tiles leave three random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
            } else if (answerLength == 4) {
                // Four pieces on six tiles leave two random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);


                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);

                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());
            } else if (answerLength == 5) {
                // Five pieces on six tiles leave a single random tile.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);

                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);

                visibleTiles.removeAll(selectedTiles);

                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
            }

        } else if (tileCount == 8) {
            // The eight-tile board uses tiles 1 to 8.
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
                // Eight minus 2 leaves six random tiles at indices 0 to 5.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(5)).setText(tileHelper.randomLetter());
            } else if (answerLength == 3) {
                // Eight minus 3 leaves five random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
            } else if (answerLength == 4) {
                // Eight minus 4 leaves four random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);
                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());
            } else if (answerLength == 5) {
                // Eight minus 5 leaves three random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);

                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);

                visibleTiles.removeAll(selectedTiles);


                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
            }
        } else if (tileCount == 9) {
            // The nine-tile board skips tiles 4, 8 and 12 and uses 1 to 3, 5 to 7 and 9 to 11.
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
                // Nine minus 2 leaves seven random tiles at indices 0 to 6.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(5)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(6)).setText(tileHelper.randomLetter());
            } else if (answerLength == 3) {
                // Nine minus 3 leaves six random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(5)).setText(tileHelper.randomLetter());
            } else if (answerLength == 4) {
                // Nine minus 4 leaves five random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);

                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
            } else if (answerLength == 5) {
                // Nine minus 5 leaves four random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);

                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);

                visibleTiles.removeAll(selectedTiles);


                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());
            }
        } else if (tileCount == 12) {
            // The twelve-tile board shows every tile.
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
                // Twelve minus 2 leaves ten random tiles at indices 0 to 9.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 2);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(5)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(6)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(7)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(8)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(9)).setText(tileHelper.randomLetter());
            } else if (answerLength == 3) {
                // Twelve minus 3 leaves nine random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 3);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(5)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(6)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(7)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(8)).setText(tileHelper.randomLetter());
            } else if (answerLength == 4) {
                // Twelve minus 4 leaves eight random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 4);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);
                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);
                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);


                visibleTiles.removeAll(selectedTiles);
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(5)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(6)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(7)).setText(tileHelper.randomLetter());
            } else if (answerLength == 5) {
                // Twelve minus 5 leaves seven random tiles.
                selectedTiles = TileHelper.pickTiles(visibleTiles, 5);

                ((TextView) selectedTiles.get(0)).setText(answerLetters[0]);
                ((TextView) selectedTiles.get(1)).setText(answerLetters[1]);

                ((TextView) selectedTiles.get(2)).setText(answerLetters[2]);

                ((TextView) selectedTiles.get(3)).setText(answerLetters[3]);
                ((TextView) selectedTiles.get(4)).setText(answerLetters[4]);

                visibleTiles.removeAll(selectedTiles);

                // populate the remaining
                ((TextView) visibleTiles.get(0)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(1)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(2)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(3)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(4)).setText(tileHelper.randomLetter());
                ((TextView) visibleTiles.get(5)).setText(tileHelper.randomLetter());

                ((TextView) visibleTiles.get(6)).setText(tileHelper.randomLetter());
            }
        }

        // The chosen tiles already hold their letters and were removed from visibleTiles, so the
        // pick list is emptied here; this needs the list pickTiles returned to be modifiable.
        selectedTiles.clear();
    }

    /**
     * Runs on a full wrong answer. It resets all five slot backgrounds to tile_bg, replacing the
     * cleared look set by the clear button, then plays the wrong sound with the same player swap
     * as the other sounds. The slot letters stay in place.
     */
    void playWrongSound() {
        slot1.setBackground(getResources().getDrawable(R.drawable.tile_bg));
        slot2.setBackground(getResources().getDrawable(R.drawable.tile_bg));
        slot3.setBackground(getResources().getDrawable(R.drawable.tile_bg));
        slot4.setBackground(getResources().getDrawable(R.drawable.tile_bg));
        slot5.setBackground(getResources().getDrawable(R.drawable.tile_bg));

        if (player.isPlaying()) {
            player.stop();
            player.release();
        }
        try {
            player.release();
        } catch (Exception e) {

        }
        player = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
        player.start();
    }

    /**
     * Every click first plays the click sound, then branches on the view id. A tapped tile is
     * neither hidden nor disabled, so the same letter can be picked again.
     */
    @Override
    public void onClick(View v) {
        playClickSound();
        switch (v.getId()) {
            case R.id.clearbutton: {
                // Empties all five slots so AnswerFiller refills from slot1, and gives them the
                // cleared background.
                slot1.setText("");
                slot2.setText("");
                slot3.setText("");
                slot4.setText("");
                slot5.setText("");

                slot1.setBackground(getResources().getDrawable(R.drawable.tile_bg_cleared));
                slot2.setBackground(getResources().getDrawable(R.drawable.tile_bg_cleared));
                slot3.setBackground(getResources().getDrawable(R.drawable.tile_bg_cleared));
                slot4.setBackground(getResources().getDrawable(R.drawable.tile_bg_cleared));
                slot5.setBackground(getResources().getDrawable(R.drawable.tile_bg_cleared));

                break;
            }
            case R.id.skipbutton: {
                // The score is parsed back from scoreText, which this class only ever sets from
                // score, so it holds an integer string.
                if (Integer.parseInt(scoreText.getText().toString()) >= 10) {

                    // Confirm dialog without a title bar, built from the shared prompt layout.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.decision_message_prompt);
                    // The window attributes are copied and then width and height are overridden,
                    // so the dialog spans the screen width and wraps its content.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(layoutParams);

                    Button yes, no;
                    yes = dialog.findViewById(R.id.submit);
                    no = dialog.findViewById(R.id.cancel);

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming loads the next question and takes 10 points; the shown
                            // score was at least 10 when the dialog opened.
                            loadNextQuestion();
                            score -= 10;
                            scoreText.setText(score + "");
                            Toast.makeText(getApplicationContext(), "Skipped", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });

                    // Cancel only closes the dialog; score and question stay as they were.
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {


                    // Score below 10: the same layout is reused as a notice, with the submit
                    // button hidden and cancel relabelled as the only way to close it.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.decision_message_prompt);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(layoutParams);

                    Button yes, no;
                    ((TextView) dialog.findViewById(R.id.message)).setText("To Skip Question,You need 5 Points.");

                    yes = dialog.findViewById(R.id.submit);
                    no = dialog.findViewById(R.id.cancel);

                    yes.setVisibility(View.GONE);
                    no.setText("Okay");


                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }
                break;
            }
            // Each tile case passes that tile's current text to AnswerFiller and then checks the
            // answer; the twelve cases differ only in the tile.
            case R.id.tv_lt1: {
                answerFiller.fill(letterTile1.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt2: {
                answerFiller.fill(letterTile2.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt3: {
                answerFiller.fill(letterTile3.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt4: {
                answerFiller.fill(letterTile4.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt5: {
                answerFiller.fill(letterTile5.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt6: {
                answerFiller.fill(letterTile6.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt7: {
                answerFiller.fill(letterTile7.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt8: {
                answerFiller.fill(letterTile8.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt9: {
                answerFiller.fill(letterTile9.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt10: {
                answerFiller.fill(letterTile10.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt11: {
                answerFiller.fill(letterTile11.getText().toString());
                checkAnswer();
                break;
            }
            case R.id.tv_lt12: {
                answerFiller.fill(letterTile12.getText().toString());
                checkAnswer();
                break;
            }
        }
    }

    /**
     * Builds the screen in the order the other methods rely on. The layout comes first so
     * findViewById works, then the ad request, the first player, all views, listeners and helpers,
     * and the shuffled questions. loadNextQuestion runs last because it needs every view,
     * visibleTiles, tileHelper and questions to be set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option3);

        ((ApplicationClass) getApplication()).registerActivity(this);

        // Requests a native ad; its callbacks run later, once the ad loads or fails.
        new AdLoader.Builder(this, getString(R.string.native_ad))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                        // Show the ad.
                        TemplateView template = findViewById(R.id.my_template);
                        // The template becomes visible only after an ad has been placed in it.
                        template.setNativeAd(unifiedNativeAd);
                        template.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // Fall back to a banner ad when the native ad fails
                        new BannerAdLoader(AbstractN.this, AbstractN.this).load(findViewById(R.id.ad_container));
                    }
                }).build()
                .loadAd(new AdRequest.Builder().build());

        // The progress bar is hidden and not used again in this class.
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.INVISIBLE);

        // A LinkedList, which loadNextQuestion clears, refills and shrinks with removeAll for each
        // question.
        visibleTiles = new LinkedList();


        questionBank = new QuestionBank(getApplicationContext());

        // A first player is created but not started, so the first sound method has a player to
        // check and release.
        player = MediaPlayer.create(getApplicationContext(), R.raw.click);


        questionText = findViewById(R.id.clue);

        clearButton = findViewById(R.id.clearbutton);
        skipButton = findViewById(R.id.skipbutton);

        letterTile1 = findViewById(R.id.tv_lt1);
        letterTile2 = findViewById(R.id.tv_lt2);
        letterTile3 = findViewById(R.id.tv_lt3);
        letterTile4 = findViewById(R.id.tv_lt4);
        letterTile5 = findViewById(R.id.tv_lt5);
        letterTile6 = findViewById(R.id.tv_lt6);
        letterTile7 = findViewById(R.id.tv_lt7);
        letterTile8 = findViewById(R.id.tv_lt8);
        letterTile9 = findViewById(R.id.tv_lt9);

        letterTile10 = findViewById(R.id.tv_lt10);
        letterTile11 = findViewById(R.id.tv_lt11);
        letterTile12 = findViewById(R.id.tv_lt12);

        scoreText = findViewById(R.id.score);
        // Shows the starting score of 0, which the skip check parses.
        scoreText.setText(score + "");


        // The activity itself handles every tile and both buttons in onClick.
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

        // Slots must be found before loadNextQuestion, which empties them and sets their
        // visibility.
        slot1 = findViewById(R.id.a1);
        slot2 = findViewById(R.id.a2);
        slot3 = findViewById(R.id.a3);
        slot4 = findViewById(R.id.a4);
        slot5 = findViewById(R.id.a5);

        tileHelper = new TileHelper();

        answerFiller = new AnswerFiller();

        // Shuffling gives each launch a different question order and requires the returned list
        // to be modifiable.
        questions = questionBank.loadQuestions();

        Collections.shuffle(questions);

        // All tiles start hidden; loadNextQuestion then shows the ones its board uses.
        letterTile1.setVisibility(View.GONE);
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

        // Shows the first question, index 0 of the shuffled list.
        loadNextQuestion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player of the last sound is released with the screen.
        player.release();
    }

    // Puts a picked letter into the first empty answer slot
    public class AnswerFiller {
        /**
         * Writes the letter into the first empty slot from slot1 to slot5 without looking at slot
         * visibility. Once the visible slots are full, the next letter goes into a hidden slot,
         * and with all five full the letter is dropped. checkAnswer reads only the first
         * answerLength slots, so those extra letters do not change its result.
         */
        public void fill(String ch) {
            if (slot1.getText().toString().equals("")) {
                slot1.setText(ch);
            } else if (slot2.getText().toString().equals("")) {
                slot2.setText(ch);
            } else if (slot3.getText().toString().equals("")) {
                slot3.setText(ch);
            } else if (slot4.getText().toString().equals("")) {
                slot4.setText(ch);
            } else if (slot5.getText().toString().equals("")) {
                slot5.setText(ch);
            }
        }
    }
}
