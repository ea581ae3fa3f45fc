/*
 * Activity that wires consent, ads, external links and the quiz together, forwarding menu picks,
 * lifecycle events and layout button clicks to them. onCreate builds the helpers in a fixed order,
 * and later handlers check each for null. quizGame's inGame, nameEntryVisible and scoresVisible
 * flags decide what the back key does.
 */
package com.pelrolia.mathlogicquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.braverex.ConsentManager;

public class MainActivity extends Activity {
    public AdManager adManager;
    public QuizGame quizGame;
    public ExternalLinks externalLinks;
    Menu optionsMenu;
    ConsentManager consentManager;
    boolean bottomBarHidden = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ConsentManager starts its request in its constructor while adManager is still null, and
        // its callbacks check for that.
        consentManager = new ConsentManager(this);
        adManager = new AdManager(this, bottomBarHidden);
        externalLinks = new ExternalLinks(this);
        quizGame = new QuizGame(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Kept so showLastMenuItem can reach the menu later; it stays null until the system calls
        // this method.
        optionsMenu = menu;

        getMenuInflater().inflate(R.menu.menu1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ocenite_aplikaciju) {
            externalLinks.rateApp();
        } else if (item.getItemId() == R.id.jos_aplikacija){
            externalLinks.showMoreApps();
        } else if(item.getItemId() == R.id.politika_privatnosti) {
            externalLinks.showPrivacyPolicy();
        } else if(item.getItemId() == R.id.consent) {
            consentManager.showPrivacyOptionsForm();
        }
        // Every item still falls through to the default handling, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    public void showLastMenuItem() {
        try {
            // Reveals whichever item is last in menu1; if the menu has not been created yet,
            // optionsMenu is null and the exception is only logged.
            MenuItem lastItem = optionsMenu.getItem(optionsMenu.size() - 1);
            lastItem.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in order: a running game is exited, an open name entry absorbs the key, and the
        // scores view returns to the menu. Only then may externalLinks consume the key before the
        // default back action runs.
        if(quizGame != null && quizGame.inGame) {
            quizGame.exitGame();
            return;
        } else if(quizGame != null && quizGame.nameEntryVisible) {
            return; // nema, ostaje
        } else if(quizGame != null && quizGame.scoresVisible) {
            quizGame.showMenu();
            return;
        } else if(externalLinks == null || !externalLinks.handleBackPressed()) {
            super.onBackPressed();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(adManager != null) adManager.resumeBanner();
        if(quizGame != null) quizGame.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(externalLinks != null) externalLinks.pause();
        if(adManager != null) adManager.pauseBanner();
        if(quizGame != null) quizGame.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adManager != null) adManager.destroyBanner();
    }

    //BUTTONS
    public void play_btn(View view) {
        if(quizGame != null) quizGame.play();
    }

    public void enter_btn(View view) {
        if(quizGame != null) quizGame.enter();
    }

    public void exit_btn(View view) {
        if(quizGame != null) quizGame.exitGame();
    }

    public void bodovi_exit_btn(View view) {
        if(quizGame != null) quizGame.showMenu();
    }

    public void sacuvaj_bd_btn(View view) {
        // Saves only when the trimmed name is non-empty; otherwise the entry stays open.
        if(quizGame != null && !quizGame.nameInput.getText().toString().trim().isEmpty() ) {
            quizGame.saveScore();
            quizGame.hideNameEntry();
        }
    }

    /**
     * Closing without saving hides the entry first, then shows the menu.
     */
    public void exit_bd_btn(View view) {
        if(quizGame != null) {
            quizGame.hideNameEntry();
            quizGame.showMenu();
        }
    }

    public void bodovi_btn(View view) {
        if(quizGame != null) quizGame.showScores();
    }

    public void broj_btn(View view) {
        if(quizGame != null) {
            String val = "";
            // Maps each digit button id to its digit; an id not listed leaves val empty, and
            // nothing is appended.
            switch(view.getId()) {
                case R.id.btn1: val = "1"; break;
                case R.id.btn2: val = "2"; break;
                case R.id.btn3: val = "3"; break;
                case R.id.btn4: val = "4"; break;
                case R.id.btn5: val = "5"; break;
                case R.id.btn6: val = "6"; break;
                case R.id.btn7: val = "7"; break;
                case R.id.btn8: val = "8"; break;
                case R.id.btn9: val = "9"; break;
                case R.id.btn0: val = "0"; break;
            }
            if(!val.isEmpty()) {
                quizGame.appendDigit(val);
            }
        }
    }

    public void delete_btn(View view) {
        if(quizGame != null) quizGame.deleteDigit();
    }

    public void sledeci_btn(View view) {
        if(quizGame != null) quizGame.next();
    }

    public void restart_btn(View view) {
        if(quizGame != null) quizGame.restart();
    }
}
