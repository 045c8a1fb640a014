/*
 * Pretty-prints JSON text for the log in one pass over its characters, tracking the nesting depth
 * and whether the scan is inside a string literal. Outside strings, an opening bracket raises the
 * depth and breaks the line, a closing one lowers it before breaking, a comma breaks at the
 * current depth, a colon gains a trailing space and other whitespace is dropped.
 */
package com.garvevo.utils;

public class JsonFormatUtil {

    /**
     * The JSON text indented, one member per line, for the log. Text inside strings is kept.
     */
    public static String format(String json) {
        if (json == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // An escaped character is copied together with its backslash and skipped, so an
                // escaped quote inside a string does not end it.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c);
                    level++;
                    // newLine adds four spaces per depth level, so {"a":1} comes out as "{", then
                    // an indented "a": 1 line, then "}" on a line of its own.
                    newLine(sb, level);
                    break;
                case '}':
                case ']':
                    level--;
                    newLine(sb, level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c);
                    newLine(sb, level);
                    break;
                case ':':
                    sb.append(": ");
                    break;
                default:
                    if (!Character.isWhitespace(c)) {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    private static void newLine(StringBuilder sb, int level) {
        sb.append('\n');
        for (int i = 0; i < level; i++) {
            sb.append("    ");
        }
    }
}
