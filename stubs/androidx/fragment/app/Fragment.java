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

    private android.app.SharedElementCallback enterTransitionCallback;

    @Override
    public void setEnterSharedElementCallback(android.app.SharedElementCallback callback) {
        super.setEnterSharedElementCallback(callback);
        enterTransitionCallback = callback;
    }

    /** The callback told of shared elements as this fragment enters, or null. */
    public android.app.SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }

    /** The manager of the activity that holds this fragment: results set here reach its listeners. */
    public FragmentManager getParentFragmentManager() {
        // A detached fragment gets a NullPointerException here, where AndroidX throws
        // IllegalStateException; a nested fragment also gets the activity's manager, not its
        // parent's child manager.
        return ((FragmentActivity) getActivity()).getSupportFragmentManager();
    }
}
