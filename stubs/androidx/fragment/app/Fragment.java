package androidx.fragment.app;

/**
 * Stand-in for AndroidX's Fragment: a platform Fragment, hosted by the platform's fragment
 * manager, whose lifecycle hooks and getters the app uses as they are.
 */
public class Fragment extends android.app.Fragment {
    /**
     * The fragment manager of this fragment's children. The platform's getChildFragmentManager is
     * final and gives the platform's manager, so this one keeps its short name.
     */
    public final FragmentManager o() {
        return new FragmentManager(getChildFragmentManager());
    }
}
