package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Stand-in for AndroidX's Fragment: a platform Fragment, hosted by the platform's fragment
 * manager, that calls the hooks the app overrides under their short names.
 */
public class Fragment extends android.app.Fragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Z(context);
    }

    /** Called when attached to its context. */
    public void Z(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c0(savedInstanceState);
    }

    /** Called when created. */
    public void c0(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        x0();
    }

    /** Called when resumed. */
    public void x0() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        j0();
    }

    /** Called when its view is destroyed. */
    public void j0() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        k0();
    }

    /** Called when detached. */
    public void k0() {
    }

    /** The host activity. */
    public final Activity h() {
        return getActivity();
    }

    /** The context. */
    public final Context p() {
        return getContext();
    }

    /** The fragment manager of this fragment's children. */
    public final FragmentManager o() {
        return new FragmentManager(getChildFragmentManager());
    }

    /** The arguments. */
    public final Bundle n() {
        return getArguments();
    }

    /** The resources. */
    public final Resources D() {
        return getResources();
    }

    /** A string resource. */
    public final String J(int resId) {
        return getString(resId);
    }

    /** The layout inflater. */
    public final LayoutInflater w() {
        return getActivity().getLayoutInflater();
    }

    /** Starts an activity. */
    public final void q1(Intent intent) {
        startActivity(intent);
    }
}
