package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/** Stand-in for AndroidX AppCompat's AppCompatActivity: an Activity whose support fragment manager hands on to the platform's. */
public class AppCompatActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
