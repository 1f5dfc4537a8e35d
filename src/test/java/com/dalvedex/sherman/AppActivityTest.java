/*
 * Robolectric tests that launch the app's launcher activity and drive it through the static
 * ExternalMethods entry points. They check what Android sees: window flags, requested orientation,
 * started intents and toasts. They also check what reaches the game's native side, recorded in
 * ShadowExternalMethods.received. Each test starts from a fresh launch with that record cleared,
 * so whole-list assertions see only that test's calls. The tests expect the activity to become the
 * context ExternalMethods reads, which is why later calls pass no activity.
 */
package com.dalvedex.sherman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.dalvedex.base.BaseActivity;
import com.dalvedex.base.ExternalMethods;
import com.dalvedex.base.ShadowExternalMethods;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private Activity activity;

    /** Starts the app as Android does: the manifest's MAIN/LAUNCHER activity, from its launch intent. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is resolved from the manifest rather than by naming AppActivity, so every
        // test also checks that AppActivity is the declared entry point. getLaunchIntentForPackage
        // gives null when no launcher is declared, and the next line would then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so onCreate has already set
        // the static context when this returns.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Before
    public void start() throws Exception {
        // The list is static, so it is cleared here or it would carry calls over from earlier
        // tests.
        ShadowExternalMethods.received.clear();
        activity = launch();
    }

    @Test
    public void startsAppActivityWithTheScreenKeptOn() {
        assertTrue(activity instanceof AppActivity);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(activity, ExternalMethods.getContext());
        // No dialog may be shown by a normal start.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void givesAppAndDeviceFacts() {
        assertEquals("com.dalvedex.sherman", ExternalMethods.getAppPackageName());
        assertEquals("1.0", ExternalMethods.getAppPackageVersion());
        assertEquals(Locale.getDefault().getLanguage(), ExternalMethods.getAppSystemLocalLanguage());
        assertEquals(android.os.Build.MODEL, ExternalMethods.getDeviceModel());
        assertEquals(activity.getExternalFilesDir(null).getPath(), ExternalMethods.getAppExternalFilesPath());
        assertEquals(Environment.getExternalStorageDirectory().getPath(), ExternalMethods.getAppExternalRootPath());
        assertEquals("", ExternalMethods.getAppLoginSignValidateMode());
    }

    @Test
    public void givesTheActiveNetworksTypeAndSubtype() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // The type and subtype names that the two status getters return are written straight into
        // NetworkInfo's private fields.
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(mobile, "mSubtypeName", "LTE");
        shadowOf(manager).setActiveNetworkInfo(mobile);
        assertEquals("MOBILE", ExternalMethods.getSystemNetworkMainStatus());
        assertEquals("LTE", ExternalMethods.getSystemNetworkSubStatus());

        // With no active network, both getters are expected to give empty strings rather than
        // fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("", ExternalMethods.getSystemNetworkMainStatus());
        assertEquals("", ExternalMethods.getSystemNetworkSubStatus());
    }

    @Test
    public void setsAndReadsTheOrientation() {
        int[] requested = {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT};
        // Codes 0 to 3 select landscape, portrait, reverse landscape and reverse portrait in array
        // order. For example, code 2 must request reverse landscape and then read back as 2.
        for (int code = 3; code >= 0; code--) {
            ExternalMethods.resetDeviceOrientation(code);
            assertEquals(requested[code], activity.getRequestedOrientation());
            assertEquals(code, ExternalMethods.getDeviceOrientation());
        }
    }

    @Test
    public void loginAndLogoutReachTheGame() {
        // This call is expected to send the game an empty failed login, which is the first
        // recorded entry.
        ExternalMethods.activateLoginActivity();
        BaseActivity.onSignValidateLoginCallback("name", "id", "platform", "token", "{}", BaseActivity.LFC_LoginSuccess);
        BaseActivity.tryLogoutServerConnection();
        // The native callback takes the session ID before the user ID. BaseActivity is given
        // (name, id, platform, token, extra, code), and the game receives (name, token, id,
        // platform, extra, code).
        assertEquals(Arrays.asList(
                Arrays.<Object>asList("onSignValidateLoginCallback", "", "", "", "", "", BaseActivity.LFC_LoginFaild),
                Arrays.<Object>asList("onSignValidateLoginCallback", "name", "token", "id", "platform", "{}",
                        BaseActivity.LFC_LoginSuccess),
                Arrays.<Object>asList("tryLogoutServerConnection")), ShadowExternalMethods.received);
    }

    /** Records the BaseActivity hooks it is asked for; its exit ends no process. */
    public static class HookedActivity extends AppActivity {
        /**
         * Hook names are kept in the order the game calls reached them.
         */
        final List<String> hooks = new ArrayList<>();

        @Override
        public void IntentLogoutActivity() {
            hooks.add("logout");
        }

        @Override
        public void androidAccountLoginStatusChanged(String id, int level, String levelString, int online,
                String nickname, String platformId, String other) {
            hooks.add("status " + id + " " + level + " " + nickname);
        }

        @Override
        public void onAndroidUserTryLogout() {
            hooks.add("try logout");
        }

        @Override
        public void androidExitGame() {
            hooks.add("exit");
        }
    }

    @Test
    public void gameCallsReachTheActivityHooks() {
        // Cocos2dxActivity.onCreate stores each new activity as the static context, so the game
        // calls below reach this activity and not the one launched in start.
        HookedActivity hooked = Robolectric.buildActivity(HookedActivity.class).setup().get();
        ExternalMethods.activateLogoutActivity();
        ExternalMethods.onAccountLoginStatusChanged("u1", 3, "3", 1, "nick", "p", "{}");
        ExternalMethods.onUserTryLogout();
        ExternalMethods.platformExitGame();
        assertEquals(Arrays.asList("logout", "status u1 3 nick", "try logout", "exit"), hooked.hooks);
    }

    @Test
    public void userCentreOpensEachKeysPage() {
        String keys = ExternalMethods.fetchUserCenterKeyContentList();
        // The key list is '|'-separated key:value entries; three are expected, and only the part
        // before ':' is passed on as the key.
        assertEquals(3, keys.split("\\|").length);
        for (String entry : keys.split("\\|")) {
            ExternalMethods.activateUserCenterActivityWithKey(entry.split(":")[0]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString().startsWith("http://portal.game-site.example/"));
        }
        // An unknown key must start no activity.
        ExternalMethods.activateUserCenterActivityWithKey("no_such_key");
        assertNull(shadowOf(activity).getNextStartedActivity());

        ExternalMethods.openURLInSystemExplorer("https://example.com/news");
        assertEquals(Uri.parse("https://example.com/news"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals("", ExternalMethods.fetchUserCenterStatusWithKey("account_bind"));
    }

    @Test
    public void installsOnlyAnApkInsideTheExternalFolder() throws Exception {
        // '..' names the parent of the external files directory, the folder the installer looks
        // in. The files directory itself must exist for a path through it to resolve, hence mkdirs
        // on the returned file's parent.
        File folder = activity.getExternalFilesDir("..");
        folder.getParentFile().mkdirs();
        File apk = new File(folder, "update.apk");
        assertTrue(apk.createNewFile());
        ExternalMethods.callBackgroundDataCount("install-apk", "update.apk");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Canonical forms compare equal whatever '..' segments or links the two paths contain.
        assertEquals(apk.getCanonicalFile(), new File(install.getData().getPath()).getCanonicalFile());

        ExternalMethods.callBackgroundDataCount("install-apk", "missing.apk");
        assertEquals("<File not found>\nmissing.apk", ShadowToast.getTextOfLatestToast());

        // outside.apk exists one level above the install folder, yet '../outside.apk' must get the
        // same not-found toast and start no install.
        File outside = new File(folder.getCanonicalFile().getParentFile(), "outside.apk");
        assertTrue(outside.createNewFile());
        ExternalMethods.callBackgroundDataCount("install-apk", "../outside.apk");
        assertEquals("<File not found>\n../outside.apk", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void smallHelpers() {
        assertEquals(0, ExternalMethods.callThirdPartyBackLayer());
        String trace = ExternalMethods.getStackTrace(new IllegalStateException("broken"));
        assertTrue(trace.startsWith("java.lang.IllegalStateException: broken"));
        // The trace must start with the exception's own text and include this test method's frame.
        assertTrue(trace.contains("at com.dalvedex.sherman.AppActivityTest.smallHelpers"));
        // This only checks that the call does not throw.
        ExternalMethods.setAppAccountValidateLevel(2);
    }
}
