/*
 * Checks the app's crash path. A test SecurityManager turns the handler's System.exit into an
 * exception, and the handler is called directly. The test checks that the handler exits with
 * status 0 and starts ErrorActivity. That screen's restart button then starts HomeActivity.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.util.CrashHanlder;

import java.security.Permission;

import org.junit.Test;

/** An uncaught exception reaches ErrorActivity through CrashHanlder (which then ends the process); its button restarts Home. */
public class CrashTest extends AppTest {

    /** Turns the handler's System.exit into an exception, so that the JVM running the tests lives on. */
    @SuppressWarnings("removal")
    private static void crash(Throwable e) {
        // Kept so the finally block can put it back, leaving later tests under the earlier
        // manager.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, including the setSecurityManager call in the finally
            // block.
            @Override public void checkPermission(Permission perm) {
            }

            @Override public void checkExit(int status) {
                // The status goes in the message, so the catch can check which exit code was asked
                // for.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Calls the handler on this thread, so the thread itself never dies.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            // Reached only if the handler returns without calling System.exit.
            fail("the process should end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void uncaughtExceptionOpensErrorScreenWhoseButtonRestartsHome() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHanlder);
        crash(new IllegalStateException("boom"));
        // The handler starts the screen from the Application, so the start is recorded on the
        // Application's shadow.
        Intent next = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());

        ErrorActivity error = open(next, ErrorActivity.class);
        assertTrue(texts(error).contains("应用出错"));
        com.ixraria.zhuchengjiaoyu.Screens.tapText(error.getWindow().getDecorView(), "重新启动");
        // The restart button starts HomeActivity from the error screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }
}
