/*
 * Submits events through EventManager to the test server from GameTestBase and checks the JSON
 * bodies the server kept.
 */
package com.zenrotor.huounion.sdk.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.mirorix.sj.example.GameTestBase;

import org.junit.Test;

public class EventManagerTest extends GameTestBase {

  /**
   * Polls until the server has more events than before, then returns the first new one, since the
   * body may arrive after submitEvent returns.
   */
  private JsonObject submit(String name, boolean isSuccess, String context) {
    int count = server.events.size();
    EventManager.getInstance().submitEvent(name, isSuccess, context);
    await(() -> server.events.size() > count);
    return server.events.get(count);
  }

  @Test
  public void submitsWithStatusAndTheContextJoined() {
    EventManager.getInstance().putEvent("test", "payload");
    JsonObject first = submit("test", true, "one");
    assertEquals("test", first.get("name").getAsString());
    assertEquals("payload", first.get("event").getAsString());
    // Success is sent as status "2"; failure, as the second submit shows, as "1".
    assertEquals("2", first.get("status").getAsString());
    assertEquals("one", first.get("context").getAsString());

    JsonObject second = submit("test", false, "two");
    assertEquals("1", second.get("status").getAsString());
    // For a name that was put, each submit appends its context to the earlier ones, joined with
    // "|".
    assertEquals("one|two", second.get("context").getAsString());

    JsonObject unknown = submit("never-put", true, "three");
    // A name never given to putEvent is sent without a name, and its context starts fresh.
    assertFalse(unknown.has("name"));
    assertEquals("three", unknown.get("context").getAsString());
  }
}
