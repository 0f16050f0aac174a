/*
 * Keeps a fixed list of Telugu prompt and answer pairs as JSON text inside the class, and turns it
 * into QuizQuestion objects when asked. The constructor does no setup, so the questions field
 * stays null until loadQuestions parses questionsJson, fills that field and hands the same list
 * back. pickRandomLength needs no shared state; it picks a random tile count from the answer
 * length a caller gives it.
 */
package com.brarovio.padhala.word.game.telugufunny;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionBank {
    /**
     * A JSON array of objects, each with a prompt under key q and an answer under key a;
     * loadQuestions reads exactly these two keys. The answer texts put single spaces between their
     * parts, and some values start or end with spaces; nothing here trims them, so they reach
     * QuizQuestion as written.
     */
    String questionsJson = "[{\n" +
            "\t\t\"q\": \"పావురము\",\n" +
            "\t\t\"a\": \"శాం తి\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \" దేశ రాజధాని \",\n" +
            "\t\t\"a\": \"ఢి ల్లీ \"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \" అలంకారం\",\n" +
            "\t\t\"a\": \"న గ లు\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \" బాహుబలి\",\n" +
            "\t\t\"a\": \"రా జ మౌ ళి\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"అమ్మ\",\n" +
            "\t\t\"a\": \"నా న్నా\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"మన భాష\",\n" +
            "\t\t\"a\": \"తె లు గు\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"నిద్ర\",\n" +
            "\t\t\"a\": \"మం చ ము\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"పడుకుంటే వచ్చేది\",\n" +
            "\t\t\"a\": \"ని ద్ర\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"ప్రాణవాయువు\",\n" +
            "\t\t\"a\": \"ఆ క్సీ జ న్\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"హాస్పిటల్ తెలుగులో\",\n" +
            "\t\t\"a\": \"ఆ సు ప త్రి\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"కంటిలో వుండేది\",\n" +
            "\t\t\"a\": \"క ను పా ప\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"పుట్టుక\",\n" +
            "\t\t\"a\": \"జ న నం\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"ధర ఇంకోలా\",\n" +
            "\t\t\"a\": \"వె ల\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"ఉత్తరం\",\n" +
            "\t\t\"a\": \"జా బు\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"అందని ద్రాక్ష\",\n" +
            "\t\t\"a\": \"పు ల్ల న\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"పరమ పవిత్రము\",\n" +
            "\t\t\"a\": \"పా వ న ము\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"కోటి విద్యలు దీని కొరకే\",\n" +
            "\t\t\"a\": \"కూ టి\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"తెల్లవారుజామున...\",\n" +
            "\t\t\"a\": \"సూ ర్యో ద యం\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"పోటీలో గెలవాలంటే చేయాల్సింది\",\n" +
            "\t\t\"a\": \"క స ర త్తు\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"పంచ పాండవులు\",\n" +
            "\t\t\"a\": \"ఐ దు గు రు\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"ఎవరికోసం ఆగనిది\",\n" +
            "\t\t\"a\": \"స మ యం\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"నీకై నేను నాకై...\",\n" +
            "\t\t\"a\": \"ను వ్వు\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"హారము...మరి తింటే...\",\n" +
            "\t\t\"a\": \"ఆ హా ర ము\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"సరిగమ\",\n" +
            "\t\t\"a\": \"ప ద ని స\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"జై జవాన్.జై ...\",\n" +
            "\t\t\"a\": \"కి సా న్\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"అయితే అతివృష్టి లేదా...\",\n" +
            "\t\t\"a\": \"అ నా వృ ష్టి\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"చంద్రుడు\",\n" +
            "\t\t\"a\": \"వె న్న ల\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"లడ్డూ కావాలా ...\",\n" +
            "\t\t\"a\": \"నా య నా\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"ఆదివారం\",\n" +
            "\t\t\"a\": \"సె ల వు\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"నేటి కోడలే రేపటి ...\",\n" +
            "\t\t\"a\": \"అ త్త\"\n" +
            "\t}, {\n" +
            "\t\t\"q\": \"వానొచ్చనంటే...\",\n" +
            "\t\t\"a\": \"వ ర ద\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \"గుర్తు చేసుకునేది ? \",\n" +
            "\t\t\"a\": \"జ్ఞా ప కం\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \"ఆకులూ రాలే ఋతువు\",\n" +
            "\t\t\"a\": \"శి శి రం\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \"కుక్క కాటుకు ...?\",\n" +
            "\t\t\"a\": \"చె ప్పు దె బ్బ\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \"మెత్తటి పొడిని ఏమంటారు ?\",\n" +
            "\t\t\"a\": \"చూ ర్ణం\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"q\": \"వంచన ... \",\n" +
            "\t\t\"a\": \"మో సం\"\n" +
            "\t}\n" +
            "]";

    /**
     * Raw list filled only by loadQuestions; it is null before the first call.
     */
    ArrayList questions;

    /**
     * The context argument is not stored or read, so building a bank loads nothing.
     */
    public QuestionBank(Context context) {

    }

    /**
     * Each call swaps in a fresh list, so a list returned by an earlier call is no longer the one
     * the field points to.
     */
    ArrayList loadQuestions() {
        questions = new ArrayList();
        try {
            // JSON parsing happens on every call, not once per bank.
            JSONArray questionsJsonArray = new JSONArray(questionsJson);
            for (int i = 0; i < questionsJsonArray.length(); i++) {
                JSONObject question = questionsJsonArray.getJSONObject(i);
                // Entries are added in array order; getString throws if a key is missing, and the
                // catch below then ends the loop, leaving only the entries added before that
                // point.
                questions.add(new QuizQuestion(question.getString("q"), question.getString("a")));
            }

        } catch (Exception e) {
        }
        // Returns the field itself, so a caller that changes the list also changes the bank's
        // questions until the next load.
        return questions;
    }

    /**
     * Any answerLength above 3 draws from the long set, so 4 is never returned for it; 3 or less,
     * including zero or negative values, can also give 4. For example, 5 gives one of 6, 8, 9 or
     * 12, and 2 gives one of 4, 6, 8, 9 or 12, each equally likely.
     */
    public int pickRandomLength(int answerLength) {
        // Both arrays are rebuilt on every call; the long set is the short set without 4.
        int[] longAnswerTileCounts = {6, 8, 9, 12};
        int[] shortAnswerTileCounts = {4, 6, 8, 9, 12};

        // The cut is strict: an answerLength of exactly 3 still uses the short set.
        if (answerLength > 3) {
            // nextInt(4) gives an index from 0 to 3, so the index always stays inside the array; a
            // new Random is made on every call.
            return longAnswerTileCounts[new Random().nextInt(longAnswerTileCounts.length)];
        } else {
            // nextInt(5) gives an index from 0 to 4, which matches the five short counts.
            return shortAnswerTileCounts[new Random().nextInt(shortAnswerTileCounts.length)];
        }
    }
}
