// Stand-in for AndroidX's DialogFragment: the platform dialog fragment, shown through the AndroidX manager stand-in.
package androidx.fragment.app;

public class DialogFragment extends Fragment {
    public DialogFragment() {
        setShowsDialog(true);
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.platform, tag);
    }
}
