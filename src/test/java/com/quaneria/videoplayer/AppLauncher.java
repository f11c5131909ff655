/*
 * Starts whichever activity the package manager reports as this app's launcher, lets the main
 * looper settle, and prints the visible view tree as an indented outline. print walks the tree
 * depth-first, skipping hidden views and their children. For each view it writes the class, the
 * resource entry name and any text, plus the titles of toolbar menu items.
 */
package com.quaneria.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's start command (mvn -B test -Dtest=AppLauncher) runs it to start the
 * launcher activity under Robolectric, let it settle and print what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws ClassNotFoundException {
        // The launcher is looked up from the manifest, not named in code, so the printout follows
        // whichever activity is declared as launcher. If none is declared the intent is null, and
        // getComponent then throws.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed in, so the activity sees the intent a real launch would give
        // it.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Idling runs the work the activity posted during setup, so the printout shows the settled
        // first screen.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Views with NO_ID get no name, and others show their entry name, such as " #tvName".
        String name = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        // Toolbar menu items are not child views, so they are listed from the toolbar's menu
        // instead.
        if (view instanceof Toolbar) {
            Menu menu = ((Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                System.out.println(indent + "  menu item \"" + menu.getItem(i).getTitle() + "\"");
            }
        }
        // Children are printed two spaces deeper than their parent, giving the outline its
        // nesting.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
