package unnamed;

/** String joining as the compiled string templates call it. */
public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatAll(String first, String second, String third) {
        return first + second + third;
    }
}
