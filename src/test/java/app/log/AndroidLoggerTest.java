package app.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Error logging follows the error switch, with the app's own settings (trace and file off). */
@RunWith(RobolectricTestRunner.class)
public class AndroidLoggerTest {

    @Test
    public void errorsAreLoggedWhileTheErrorSwitchIsOn() {
        AndroidLogger logger = new AndroidLogger();
        // as Lawdroid.configureLogging sets it up
        logger.setTraceEnabled(false);
        logger.setFileEnabled(false);
        logger.setErrorEnabled(true);
        logger.setConsoleEnabled(true);

        // The item is formatted into the message, and exactly one entry is logged under the tag.
        logger.errorFormat("Storage", "no folder for %s", "at_at");
        assertEquals(1, ShadowLog.getLogsForTag("Storage").size());
        assertEquals("no folder for at_at", ShadowLog.getLogsForTag("Storage").get(0).msg);

        // an error with its exception: items are formatted in, a message without items stands as it is
        logger.error("Storage", new RuntimeException(), "no backup in %s", "tree%2Fat");
        // Without items, the message is not used as a format string. As one, "%2F" would not be a
        // valid conversion.
        logger.error("Storage", new RuntimeException(), "no backup in tree%2Fat");
        assertEquals("no backup in tree%2Fat", ShadowLog.getLogsForTag("Storage").get(1).msg);
        assertEquals("no backup in tree%2Fat", ShadowLog.getLogsForTag("Storage").get(2).msg);

        logger.setErrorEnabled(false);
        // With the error switch off, nothing is logged and the count stays at 3.
        logger.error("Storage", "dropped");
        assertEquals(3, ShadowLog.getLogsForTag("Storage").size());
    }
}
