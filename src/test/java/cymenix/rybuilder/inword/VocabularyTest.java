package cymenix.rybuilder.inword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cymenix.rybuilder.inword.wordsact.AlphabeticAct;
import cymenix.rybuilder.inword.wordsact.VocabularyAct;

public class VocabularyTest extends AppTestBase {
    private static final int[] PANELS = {R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.more};
    private static final int[] BUTTONS = {R.id.a_three, R.id.a_four, R.id.a_five, R.id.a_six, R.id.a_seven, R.id.a_eight, R.id.a_nine, R.id.a_more};

    private static VocabularyAct open(AlphabeticAct alphabetic, Button letter) {
        letter.performClick();
        return Robolectric.buildActivity(VocabularyAct.class, shadowOf(alphabetic).getNextStartedActivity()).setup().get();
    }

    /** The lengths whose buttons show; each one's panel must hold words of that letter and length. */
    private static List<Integer> checkLengths(VocabularyAct words, char letter) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < PANELS.length; i++) {
            Button button = words.findViewById(BUTTONS[i]);
            if (button.getVisibility() != View.VISIBLE) {
                continue;
            }
            shown.add(i + 3);
            button.performClick();
            TextView panel = words.findViewById(PANELS[i]);
            assertEquals(View.VISIBLE, panel.getVisibility());
            String[] entries = panel.getText().toString().trim().split("\n\n");
            for (String entry : entries) {
                String word = entry.trim().split("\n")[0];
                assertEquals(word, letter, word.charAt(0));
                assertTrue(letter + " " + word, i == 7 ? word.length() >= 10 : word.length() == i + 3);
            }
        }
        return shown;
    }

    @Test
    public void everyLetterShowsOnlyItsWordsOfEachLength() throws Exception {
        AlphabeticAct alphabetic = Robolectric.buildActivity(AlphabeticAct.class).setup().get();
        List<Button> letters = buttons(alphabetic.getWindow().getDecorView());
        assertEquals(26, letters.size());
        for (int p = 0; p < 26; p++) {
            char letter = (char) ('A' + p);
            VocabularyAct words = open(alphabetic, letters.get(p));
            assertEquals("Words starting with " + letter, ((TextView) words.findViewById(R.id.titleBar)).getText().toString());
            List<Integer> shown = checkLengths(words, letter);
            if (letter == 'G' || letter == 'Q' || letter == 'T') {
                assertEquals(List.of(4, 5, 6, 7, 8, 9, 10), shown);
            } else if (letter == 'K') {
                assertEquals(List.of(4, 5, 6, 7, 8, 10), shown);
            } else if (letter == 'W') {
                assertEquals(List.of(3, 4, 5, 6, 7, 9, 10), shown);
            } else if (letter == 'Z') {
                assertEquals(List.of(4, 6, 7, 8, 9), shown);
            } else if (letter == 'X' || letter == 'Y') {
                assertEquals(List.of(), shown);
            } else if (letter == 'U') {
                assertEquals(List.of(5, 6, 7, 8, 9, 10), shown);
            } else {
                assertEquals(List.of(3, 4, 5, 6, 7, 8, 9, 10), shown);
            }
        }
    }

    @Test
    public void xAndYShowTheirFixedWords() throws Exception {
        AlphabeticAct alphabetic = Robolectric.buildActivity(AlphabeticAct.class).setup().get();
        List<Button> letters = buttons(alphabetic.getWindow().getDecorView());
        VocabularyAct x = open(alphabetic, letters.get(23));
        assertTrue(((TextView) x.findViewById(R.id.more)).getText().toString().startsWith(" Xenophobia"));
        VocabularyAct y = open(alphabetic, letters.get(24));
        assertTrue(((TextView) y.findViewById(R.id.four)).getText().toString().startsWith(" Yoke"));
        assertEquals(View.VISIBLE, y.findViewById(R.id.eight).getVisibility());
    }
}
