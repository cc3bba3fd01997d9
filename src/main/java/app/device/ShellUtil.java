package app.device;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

public class ShellUtil {

    public static class SingletonHolder {
        public static final ShellUtil INSTANCE = new ShellUtil();
    }

    public static final ShellUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // Reads until the end of the stream
    public static String readStream(BufferedInputStream bufferedInputStream) {
        if (bufferedInputStream == null) {
            return "";
        }
        // Reads in chunks of up to 512 bytes until -1 at end of stream. Each chunk is decoded with
        // the platform default charset. Exceptions are swallowed, and whatever was read so far is
        // returned.
        byte[] buffer = new byte[512];
        StringBuilder sb = new StringBuilder();
        try {
            int read;
            do {
                read = bufferedInputStream.read(buffer);
                if (read > 0) {
                    sb.append(new String(buffer, 0, read));
                }
            } while (read != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // Runs the command through "sh" and returns its output, or null on failure
    public String execShellCommand(String command) {
        Process process = null;
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(process.getInputStream());
            // The error output is never read, so the shell sends it to /dev/null rather than
            // blocking on a full pipe.
            bufferedOutputStream.write("exec 2>/dev/null\n".getBytes());
            bufferedOutputStream.write(command.getBytes());
            // Byte 10 is the newline that ends the command line.
            bufferedOutputStream.write(10);
            bufferedOutputStream.flush();
            // Closing stdin ends the shell's input, so sh exits after the command. The output is
            // read to its end before waitFor, so the shell never blocks on a full pipe.
            bufferedOutputStream.close();
            String output = readStream(bufferedInputStream);
            process.waitFor();
            return output;
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block runs on success and on failure. destroy always ends the shell
            // process.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Reads an Android system property through reflection. Returns null if the class or method
     * can't be found or the call throws.
     */
    public String getSystemProperty(String key) {
        String value = null;
        try {
            Object invoke = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class}).invoke(null, new Object[]{key});
            value = invoke != null ? (String) invoke : null;
            if (value != null) {
                return value;
            }
        } catch (Throwable unused) {
        }
        return value;
    }
}
