/*
 * Builds MainActivity under Robolectric with native graphics and runs the looper so background
 * work can finish. It then follows the chain of activities started from it, up to three, building
 * each one from the intent it was given. For every screen it prints the visible texts of the
 * window and of any showing dialog, and writes the window as a PNG under target/. When a started
 * screen shows an alert, the launcher presses the positive button, waits longer and captures the
 * screen again. All output goes through say, which also appends to target/app-start.txt.
 */
package com.ellelor.hsa_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.PrintStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the manifest's launcher activity with the real Globals
 * application, against the local servers. Prints each screen's texts (also to target/app-start.txt)
 * and writes a PNG of each window to target/. Run by scripts/start-app.sh; not part of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // settle runs the looper for 8 seconds.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(8000);
        show(activity, "target/screen-main.png");
        // Robolectric records started intents instead of launching them, and each call takes the
        // next one off that queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The loop stops after three follow-on screens or when nothing further was started. For
        // example, main → A → B → C ends at C even if C starts another activity.
        for (int i = 1; next != null && i <= 3; i++) {
            // An intent with no component, such as an implicit one meant for another app, cannot
            // be built here, so the walk ends.
            if (next.getComponent() == null) {
                say("Started outside the app: " + next);
                break;
            }
            say("Started: " + next.getComponent().getClassName());
            // The class is loaded by name and built with the same intent, so it receives the
            // extras that were passed to it.
            Activity started = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            AppTestSupport.settle(8000);
            show(started, "target/screen-" + i + ".png");
            // getLatestDialog can return a dialog that was already dismissed, so isShowing is
            // checked before pressing anything.
            Dialog notice = ShadowDialog.getLatestDialog();
            if (notice instanceof AlertDialog && notice.isShowing()) {
                // A new user agrees to the notice; the catalog then loads from the servers.
                Button agree = ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE);
                say("Pressed: " + agree.getText());
                agree.performClick();
                // The wait is 20 seconds rather than 8, which gives the load after agreeing time
                // to end before the second capture.
                AppTestSupport.settle(20000);
                show(started, "target/screen-" + i + "-agreed.png");
            }
            // The walk continues from the screen just started, not from main, so it follows a
            // chain of starts.
            next = shadowOf(started).getNextStartedActivity();
        }
    }

    /** The start's report, on the console and in target/app-start.txt. */
    static PrintStream report;

    static void say(String line) throws Exception {
        // The stream is opened on the first line written; autoflush makes each line reach the file
        // as soon as it is printed.
        if (report == null) {
            report = new PrintStream(new FileOutputStream("target/app-start.txt"), true);
        }
        report.println(line);
        System.out.println(line);
    }

    static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        say("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(root);
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("Window written to " + png);
        // A dialog has its own window, which the decor view above does not contain, so its texts
        // are printed separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            say("Dialog over " + activity.getClass().getSimpleName() + ":");
            print(dialog.getWindow().getDecorView());
        }
    }

    static void print(View view) throws Exception {
        // Only views that are shown and have non-empty text are printed. Views under a hidden
        // parent fail isShown and are skipped even while the recursion visits them.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            say("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // The recursion is depth-first in child order, so texts print in the order the view tree
        // holds them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
