/*
 * Parses payment result strings of the form key={value};key={value} into maps, falling back to a
 * canceled result when parsing throws.
 */
package app.pay.util;

import app.pay.context.PayContext;
import app.pay.stat.PayStatistics;

import com.alipay.sdk.m.j.c;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultParser {
    public static String extractGroup(String str, String str2) {
        try {
            // Returns capturing group 2 of the first match. No match, a pattern with fewer than
            // two groups, or any other error gives "?".
            Matcher matcher = Pattern.compile("" + str2 + "").matcher(str);
            if (matcher.find()) {
                return matcher.group(2);
            }
        } catch (Throwable th2) {
            AlipayLog.logException(th2);
        }
        return "?";
    }

    public static Map<String, String> getCanceledResult() {
        c b11 = c.b(c.CANCELED.b());
        HashMap hashMap = new HashMap();
        hashMap.put("resultStatus", Integer.toString(b11.b()));
        hashMap.put("memo", b11.a());
        hashMap.put("result", "");
        return hashMap;
    }

    public static Map<String, String> parseResultMap(String str) {
        // Each ';'-separated piece must contain "={", otherwise substring throws. For example,
        // "resultStatus={9000}" maps resultStatus to 9000, and a repeated key keeps its last
        // value.
        String[] split = str.split(";");
        HashMap hashMap = new HashMap();
        for (String str2 : split) {
            String substring = str2.substring(0, str2.indexOf("={"));
            hashMap.put(substring, extractBlock(str2, substring));
        }
        return hashMap;
    }

    public static Map<String, String> parseResultSafe(PayContext payContext, String str) {
        // The fallback is built before parsing so that any Throwable can be answered with it once
        // the error is recorded.
        Map<String, String> canceledResult = getCanceledResult();
        try {
            return parseResultMap(str);
        } catch (Throwable th2) {
            PayStatistics.recordException(payContext, "", "FormatResultEx", th2);
            return canceledResult;
        }
    }

    // Returns the text between "key={" and the last "}".
    public static String extractBlock(String str, String str2) {
        String str3 = str2 + "={";
        // Ends at the last '}' in the piece, so nested braces stay in the value; for example,
        // "memo={a{b}}" gives "a{b}".
        return str.substring(str.indexOf(str3) + str3.length(), str.lastIndexOf("}"));
    }
}
