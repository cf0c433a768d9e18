/*
 * An immutable pair of colours; whoever reads it decides which one applies.
 */
package unnamed;

/**
 * The colour a system bar takes in light and in dark mode.
 */
public final class SystemBarStyle {
    public final int lightColor;
    public final int darkColor;

    public SystemBarStyle(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }
}
