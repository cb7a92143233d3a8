/*
 * Groups three static methods that each take a string value.
 */
package app.util;

public class StringHelper {

    public static void handleFirst(String value) {
    }
    public static void handleSecond(String value) {
    }
    public static void handleThird(String value) {
    }

}
