/*
 * Holds one clue and its answer exactly as given; the answer's parts are found by splitting it on
 * single spaces, as the tests do.
 */
package com.brarovio.padhala.word.game.telugufunny;

/**
 * One entry of the question bank: the clue shown on screen and its answer, stored as
 * space-separated parts (one part per tile and per answer box).
 */
public class QuizQuestion {
    String question, answer;

    public QuizQuestion(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
