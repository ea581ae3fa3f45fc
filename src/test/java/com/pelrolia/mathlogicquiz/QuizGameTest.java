/*
 * Plays the quiz through the real layout and buttons of a set-up MainActivity, checking the status
 * line against the same status string the game formats. It covers the first picture and countdown,
 * answer entry, skipping through all five levels to game over, saving a named score into the
 * sorted table, and leaving name entry, scores and the game for the menu. Looper time is moved by
 * hand, so the countdown advances only where a test idles.
 */
package com.pelrolia.mathlogicquiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.braverex.LevelData;

@RunWith(RobolectricTestRunner.class)
public class QuizGameTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The activity's own game is shared, so flags such as inGame and nameEntryVisible can be
     * checked directly.
     */
    private final QuizGame game = activity.quizGame;

    private void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void tap(int... ids) {
        for (int id : ids) {
            // performClick returns true only when a click listener ran, so a button without a
            // listener fails here.
            assertTrue(activity.findViewById(id).performClick());
        }
    }

    private void assertStatus(int level, int picture, int score, int seconds) {
        // The arguments are one-based as shown on screen, while QuizGame keeps zero-based indices.
        assertEquals(activity.getString(R.string.status, level, picture, score, seconds), text(R.id.status));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playStartsAtTheFirstPictureWithTheCountdownAndAsksForAnAd() {
        // Lets start-up ad work finish first, so that the count taken next changes only through
        // play.
        idle(3);
        int requests = activity.adManager.requestCount;
        tap(R.id.play_btn);
        assertStatus(1, 1, 0, 30);
        ImageView picture = activity.findViewById(R.id.picture);
        // The shown drawable is compared with field 0 of the first level-one entry.
        assertEquals(new LevelData().level1Entries[0][0], shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(requests + 1, activity.adManager.requestCount);
        idle(1);
        assertStatus(1, 1, 0, 29);
    }

    @Test
    public void digitsBuildTheAnswerAndEnterChecksIt() {
        // Enter with an empty answer changes nothing.
        tap(R.id.play_btn, R.id.enter_btn);
        assertStatus(1, 1, 0, 30);
        // Typing 1 and 3 and then deleting leaves 1. Entering it is wrong, clears the answer and
        // stays on picture 1. The first picture's answer is 2, so entering 2 scores and moves to
        // picture 2 with the clock reset.
        tap(R.id.btn1, R.id.btn3, R.id.delete_btn);
        assertEquals("1", text(R.id.answer));
        tap(R.id.enter_btn);
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.answer));
        tap(R.id.btn2, R.id.enter_btn);
        assertStatus(1, 2, 1, 30);
    }

    @Test
    public void nextAndTheCountdownSkipThroughTheLevelsToTheEnd() {
        tap(R.id.play_btn, R.id.sledeci_btn);
        assertStatus(1, 2, 0, 30);
        // Thirty seconds without input let the countdown move from picture 2 to picture 3.
        idle(30);
        assertStatus(1, 3, 0, 30);
        // Level one has ten pictures, so eight skips from picture 3 wrap to level 2 picture 1.
        // Then 39 more reach picture 10 of level 5.
        for (int i = 0; i < 8; i++) tap(R.id.sledeci_btn);
        assertStatus(2, 1, 0, 30);
        for (int i = 0; i < 39; i++) tap(R.id.sledeci_btn);
        assertStatus(5, 10, 0, 30);
        assertFalse(game.nameEntryVisible);
        tap(R.id.sledeci_btn);
        assertFalse(game.inGame);
        assertTrue(game.nameEntryVisible);
    }

    @Test
    public void gameOverShowsTheScoreAndAdThenSavesANamedScore() {
        idle(3);
        tap(R.id.play_btn, R.id.btn2, R.id.enter_btn);
        // The right answer covered picture 1, so 49 skips pass the other 49 of the 50 pictures and
        // end the game with score 1.
        for (int i = 0; i < 49; i++) tap(R.id.sledeci_btn);
        assertTrue(activity.findViewById(R.id.name_entry).isShown());
        assertEquals("Game over. Your score: 1", text(R.id.final_score));
        assertTrue(activity.adManager.adShown);
        activity.onBackPressed();
        game.nameInput.setText("  ");
        tap(R.id.sacuvaj_bd_btn);
        // A name of only spaces is not saved, and the entry stays shown, as it also did after the
        // back press.
        assertTrue(activity.findViewById(R.id.name_entry).isShown());
        // A score written straight into the same file checks the table's order, 5 before 1.
        activity.getSharedPreferences("scores", 0).edit().putInt("Bo", 5).commit();
        game.nameInput.setText("Ana");
        tap(R.id.sacuvaj_bd_btn);
        assertFalse(activity.findViewById(R.id.name_entry).isShown());
        assertEquals("Bo: 5\nAna: 1\n", text(R.id.scores_list));
        // From the score table, back returns to the menu without closing the app.
        activity.onBackPressed();
        assertTrue(activity.findViewById(R.id.play_btn).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingNameEntryScoresAndGameReturnsToTheMenu() {
        tap(R.id.play_btn);
        // Fifty skips from the first picture end the game with no answers given.
        for (int i = 0; i < 50; i++) tap(R.id.sledeci_btn);
        tap(R.id.exit_bd_btn);
        assertFalse(game.nameEntryVisible);
        assertTrue(activity.findViewById(R.id.play_btn).isShown());
        tap(R.id.bodovi_btn);
        assertTrue(activity.findViewById(R.id.scores_list).isShown());
        tap(R.id.bodovi_exit_btn);
        assertTrue(activity.findViewById(R.id.play_btn).isShown());
    }

    @Test
    public void restartBeginsAgainAndExitOrBackLeaveTheGameAndStopTheCountdown() {
        // Restarting after a scored answer and a skip returns to level 1, picture 1, score 0.
        tap(R.id.play_btn, R.id.btn2, R.id.enter_btn, R.id.sledeci_btn, R.id.restart_btn);
        assertStatus(1, 1, 0, 30);
        tap(R.id.exit_btn);
        assertTrue(activity.findViewById(R.id.play_btn).isShown());
        // A minute passes after exit with the status unchanged, so the countdown was stopped.
        idle(60);
        assertStatus(1, 1, 0, 30);
        tap(R.id.play_btn);
        activity.onBackPressed();
        assertFalse(game.inGame);
        assertTrue(activity.findViewById(R.id.play_btn).isShown());
        assertFalse(activity.isFinishing());
    }
}
