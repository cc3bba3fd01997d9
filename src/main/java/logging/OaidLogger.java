package logging;

import com.dorrolia.baseutil.log.FMLog;

/** Debug log of the OAID providers: the parts are joined with spaces. */
public final class OaidLogger {
    private OaidLogger() {
    }

    public static void log(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        FMLog.INSTANCE.debug("OAID", sb.toString());
    }
}
