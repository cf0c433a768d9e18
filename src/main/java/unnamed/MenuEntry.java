/*
 * flags can change after creation; MenuModel.refreshItems reads the hidden flag from it.
 */
package unnamed;

/**
 * One menu item: its title and flags (8 hidden, 0x20 shown as an action button).
 */
public final class MenuEntry {
    public final CharSequence title;
    public int flags;

    public MenuEntry(CharSequence title, int flags) {
        this.title = title;
        this.flags = flags;
    }
}
