/*
 * Base for the game tests, run under Robolectric. Before each test it starts a HuoUnionServer on
 * the test application, and after each test it stops it. startGame answers the two permission
 * prompts and waits for init to succeed. result and await poll by idling the main looper, because
 * Retrofit callbacks are posted there and run in a test only when the looper is idled.
 */
package com.mirorix.sj.example;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenrotor.huounion.server.HuoUnionServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Each test with the HuoUnion server stand-in on loopback, and a game started as the player does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected HuoUnionServer server;
    protected GamePlayer player;

    @Before
    public void startServer() throws Exception {
        // A fresh server each test, so recorded events and orders start empty.
        server = HuoUnionServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A game whose permissions are granted and whose init has succeeded. */
    protected GamePlayer startGame() {
        player = new GamePlayer();
        // Two grants, because startup asks for permissions twice before init runs.
        player.play("grant");
        player.play("grant");
        // Index 0 is always the init result.
        assertTrue(result(0).equals("1 CODE_INIT_SUCCESS"));
        return player;
    }

    /** The game's result at this index, once it has come. */
    protected String result(final int index) {
        // Waits until at least index+1 results exist. For example, result(1) waits for a second
        // entry.
        await(() -> player.game.results.size() > index);
        return player.game.results.get(index);
    }

    protected static void await(BooleanSupplier done) {
        // 250 passes of 20 ms is the 5 s limit the failure message names.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Runs what the Retrofit callback executor posted, so server replies reach the game.
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more, so a condition that turns true on the last pass still passes.
        assertTrue("waited 5 s", done.getAsBoolean());
    }
}
