/*
 * Checks that the Application has set up xlog: an FMLog line becomes readable in the xlog file
 * once the log is flushed. It then hands a caught exception to BuglyUtil and only requires that
 * the call does not throw.
 */
package xlog;

import static org.junit.Assert.assertTrue;

import com.dorrolia.baseutil.log.FMLog;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.system.BuglyUtil;

/** The Application opens xlog; FMLog lines reach its file after a flush; caught errors go to Bugly. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @Test
    public void fmLogLinesReachTheXlogFileOnFlush() throws Exception {
        FMLog.INSTANCE.info("LoggingTest", "written through xlog");
        // The file is read only after the flush, so buffered lines are on disk by then.
        XLogManager.INSTANCE.flush();

        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "flrt");
        File[] files = dir.listFiles((d, name) -> name.startsWith("fl_") && name.endsWith(".xlog"));
        // Exactly one file named fl_*.xlog must exist in the "flrt" directory under the app's
        // external files directory.
        assertTrue(files != null && files.length == 1);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // The file text is passed as the assertion message, so a failure shows what was written;
        // the line must carry the "[I]" level marker and the tag in brackets.
        assertTrue(text, text.contains("[I]") && text.contains("[LoggingTest] written through xlog"));

        BuglyUtil.postException(new IllegalStateException("caught"));
    }
}
