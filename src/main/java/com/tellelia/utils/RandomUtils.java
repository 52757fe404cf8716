/*
 * Builds random strings of lowercase letters and digits, picking each character from a
 * 36-character alphabet with one shared Random.
 */
package com.tellelia.utils;

import java.util.Random;

/**
 * 随机字符串
 */
public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    /**
     * length random lowercase letters and digits.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each position is uniform over the 36 characters, and a length of 0 gives "".
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String generate(int length) {
        return randomString(length);
    }
}
