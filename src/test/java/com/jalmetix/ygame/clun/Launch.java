/*
 * Starts AppActivity under Robolectric with a GameServer that holds one update package, then polls
 * the launch until the game screen opens. On each poll it prints the launch screen's text when
 * that text changes, opens HumanPassActivity and clicks its button if that screen has been
 * started, and records GameActivity once it has been started. After polling it prints every
 * request the server received and asserts that the game screen opened.
 */
package com.jalmetix.ygame.clun;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launch.HumanPassActivity;
import gameserver.GameServer;
import replan.edit_line.GameActivity;

/**
 * The program's start: AppActivity under Robolectric, with the game-server stand-in serving one
 * update package, printing what the screen shows as the launch goes on. Run with
 * `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        GameServer server = Flow.server();
        server.addPackage(1, Collections.singletonMap("res/readme.txt", "update 1"));
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // One-element arrays let the lambda passed to Flow.pump update the last printed text and
        // the opened game screen, because a lambda can only capture effectively final locals.
        String[] shown = {""};
        Activity[] game = {null};
        Flow.pump(() -> {
            String now = Flow.describe(app);
            if (!now.equals(shown[0])) {
                System.out.println("AppActivity: " + now);
                shown[0] = now;
            }
            // Each started HumanPassActivity is handled as soon as it appears, so the launch can
            // move past the human check within the same poll loop.
            Intent pass = Flow.nextStarted(HumanPassActivity.class);
            if (pass != null) {
                HumanPassActivity human = Flow.open(HumanPassActivity.class, pass);
                System.out.println("HumanPassActivity: " + Flow.describe(human) + " -> click");
                Flow.button(human).performClick();
            }
            Intent next = Flow.nextStarted(GameActivity.class);
            if (next != null) {
                game[0] = Flow.open(GameActivity.class, next);
                System.out.println("GameActivity: the game screen is open");
            }
            // Returning true ends the polling; if the 30000 limit runs out first, game[0] stays
            // null and the assertion below fails after the server log is printed.
            return game[0] != null;
        }, 30000);
        for (String request : server.requests) {
            System.out.println("server got: " + request);
        }
        assertTrue("the game screen opened", game[0] != null);
    }
}
