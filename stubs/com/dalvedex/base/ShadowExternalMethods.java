/*
 * Stand-in for the game's native (C++) side, which is not rebuilt here.
 * A Robolectric shadow of ExternalMethods (named in robolectric.properties) that receives
 * the three native calls and keeps what it received, each call as its name and arguments in order.
 */
package com.dalvedex.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ExternalMethods.class)
public class ShadowExternalMethods {
    public static final List<List<Object>> received = new ArrayList<List<Object>>();

    private static synchronized void receive(Object... call) {
        received.add(Arrays.asList(call));
    }

    @Implementation
    protected static void onSignValidateLoginCallback(String userName,
            String sessionID, String userId, String platformName,
            String ExtraData, int errCode) {
        receive("onSignValidateLoginCallback", userName, sessionID, userId, platformName, ExtraData, errCode);
    }

    @Implementation
    protected static void onRequestIapInfoCallback(int errCode) {
        receive("onRequestIapInfoCallback", errCode);
    }

    @Implementation
    protected static void tryLogoutServerConnection() {
        receive("tryLogoutServerConnection");
    }
}
