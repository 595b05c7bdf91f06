/*
 * Runs one scripted session. It starts the HuoUnion server, starts the game through GamePlayer and
 * plays each whitespace-separated action from the actions system property. After every step it
 * prints the server events that arrived since the step before, and finally stops the server even
 * when an action throws.
 */
package com.mirorix.sj.example;

import com.zenrotor.huounion.server.HuoUnionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the HuoUnion server stand-in on loopback, the game under Robolectric, and the
 * player's actions from -Dactions, one after the other (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        HuoUnionServer server = HuoUnionServer.start(RuntimeEnvironment.getApplication());
        try {
            GamePlayer player = new GamePlayer();
            int seen = 0;
            // The leading space makes split give an empty first element, so the first pass plays
            // nothing and only prints events from the game's start: "login grant" yields ["",
            // "login", "grant"], while an empty property yields no elements at all.
            for (String action : (" " + System.getProperty("actions", "")).split("\\s+")) {
                if (!action.isEmpty()) {
                    System.out.println("> " + action);
                    player.play(action);
                }
                // seen persists across passes, so each server event is printed exactly once.
                for (; seen < server.events.size(); seen++) {
                    System.out.println("[server] " + server.events.get(seen));
                }
            }
        } finally {
            server.stop();
        }
    }
}
