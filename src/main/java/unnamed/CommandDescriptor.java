/*
 * Serves two uses, told apart by which constructor ran. The command form fills className, code and
 * key and leaves context and typedArray null; the attribute form does the reverse.
 * CommandStack.deserialize matches saved codes against command descriptors and calls create to get
 * a fresh command. obtain, getColorStateList and recycle belong to the attribute form only, and
 * recycle must come last because the array can't be used after it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Kind 1 describes an undo command: its class's simple name, its code in saved stacks and the key
 * that makes a fresh instance. Kind 0 wraps the styled attributes obtained for a view.
 */
public final class CommandDescriptor {
    public final byte kind;
    public final String className;
    public final String code;
    public final CommandKey key;
    public final Context context;
    public final TypedArray typedArray;

    public CommandDescriptor(String className, String code, CommandKey key, byte kind) {
        this.kind = kind;
        this.className = className;
        this.code = code;
        this.key = key;
        this.context = null;
        this.typedArray = null;
    }

    public CommandDescriptor(Context context, TypedArray typedArray) {
        this.kind = 0;
        this.className = null;
        this.code = null;
        this.key = null;
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * Reads attrsArray from attrs, falling back first to the defStyleAttr theme attribute and then
     * to the defStyleRes style, as obtainStyledAttributes does.
     */
    public static CommandDescriptor obtain(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] attrsArray) {
        return new CommandDescriptor(context, context.obtainStyledAttributes(attrs, attrsArray, defStyleAttr, defStyleRes));
    }

    /** A referenced colour resource is loaded through the context so its states are kept. */
    public ColorStateList getColorStateList(int index) {
        // Only a real resource id is loaded through the context. A missing value, or a resource id
        // of 0, falls through to the array's own reading, which may give null.
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = context.getColorStateList(resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public void recycle() {
        typedArray.recycle();
    }

    /** Keys 17 to 25 make c0 to c8, keys 13 to 16 make c9 to c12 (see Command.COMMANDS). */
    public Command create() {
        // Any key kind not listed, 16 included, gives ResetPuzzleCommand, so an unexpected kind
        // never fails here.
        switch (key.kind) {
            case 17: return new SetCellValueCommand();
            case 18: return new SetPrimaryMarksCommand();
            case 19: return new SetSecondaryMarksCommand();
            case 20: return new SetCellColorCommand();
            case 21: return new FillPrimaryMarksCommand();
            case 22: return new FillSecondaryMarksCommand();
            case 23: return new ClearPrimaryMarksCommand();
            case 24: return new ClearSecondaryMarksCommand();
            case 25: return new ClearCellColorsCommand();
            case 13: return new ClearAllMarksCommand();
            case 14: return new SolveCellCommand();
            case 15: return new SolvePuzzleCommand();
            default: return new ResetPuzzleCommand();
        }
    }
}
