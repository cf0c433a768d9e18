/*
 * Returns one of three view-model sources from a puzzle edit activity when invoked, chosen by the
 * type byte: the default factory for 0, the view-model store for 1, and the creation extras for
 * any other value.
 */
package unnamed;

import org.moire.opensudoku.gui.screen.puzzle_edit.PuzzleEditActivity;

public final class ActivityViewModelSupplier extends Lambda implements Initializer {

	public final byte type;
	public final PuzzleEditActivity activity;

	public ActivityViewModelSupplier(PuzzleEditActivity activity, byte type) {
		super(0);
		this.type = type;
		this.activity = activity;
	}


	@Override
	public final Object invoke() {
		switch (this.type) {
		case 0:
			return this.activity.getDefaultViewModelProviderFactory();

		case 1:
			return this.activity.getViewModelStore();

		default:
			return this.activity.getDefaultViewModelCreationExtras();
		}
	}
}
