/*
 * Holds a puzzle code's 62 digits, their reverse lookup (filled once when the class loads), and
 * the base as a BigInteger for arithmetic on long codes.
 */
package unnamed;

import java.math.BigInteger;
import java.util.HashMap;

/** The digits of a puzzle code: 0-9, A-Z, a-z, so a code is a number in base 62. */
public final class CodeAlphabet {
    public static final char[] chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
    // each character's digit value
    public static final HashMap<Character, Integer> charValues = new HashMap<>();
    public static final BigInteger base = BigInteger.valueOf(chars.length);

    static {
        for (int i = 0; i < chars.length; i++) {
            // The index is the digit's value: '0' is 0, 'A' is 10 and 'a' is 36, so "1A" reads as
            // 1 × 62 + 10 = 72.
            charValues.put(chars[i], i);
        }
    }
}
