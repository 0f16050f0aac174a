/*
 * Tests QuestionBank on Robolectric's application: the built-in questions, how parsing ends at an
 * incomplete entry, and which tile counts pickRandomLength gives for an answer length.
 */
package com.brarovio.padhala.word.game.telugufunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric provides org.json, which loadQuestions parses with.
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts from an untouched
     * bank.
     */
    QuestionBank bank = new QuestionBank(RuntimeEnvironment.getApplication());

    @Test
    public void loadsTheBuiltInQuestions() {
        ArrayList questions = bank.loadQuestions();
        assertEquals(36, questions.size());
        for (Object q : questions) {
            assertFalse(((QuizQuestion) q).getQuestion().trim().isEmpty());
            int parts = ((QuizQuestion) q).getAnswer().split(" ").length;
            assertTrue(parts >= 2 && parts <= 5);
        }
    }

    @Test
    public void loadingStopsAtAnEntryWithoutQuestionOrAnswer() {
        bank.questionsJson = "[{\"q\": \"x\", \"a\": \"a b\"}, {\"q\": \"y\"}, {\"q\": \"z\", \"a\": \"c d\"}]";
        assertEquals(1, bank.loadQuestions().size());
        bank.questionsJson = "[{\"q\": \"x\", \"a\": \"a b\"}, {\"a\": \"c d\"}]";
        assertEquals("x", ((QuizQuestion) bank.loadQuestions().get(0)).getQuestion());
        assertEquals(1, bank.questions.size());
    }

    @Test
    public void tileCountFitsTheAnswerLength() {
        for (int i = 0; i < 200; i++) {
            assertTrue(Arrays.asList(6, 8, 9, 12).contains(bank.pickRandomLength(4 + i % 2)));
            assertTrue(Arrays.asList(4, 6, 8, 9, 12).contains(bank.pickRandomLength(2 + i % 2)));
        }
    }
}
