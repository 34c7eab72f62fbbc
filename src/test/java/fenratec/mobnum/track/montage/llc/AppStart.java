/*
 * Smoke-runs the app under Robolectric. It finds the launcher activity through the package manager
 * instead of naming a class, and starts it through its lifecycle. It then prints the text of every
 * Button in the view tree and draws the window into a PNG. NATIVE graphics mode is what lets the
 * view be drawn onto a Bitmap.
 */
package fenratec.mobnum.track.montage.llc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app: launches the manifest's launcher activity, prints its menu and saves its screen to target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // This is the intent a home screen sends, MAIN plus LAUNCHER, limited to this app's
        // package, so resolveActivity returns the manifest's launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // If the manifest declares no launcher activity, launcher is null and this line throws.
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume and makes it visible, so
        // the views are laid out before they are read or drawn.
        Activity activity = Robolectric.buildActivity(launcherClass, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Menu of " + activity.getTitle() + ":");
        printButtons(screen);
        // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/launcher.png");
    }

    /**
     * Walks the tree depth first, so buttons print in layout order; a Button's own children are
     * not visited.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
