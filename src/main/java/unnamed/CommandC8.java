package unnamed;

/** Clears the background colours of all cells. */
public final class CommandC8 extends BoardCommand {
    @Override
    public void change(Cell cell) {
        cell.backgroundColor = 0;
    }
}
