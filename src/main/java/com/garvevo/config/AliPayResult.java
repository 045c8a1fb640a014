package com.garvevo.config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The text PayTask.pay returns, "resultStatus={9000};memo={...};result={...}", read into its
 * parts. resultStatus "9000" means paid; a part that is missing reads as "".
 */
public class AliPayResult {

    private static final Pattern KEY = Pattern.compile("(?:^|;)(\\w+)=\\{");

    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // each value runs from its "key={" to the "}" before the next ";key={" or the end
        Matcher matcher = KEY.matcher(rawResult);
        String key = null;
        int valueStart = 0;
        while (matcher.find()) {
            if (key != null) {
                put(key, rawResult.substring(valueStart, matcher.start()));
            }
            key = matcher.group(1);
            valueStart = matcher.end();
        }
        if (key != null) {
            put(key, rawResult.substring(valueStart));
        }
    }

    private void put(String key, String value) {
        value = value.trim();
        if (value.endsWith("}")) {
            value = value.substring(0, value.length() - 1);
        }
        if ("resultStatus".equals(key)) {
            resultStatus = value;
        } else if ("result".equals(key)) {
            result = value;
        } else if ("memo".equals(key)) {
            memo = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
