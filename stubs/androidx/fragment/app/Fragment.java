// Stand-in for AndroidX's Fragment: a platform fragment (android.app.DialogFragment with its dialog off, so that
// the AndroidX DialogFragment below can be both a Fragment and a platform dialog fragment).
package androidx.fragment.app;

public class Fragment extends android.app.DialogFragment {
    public Fragment() {
        setShowsDialog(false);
    }

    /** The activity holding this fragment; it must be attached. */
    public FragmentActivity requireActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) getActivity();
    }

    public android.content.Context requireContext() {
        return requireActivity();
    }

    /** The manager of the activity that holds this fragment: results set here reach its listeners. */
    public FragmentManager getParentFragmentManager() {
        return ((FragmentActivity) getActivity()).getSupportFragmentManager();
    }
}
