package unnamed;

/** Sets the background colour of one cell; reset puts the old one back. */
public final class CommandC3 extends CommandC0 {
    public CommandC3() {
    }

    public CommandC3(Cell cell, int value) {
        super(cell, value);
    }

    @Override
    public int read(Cell cell) {
        return cell.backgroundColor;
    }

    @Override
    public void write(Cell cell, int value) {
        cell.setBackgroundColor(value);
    }
}
