/*
 * Walks the real launch path rather than naming activities. The launcher entry comes from the
 * package manager, and each next activity is built from the intent the last one started, so a
 * change of splash or main class is followed without editing this code.
 */
package com.fenvolio.ian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start, with Robolectric as the host: mvn -B -q test -Dtest=Launch [-Durl=...].
 * Starts the launcher activity, lets the splash pass, starts what it started, and prints what ran
 * and what was loaded; the screen goes to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The launcher is found by resolving a MAIN/LAUNCHER intent limited to this package.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        String strURL = System.getProperty("url");
        // Only a non-empty -Durl is passed on, as the url extra MainActivity reads.
        if (null != strURL && !strURL.isEmpty()) {
            intent.putExtra("url", strURL);
        }

        // Class.forName and asSubclass let whatever class the manifest names be built as an
        // Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        System.out.println("started: " + splash.getClass().getName());
        // Two seconds of main-looper time let the splash's delayed start fire; if nothing was
        // started, next is null and the line after throws.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Idling runs the work queued during startup before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started: " + main.getClass().getName());
        System.out.println("loaded: " + shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl());
        System.out.println("title: " + ((TextView) main.findViewById(R.id.text_view_title)).getText());

        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw produce real pixels for the PNG.
        decor.draw(new Canvas(bitmap));
        // target must already exist, as the Maven build makes it, or FileOutputStream throws;
        // try-with-resources closes the file.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/launch.png");
    }
}
