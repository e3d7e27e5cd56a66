/*
 * Runs the launch flow. SplashActivity starts, the main looper is advanced until it requests the
 * next screen, and that same Intent then builds MainActivity. show records each screen as a list
 * of visible texts on standard output and, where native graphics work, as a PNG file; a picture
 * failure never fails the test.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app start, and the README's start command: launcher SplashActivity through the manifest's
 * BaseApplication to MainActivity; prints each screen's texts and saves a PNG of it under app/target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashOpensMain() {
        // Registers a WebView package with the package manager shadow and marks it current, so
        // lookups of the WebView provider during start find one.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        shadowOf(app.getPackageManager()).installPackage(webView);
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        show("Splash", splash.get());
        Intent next = null;
        // Advances time one second at a time for up to 40 s and stops at the first recorded start
        // request; a splash that waits longer fails the assertNotNull below.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("splash did not finish", splash.get().isFinishing());

        // Reusing the splash's Intent gives MainActivity the same extras the splash passed.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!main.isFinishing());
        show("Main", main);
        mainController.destroy();
    }

    /** Prints the visible texts of the screen and saves a picture of it where native graphics render. */
    static void show(String name, Activity activity) {
        show(name, activity.getWindow().getDecorView());
    }

    static void show(String name, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " shows:" + texts);
        try {
            // Falls back to 1080 × 1920 when the view has not been laid out; for example, a
            // detached root of width 0 is measured and laid out at exactly 1080 × 1920 before
            // drawing.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
            // Only width is tested: a root of width 0 but a real height is laid out at 1080 by
            // that height.
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // user.dir is the working directory, so the folder is created under wherever the test
            // run starts.
            File dir = new File(System.getProperty("user.dir"), "target/screens");
            dir.mkdirs();
            File png = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + name + " picture: " + png);
        } catch (Throwable e) {
            System.out.println("== " + name + " picture skipped, native graphics do not render here: " + e);
        }
    }

    static void collect(View view, StringBuilder texts) {
        // A view that is not visible is skipped together with all its children, even visible ones.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views add nothing; every other text goes on its own indented line, in
        // depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
