/*
 * Button handler for three text-input dialogs. It reads the dialog's text view, strips leading and
 * trailing characters at or below a space, and sends the result as a fragment result. The kind
 * given to the constructor picks three things: the fragment class to cast to, the result key
 * ("folderName" or "userNote") and the request key, which is the fragment's simple class name. The
 * fragment passed in must match kind, or the cast in onClick throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.gui.fragments.AddFolderDialogFragment;
import org.moire.opensudoku.gui.fragments.EditUserNoteDialogFragment;
import org.moire.opensudoku.gui.fragments.RenameFolderDialogFragment;

public final class DialogSubmitListener implements DialogInterface.OnClickListener {

    public final DialogFragment fragment;
    public final TextView inputView;
    /**
     * 0 selects add folder and 1 selects edit note; any other value is handled as rename folder.
     */
    public final byte kind;

    public DialogSubmitListener(DialogFragment fragment, TextView view, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.inputView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte kind = this.kind;
        TextView inputView = this.inputView;
        DialogFragment dialogFragment = this.fragment;
        // The three branches differ only in cast, result key and request key; the trimming loop is
        // the same in each.
        switch (kind) {
            case 0: {
                AddFolderDialogFragment addFolderFragment = (AddFolderDialogFragment) dialogFragment;
                String inputValue = inputView.getText().toString();
                // trim characters up to ' ' from both ends
                int lastIndex = inputValue.length() - 1;
                int firstIndex = 0;
                boolean atEnd = false;
                // One loop trims both ends. It advances firstIndex over blank characters, and on
                // the first non-blank one it switches to atEnd and walks lastIndex back instead.
                // For "  ab " firstIndex stops at 2 on 'a', lastIndex drops from 4 to 3 on 'b',
                // and the substring is "ab". Empty input skips the loop. All-blank input ends with
                // firstIndex past lastIndex. Both give "". Any char up to U+0020, tabs and
                // newlines included, counts as blank.
                while (firstIndex <= lastIndex) {
                    int trimmed = inputValue.charAt(atEnd ? lastIndex : firstIndex) <= ' ' ? 1 : 0;
                    if (atEnd) {
                        if (trimmed == 0) {
                            break;
                        }
                        lastIndex--;
                    } else if (trimmed == 0) {
                        atEnd = true;
                    } else {
                        firstIndex++;
                    }
                }
                // The trimmed name goes into a bundle under "folderName" and is sent with request
                // key "AddFolderDialogFragment".
                NamedValue[] dialogArgs = {new NamedValue("folderName", inputValue.subSequence(firstIndex, lastIndex + 1).toString())};
                FragmentResultUtils.setFragmentResult(addFolderFragment, "AddFolderDialogFragment", FragmentResultUtils.bundleOf(dialogArgs));
                return;
            }
            case 1: {
                EditUserNoteDialogFragment editNoteFragment = (EditUserNoteDialogFragment) dialogFragment;
                String inputValue0 = inputView.getText().toString();
                int lastIndex0 = inputValue0.length() - 1;
                int firstIndex0 = 0;
                boolean atEnd0 = false;
                while (firstIndex0 <= lastIndex0) {
                    int trimmed0 = inputValue0.charAt(atEnd0 ? lastIndex0 : firstIndex0) <= ' ' ? 1 : 0;
                    if (atEnd0) {
                        if (trimmed0 == 0) {
                            break;
                        }
                        lastIndex0--;
                    } else if (trimmed0 == 0) {
                        atEnd0 = true;
                    } else {
                        firstIndex0++;
                    }
                }
                // Same trimming as the first branch; the note travels under "userNote" with
                // request key "EditUserNoteDialogFragment".
                NamedValue[] dialogArgs0 = {new NamedValue("userNote", inputValue0.subSequence(firstIndex0, lastIndex0 + 1).toString())};
                FragmentResultUtils.setFragmentResult(editNoteFragment, "EditUserNoteDialogFragment", FragmentResultUtils.bundleOf(dialogArgs0));
                return;
            }
            default: {
                RenameFolderDialogFragment renameFolderFragment = (RenameFolderDialogFragment) dialogFragment;
                String inputValue1 = inputView.getText().toString();
                int lastIndex1 = inputValue1.length() - 1;
                int firstIndex1 = 0;
                boolean atEnd1 = false;
                while (firstIndex1 <= lastIndex1) {
                    int trimmed1 = inputValue1.charAt(atEnd1 ? lastIndex1 : firstIndex1) <= ' ' ? 1 : 0;
                    if (atEnd1) {
                        if (trimmed1 == 0) {
                            break;
                        }
                        lastIndex1--;
                    } else if (trimmed1 == 0) {
                        atEnd1 = true;
                    } else {
                        firstIndex1++;
                    }
                }
                // Rename reuses the "folderName" result key but has its own request key,
                // "RenameFolderDialogFragment", so its result is kept apart from the add-folder
                // result.
                NamedValue[] pairs1 = {new NamedValue("folderName", inputValue1.subSequence(firstIndex1, lastIndex1 + 1).toString())};
                FragmentResultUtils.setFragmentResult(renameFolderFragment, "RenameFolderDialogFragment", FragmentResultUtils.bundleOf(pairs1));
                return;
            }
        }

    }
}
