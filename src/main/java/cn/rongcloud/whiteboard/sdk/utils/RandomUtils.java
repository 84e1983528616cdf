/*
 * Generates random strings: mixed-case letters, characters from a caller's pool, digits plus
 * uppercase letters, or digits alone. All but getRandom draw from one shared Random; getRandom
 * creates its own each call.
 */
package cn.rongcloud.whiteboard.sdk.utils;

import java.util.Random;

public class RandomUtils {

    private static final char[] generateMixed =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final Random random = new Random();

    public static String nextString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character first picks upper or lower case with equal odds, then one of 26
            // letters, so "aQx" and "QQQ" are both possible for length 3.
            switch (random.nextInt(2)) {
                case 0:
                    sb.append((char) ('A' + random.nextInt(26)));
                    break;
                case 1:
                    sb.append((char) ('a' + random.nextInt(26)));
                    break;
                default:
                    System.out.println("ERROR");
            }
        }
        return sb.toString();
    }

    /**
     * An empty pool makes nextInt(0) throw IllegalArgumentException when length is positive; a
     * length of zero or less returns an empty string.
     */
    public static String nextString(char[] pool, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(pool[random.nextInt(pool.length)]);
        }
        return sb.toString();
    }

    /**
     * Draws uniformly from the 36 characters of generateMixed, the digits and uppercase letters.
     */
    public static String nextStringAllocateChars(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(generateMixed[random.nextInt(generateMixed.length)]);
        }
        return sb.toString();
    }

    public static String getRandom(int num) {
        StringBuilder str = new StringBuilder("");
        Random random = new Random();
        for (int i = 0; i < num; i++) {
            // The value is 0..9, so each draw adds exactly one digit. For example, num 3 can give
            // "105".
            str.append(String.valueOf(random.nextInt(10)));
        }
        return str.toString();
    }
}
