/*
 * Holds a value with its mode and source. filter runs the predicate on the value and returns this
 * object when it yields true, or else a FilterFailure that carries the message, source and mode.
 */
package unnamed;

public final class FontLoadState extends CursorReader {
   public final Object data;
   public final CommandKey source;
   public final int mode;

   public FontLoadState(Object data, int mode, CommandKey source) {
      super(0);
    // Mode 0 is refused: throw null raises a NullPointerException before any field is set.
    if(mode == 0) {
        throw null;
    }

       this.data = data;
       this.mode = mode;
       this.source = source;
   }

   @Override
   public final CursorReader filter(String message, Consumer predicate) {
      Object data = this.data;
      return ((Boolean)predicate.invoke(data)).booleanValue() ? this : new FilterFailure(data, message, this.source, this.mode);
   }

   @Override
   public final Object getData() {
      return this.data;
   }
}
