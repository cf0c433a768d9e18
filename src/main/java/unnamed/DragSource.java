package unnamed;

/**
 * The source a worker is made with; no caller asks anything of it beyond being kept.
 */
public interface DragSource {
}
