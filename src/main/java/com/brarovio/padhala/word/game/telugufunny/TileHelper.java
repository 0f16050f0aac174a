/*
 * Two helpers for filling tiles: pickTiles draws a random subset from a copy of a list, and
 * randomLetter draws one character of LETTERS through the instance's own Random.
 */
package com.brarovio.padhala.word.game.telugufunny;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Chooses the tiles that carry the answer parts and the random letters for the other tiles.
 */
public class TileHelper {
    static final String LETTERS = "అఆఇఈఉఊఎఏఐఒఓఔకఖగఘచఛజఝటఠడఢణతథదధనపఫబభమయరలవశషసహళ";
    Random random = new Random();

    /**
     * Returns a new, modifiable list of n distinct tiles taken at random from tiles, which is
     * left as it was.
     */
    public static List pickTiles(List tiles, int n) {
        List shuffled = new ArrayList(tiles);
        Collections.shuffle(shuffled);
        return new ArrayList(shuffled.subList(0, n));
    }

    // One random Telugu letter
    public String randomLetter() {
        return String.valueOf(LETTERS.charAt(random.nextInt(LETTERS.length())));
    }
}
