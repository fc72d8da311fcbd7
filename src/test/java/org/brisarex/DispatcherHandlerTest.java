/*
 * Checks that DispatcherHandler routes each script message to the listener registered for its
 * function_type. It also checks that getInfo answers through the collector registered for a
 * message type. Messages that match nothing, lack the key or are not JSON are dropped without any
 * call, and getInfo answers those with an empty string.
 */
package org.brisarex;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The script dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherHandlerTest {
    /**
     * A new handler per test, since JUnit creates a new instance for each test method.
     */
    private final DispatcherHandler handler = new DispatcherHandler();

    @Test
    public void aMessageGoesToTheListenerOfItsFunctionTypeOnly() {
        final List<String> received = new ArrayList<String>();
        // type is final, so each anonymous listener records its own type; the "pay: 6" entry shows
        // which listener was called.
        for (final String type : new String[] {"login", "pay"}) {
            handler.addEventListenr(type, new DispatcherHandler.IScriptEventListener() {
                public void onMessage(String funcType, JSONObject jsonObj) {
                    received.add(type + ": " + jsonObj.optInt("amount"));
                }
            });
        }
        handler.recvMessageFromScript("{\"function_type\":\"pay\",\"amount\":6}");
        handler.recvMessageFromScript("{\"function_type\":\"quit\"}");
        // None of these may reach a listener or throw: a function_type with no listener, a message
        // without function_type, or text that is not JSON.
        handler.recvMessageFromScript("{\"amount\":7}");
        handler.recvMessageFromScript("not json");
        assertEquals(Arrays.asList("pay: 6"), received);
    }

    @Test
    public void getInfoAnswersByMessageTypeAndEmptyOtherwise() {
        handler.addInfoCollector(DispatcherConfig.MESSAGE_TYPE, new DispatcherHandler.IScriptInfoCollector() {
            public String syncMessage(String message_type, JSONObject jsonObj) {
                return jsonObj.has("key") ? message_type + "/" + jsonObj.optString("key") : null;
            }
        });
        assertEquals("platform/channel", handler.getInfo("{\"message_type\":\"platform\",\"key\":\"channel\"}"));
        // getInfo turns the collector's null into an empty string.
        assertEquals("", handler.getInfo("{\"message_type\":\"platform\"}"));
        // Only a message_type the collector is registered for, here "platform", reaches it.
        assertEquals("", handler.getInfo("{\"message_type\":\"voice\",\"key\":\"channel\"}"));
        assertEquals("", handler.getInfo("{\"key\":\"channel\"}"));
        assertEquals("", handler.getInfo("not json"));
    }
}
