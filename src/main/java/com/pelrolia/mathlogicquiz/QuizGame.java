/*
 * Runs a timed picture quiz over five levels from LevelData, each entry giving a drawable to show
 * and the number that answers it. play resets position and score and shows the first picture; the
 * digit buttons build the answer, and enter checks it. A right answer, next, or a 30-second
 * countdown on the main looper moves to the following picture, rolling over to the next level at
 * the end of one. After the last picture, the countdown stops and the name entry and an
 * interstitial are shown. saveScore then keeps the score under the entered name in the "scores"
 * preferences, which showScores lists best first.
 */
package com.pelrolia.mathlogicquiz;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.braverex.LevelData;

/** Runs the quiz on MainActivity's screens and keeps its score table in SharedPreferences. */
public class QuizGame {
    static final int SECONDS_PER_PICTURE = 30;

    MainActivity activity;
    /**
     * resume posts the countdown only while inGame is true, so once gameOver or exitGame clears
     * it, the countdown is not restarted.
     */
    public boolean inGame = false;
    public boolean nameEntryVisible = false;
    public boolean scoresVisible = false;
    public EditText nameInput;

    /**
     * Indexed [level][picture][field]: field 0 is the drawable shown, and field 1 is the number
     * whose decimal string is the right answer.
     */
    private final int[][][] levels;
    private final View menuScreen, gameScreen, scoresScreen, nameEntryScreen;
    private final TextView statusText, answerText, scoresList, finalScoreText;
    private final ImageView pictureView;
    private final SharedPreferences scores;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks in pause can find and cancel the
     * pending tick; a new lambda each time would not match it.
     */
    private final Runnable countdown = this::tick;

    /**
     * level and picture are zero-based, and the status adds one to each, so level 0 picture 0
     * reads as 1 and 1.
     */
    int level, picture, score, secondsLeft;
    String answer = "";

    public QuizGame(
            MainActivity activity
    ) {
        this.activity = activity;
        LevelData levelData = new LevelData();
        // This array's order is the order of play, and next ends the game when level reaches its
        // length, 5.
        levels = new int[][][]{ levelData.level1Entries, levelData.level2Entries,
                levelData.level3Entries, levelData.level4Entries, levelData.level5Entries };
        menuScreen = activity.findViewById(R.id.menu);
        gameScreen = activity.findViewById(R.id.game);
        scoresScreen = activity.findViewById(R.id.scores);
        nameEntryScreen = activity.findViewById(R.id.name_entry);
        statusText = activity.findViewById(R.id.status);
        pictureView = activity.findViewById(R.id.picture);
        answerText = activity.findViewById(R.id.answer);
        scoresList = activity.findViewById(R.id.scores_list);
        finalScoreText = activity.findViewById(R.id.final_score);
        nameInput = activity.findViewById(R.id.name_input);
        // Each name holds one int, so saving under a name already present replaces its score.
        scores = activity.getSharedPreferences("scores", MainActivity.MODE_PRIVATE);
    }

    public void play() {
        level = 0;
        picture = 0;
        score = 0;
        inGame = true;
        showScreen(gameScreen);
        showPicture();
        // When the activity has no adManager, the game runs without loading or showing ads.
        if (activity.adManager != null) {
            activity.adManager.loadInterstitial();
        }
    }

    public void restart() {
        play();
    }

    /**
     * Each picture starts with an empty answer and a full 30 seconds. resume cancels any tick
     * still pending from the last picture before posting a new one, so only one countdown ever
     * runs.
     */
    private void showPicture() {
        answer = "";
        secondsLeft = SECONDS_PER_PICTURE;
        pictureView.setImageResource(levels[level][picture][0]);
        update();
        resume();
    }

    private void update() {
        statusText.setText(activity.getString(R.string.status, level + 1, picture + 1, score, secondsLeft));
        answerText.setText(answer);
    }

