/*
 * Tests requireIAPInfo against a local FormServer. The product codes go to the server as one
 * codeList field, and the JSON answer is kept per product. The game is told 1 or 0 through
 * onRequestIapInfoCallback, and kept fields are read back by index with getIapParamWithCode.
 */
package com.dalvedex.sherman;

import static org.junit.Assert.assertEquals;

import com.dalvedex.base.ExternalMethods;
import com.dalvedex.base.ShadowExternalMethods;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// product codes differ from test to test: the activity keeps what it learnt in static fields
@RunWith(RobolectricTestRunner.class)
public class IapInfoTest {
    private FormServer server;

    @Before
    public void start() throws Exception {
        server = new FormServer("/getProductInfo");
        ShadowExternalMethods.received.clear();
        // The launch is needed only to set the context ExternalMethods uses; the activity itself
        // is not kept.
        AppActivityTest.launch();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void assertGameTold(int errCode) {
        // Only the latest native call is checked, so calls from earlier steps do not matter.
        assertEquals(Arrays.asList("onRequestIapInfoCallback", errCode),
                ShadowExternalMethods.received.get(ShadowExternalMethods.received.size() - 1));
    }

    @Test
    public void keepsTheFieldsOfEachProductTheServerKnows() {
        server.answer = "{\"gold\": {\"description\": \"a bag of gold\", \"localizedTitle\": \"Gold\","
                + " \"localizedDescription\": \"Gold coins\", \"price\": \"6.00\", \"productid\": \"com.game.gold\"}}";
        ExternalMethods.requireIAPInfo("gold|gems", server.url());

        assertEquals(Collections.singletonMap("codeList", "gold|gems"), server.forms.get(0));
        assertGameTold(1);
        // Indexes 0 to 4 select description, localizedTitle, localizedDescription, price and
        // productid. Index 5, and a product the answer left out, both give empty strings.
        String[] fields = {"a bag of gold", "Gold", "Gold coins", "6.00", "com.game.gold"};
        for (int key = 0; key < fields.length; key++)
            assertEquals(fields[key], ExternalMethods.getIapParamWithCode("gold", key));
        assertEquals("", ExternalMethods.getIapParamWithCode("gold", 5));
        assertEquals("", ExternalMethods.getIapParamWithCode("gems", 0));
    }

    @Test
    public void asksNoServerForKnownProducts() {
        server.answer = "{\"ruby\": {\"price\": \"1.00\"}}";
        ExternalMethods.requireIAPInfo("ruby", server.url());
        ExternalMethods.requireIAPInfo("ruby", server.url());
        // The second request for ruby is served from what was kept, yet the game is still told 1
        // both times.
        assertEquals(1, server.forms.size());
        assertEquals(Arrays.asList(Arrays.asList("onRequestIapInfoCallback", 1),
                Arrays.asList("onRequestIapInfoCallback", 1)), ShadowExternalMethods.received);
        assertEquals("1.00", ExternalMethods.getIapParamWithCode("ruby", 3));
    }

    @Test
    public void tellsTheGameWhenNoProductIsFound() {
        server.answer = "{}";
        ExternalMethods.requireIAPInfo("pearl", server.url());
        // An empty JSON object counts as no product found.
        assertGameTold(0);
    }

    @Test
    public void keepsNothingWhenTheServerFails() throws Exception {
        // A body sent with status 500 must not be kept, even though it is valid JSON.
        server.status = 500;
        server.answer = "{\"opal\": {\"price\": \"2.00\"}}";
        ExternalMethods.requireIAPInfo("opal", server.url());
        assertGameTold(0);
        assertEquals("", ExternalMethods.getIapParamWithCode("opal", 3));

        String downUrl = server.url();
        server.stop();
        // With the server stopped the request fails, the game is told 0, and the old server
        // records no new form.
        ExternalMethods.requireIAPInfo("opal", downUrl);
        assertGameTold(0);
        assertEquals(1, server.forms.size());

        // A new server shows that a product whose request failed is asked for again and kept once
        // the answer succeeds.
        server = new FormServer("/getProductInfo");
        server.answer = "{\"opal\": {\"price\": \"2.00\"}}";
        ExternalMethods.requireIAPInfo("opal", server.url());
        assertGameTold(1);
        assertEquals("2.00", ExternalMethods.getIapParamWithCode("opal", 3));
    }
}
