/*
 * Inflates every file found in the module's res/layout directory under AppTheme, and then calls
 * the static inflate(LayoutInflater) of each listed binding class through reflection. The
 * directory is read relative to the working directory, so the test depends on running from a
 * folder next to src. The count check above forty guards against silently reading only a few
 * files. A layout that fails to inflate, or a binding that cannot find a view it looks up, throws
 * and fails the test.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every layout the app ships inflates under its theme; the dialog bindings find each view they look up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflatesAndEveryBindingFindsItsViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        String[] files = new File("../src/main/res/layout").list();
        assertTrue(files.length > 40);
        for (String file : files) {
            // Maps the file name, without its extension, to a layout id. An unknown name yields 0,
            // and inflate then throws.
            int id = app.getResources().getIdentifier(file.replace(".xml", ""), "layout", app.getPackageName());
            assertNotNull(file, inflater.inflate(id, null, false));
        }
        for (Class<?> binding : new Class<?>[] {views.DialogWebViewBinding.class, rating.RatingBinding.class,
                permission.DialogPermissionBinding.class, dialogs.PermissionSettingsBinding.class,
                bindings.ActivityWelcomeBinding.class, bindings.StoragePermissionDialogBinding.class,
                bindings.ActivityExitInterBinding.class}) {
            // inflate is static, so it is invoked with a null receiver. A binding whose lookup
            // finds no view throws from inside invoke.
            assertNotNull(binding.getName(), binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
    }
}
