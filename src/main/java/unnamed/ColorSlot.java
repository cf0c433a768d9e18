/*
 * Names the nine digit colours a player can set, and builds each one's preference key from the
 * mode and the slot's suffix.
 */
package unnamed;

/** The digit colours a player can set; each is stored per light and dark mode. */
public enum ColorSlot {
    VALUE_1("Value1"), VALUE_2("Value2"), VALUE_3("Value3"), VALUE_4("Value4"), VALUE_5("Value5"),
    VALUE_6("Value6"), VALUE_7("Value7"), VALUE_8("Value8"), VALUE_9("Value9");

    public static final EntryList ENTRIES = new EntryList(values());

    public final String suffix;

    ColorSlot(String suffix) {
        this.suffix = suffix;
    }

    /** The preference key, e.g. "custom_theme_light_colorValue1". */
    public String keyFor(boolean light) {
        // The mode picks the prefix and the suffix ends the key, so VALUE_3 in dark mode gives
        // custom_theme_dark_colorValue3.
        return (light ? "custom_theme_light_color" : "custom_theme_dark_color") + suffix;
    }
}
