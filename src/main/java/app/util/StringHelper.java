/*
 * appendAndBuild adds value then end and returns all the text so far: a/ plus 1 plus a space gives
 * "a/1 ".
 */
package app.util;

public final class StringHelper {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
