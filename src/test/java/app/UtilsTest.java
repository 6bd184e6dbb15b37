/*
 * Robolectric tests of the app's helper classes: the hex form of an MD5 digest, looking up
 * packages, the network check, and where the error logger sends its messages. The last test
 * follows the logger through debug mode, release mode, and release mode with reporting turned off.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ads.core.AdEnvironment;
import app.log.ErrorLogger;
import app.util.AppUtils;
import app.util.Md5Util;
import app.util.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The debug flag is static, so it is reset after each test so that no later test inherits
        // it.
        AdEnvironment.debug = false;
    }

    @Test
    public void md5GivesLowercaseHexOfEveryByte() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", new Md5Util().md5("abc"));
        // Each byte becomes two lowercase digits, and leading zeros are kept: -1 gives "ff" and 0
        // gives "00".
        assertEquals("ff00", new Md5Util().toHex(new byte[]{-1, 0}));
    }

    @Test
    public void packageInstalledOnlyWhenThePackageManagerKnowsIt() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        // Only packages registered with the shadow package manager count as installed.
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(AppUtils.isPackageInstalled(context, "com.example.other"));
        assertFalse(AppUtils.isPackageInstalled(context, "com.example.missing"));
    }

    @Test
    public void networkAvailableOnlyWithAConnectedNetwork() {
        // Robolectric starts with a connected network, and clearing its networks leaves none.
        assertTrue(NetworkUtils.isNetworkAvailable(context));
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).clearAllNetworks();
        assertFalse(NetworkUtils.isNetworkAvailable(context));
    }

    @Test
    public void errorLoggerWritesToLogcatInDebugAndToCrashReportsOtherwise() {
        AdEnvironment.debug = true;
        ErrorLogger.getInstance().logMessage(context, "debug message");
        // An empty message writes no line, so only the first message appears.
        ErrorLogger.getInstance().logMessage(context, "");
        assertEquals(List.of("ad_log:debug message"), logged());

        AdEnvironment.debug = false;
        ShadowLog.clear();
        ErrorLogger.getInstance().logMessage(context, "release message");
        ErrorLogger.getInstance().logException(context, new IllegalStateException("boom"));
        // In release mode, an exception is logged as its string form, which is the class name
        // followed by the message.
        assertEquals(List.of("Crashlytics:release message", "Crashlytics:java.lang.IllegalStateException: boom"), logged());

        // The "disable_reporting" flag in the "ad_settings" preferences stops release messages and
        // exceptions from being logged at all.
        context.getSharedPreferences("ad_settings", 0).edit().putBoolean("disable_reporting", true).commit();
        ShadowLog.clear();
        ErrorLogger.getInstance().logMessage(context, "not sent");
        ErrorLogger.getInstance().logException(context, new IllegalStateException("not sent"));
        assertEquals(List.of(), logged());
    }

    private static List<String> logged() {
        // Only lines under the two logger tags are kept, each written as "tag:message".
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("ad_log") || item.tag.equals("Crashlytics")) {
                lines.add(item.tag + ":" + item.msg);
            }
        }
        return lines;
    }
}
