/*
 * Drives the app end to end under Robolectric against the local backend and records each screen it
 * reaches. run opens the launcher activity, agrees in the agreement dialog, and then repeatedly
 * takes the activity the app started from next and opens it with open. open idles the main looper
 * for three seconds and then hands the activity to write. write puts the visible texts of the
 * activity window and of every showing dialog into one text file and draws each window to a PNG,
 * numbering the files in the order the screens open.
 */
package com.proxy.gsougreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.proxy.gsougreen.network.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's run (not part of the test run: `mvn -B test -Dtest=AppRun`): starts the local
 * backend, boots the app through its launcher activity as a fresh install, agrees, follows the
 * screens the app opens and lets each run, then writes what it shows (visible texts of the window
 * and its dialogs, and a PNG of each) under target/run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private final File out = new File("target/run");
    private int screens;

    @Test
    public void run() throws Exception {
        // Started before the app boots, so its first requests have a server to answer them.
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher screen must show the AgreementDialog fragment, and clicking its subtitle
        // view is how the run agrees; if the dialog is missing, the run ends with an exception.
        // The loop then opens each started screen until none starts within 10 s.
        FragmentActivity screen = open(intent);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AgreementDialog"))
                .requireView().findViewById(R.id.subtitle).performClick();
        while ((intent = next()) != null) screen = open(intent);
    }

    private FragmentActivity open(Intent intent) throws Exception {
        // The intent must name an explicit component, whose class is loaded by name and must be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        // A wall-clock wait that idles the main looper every 20 ms, so posted work and backend
        // replies are handled before the screenshot.
        long end = System.currentTimeMillis() + 3000; // let it run: answers from the backend arrive meanwhile
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        write(screen);
        return screen;
    }

    /** The next screen the app starts within 10 s, or null. */
    private static Intent next() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private void write(Activity screen) throws Exception {
        out.mkdirs();
        // A two-digit order number plus the class name; for example, the third screen, of class
        // Foo, gives "03-Foo".
        String name = String.format("%02d-%s", ++screens, screen.getClass().getSimpleName());
        List<View> windows = new ArrayList<>();
        windows.add(screen.getWindow().getDecorView());
        // The list can hold dialogs shown earlier, so only those still showing are recorded.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < windows.size(); i++) {
            texts.append(i == 0 ? "[screen]\n" : "[dialog]\n");
            collect(windows.get(i), texts);
            // The screen's PNG is name.png and dialog i's is name-dialogi.png, while all texts
            // share one name.txt.
            png(windows.get(i), new File(out, name + (i == 0 ? "" : "-dialog" + i) + ".png"));
        }
        Files.write(new File(out, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void collect(View view, StringBuilder texts) {
        // Skips a view and its whole subtree when it is hidden or has no on-screen area.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return; // hidden or off screen
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void png(View window, File file) throws Exception {
        // A window that was never laid out has zero size, for which Bitmap.createBitmap would
        // throw.
        if (window.getWidth() == 0 || window.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing real pixels relies on the NATIVE graphics mode set on the class.
        window.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
