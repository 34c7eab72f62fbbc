package androidx.fragment.app;

import android.app.FragmentTransaction;

/** Stand-in for AndroidX's FragmentTransaction: hands on to the platform's transaction. */
public class o {
    private final FragmentTransaction transaction;

    o(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces what the container holds with the fragment. */
    public o m(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits the transaction. */
    public int f() {
        return transaction.commit();
    }
}