    /**
     * Runs once a second. From 30, the status shows 29 after the first second. On the 30th tick,
     * secondsLeft reaches 0 and next moves on without ever showing 0, because showPicture resets
     * the clock and reposts the tick.
     */
    private void tick() {
        secondsLeft--;
        if (secondsLeft <= 0) {
            next();
        } else {
            update();
            handler.postDelayed(countdown, 1000);
        }
    }

    /**
     * Digits are appended as text, so leading zeros stay: "02" would not match 2 in enter.
     */
    public void appendDigit(String digit) {
        answer += digit;
        update();
    }

    public void deleteDigit() {
        if (!answer.isEmpty()) {
            answer = answer.substring(0, answer.length() - 1);
            update();
        }
    }

    /**
     * An empty answer is ignored. The check compares strings, so typing 2 matches when field 1 is
     * 2. A wrong answer shows a toast, clears the input and keeps the same picture and clock.
     */
    public void enter() {
        if (answer.isEmpty()) {
            return;
        }
        if (answer.equals(String.valueOf(levels[level][picture][1]))) {
            score++;
            next();
        } else {
            Toast.makeText(activity, R.string.wrong, Toast.LENGTH_SHORT).show();
            answer = "";
            update();
        }
    }

    /**
     * With a ten-picture level, moving on from picture 9 makes picture 10, which equals the
     * length, so play wraps to picture 0 of the next level. After the last picture of level 4,
     * level becomes 5 and the game ends instead of indexing past the array.
     */
    public void next() {
        picture++;
        if (picture == levels[level].length) {
            picture = 0;
            level++;
        }
        if (level == levels.length) {
            gameOver();
        } else {
            showPicture();
        }
    }

    private void gameOver() {
        inGame = false;
        // Cancelling the countdown here keeps a late tick from calling next with level 5, which
        // would index outside levels.
        pause();
        nameEntryVisible = true;
        finalScoreText.setText(activity.getString(R.string.game_over, score));
        // showScreen never changes this view, so hideNameEntry is the only method here that hides
        // it again.
        nameEntryScreen.setVisibility(View.VISIBLE);
        if (activity.adManager != null) {
            activity.adManager.showInterstitial();
        }
    }

    public void saveScore() {
        // The name is trimmed, so " Ana " and "Ana" write to the same key and replace each other's
        // score.
        scores.edit().putInt(nameInput.getText().toString().trim(), score).apply();
        showScores();
    }

    public void hideNameEntry() {
        nameEntryVisible = false;
        nameEntryScreen.setVisibility(View.GONE);
    }

    public void showScores() {
        // The comparator casts every stored value to Integer, so only ints may be written to this
        // file. Comparing b before a sorts highest first, giving "Bo: 5" before "Ana: 1".
        List<Map.Entry<String, ?>> entries = new ArrayList<>(scores.getAll().entrySet());
        entries.sort((a, b) -> Integer.compare((Integer) b.getValue(), (Integer) a.getValue()));
        StringBuilder table = new StringBuilder();
        for (Map.Entry<String, ?> entry : entries) {
            table.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        scoresList.setText(table);
        scoresVisible = true;
        showScreen(scoresScreen);
    }

    public void showMenu() {
        scoresVisible = false;
        showScreen(menuScreen);
    }

    /**
     * Unlike gameOver, leaving this way saves no score and shows no name entry.
     */
    public void exitGame() {
        inGame = false;
        pause();
        showMenu();
    }

    public void pause() {
        handler.removeCallbacks(countdown);
    }

    public void resume() {
        // Removing first keeps at most one tick pending, even when resume is called repeatedly. A
        // resumed countdown waits a full second, so paused time is never counted.
        pause();
        if (inGame) {
            handler.postDelayed(countdown, 1000);
        }
    }

    /**
     * Only the three main screens are switched here; the name entry and policy views keep their
     * own visibility.
     */
    private void showScreen(View screen) {
        for (View view : new View[]{ menuScreen, gameScreen, scoresScreen }) {
            view.setVisibility(view == screen ? View.VISIBLE : View.GONE);
        }
    }
}
