package app.host;

/**
 * The app's activity type as the components hold it. It sits in the one chain of the app's
 * activity base names (AppCompatActivity, i.CompatActivity, app.ui.HostActivity, ui.HostActivity, this,
 * appcompat.HostActivity), so a screen passes wherever any of these names is asked for.
 */
public abstract class HostActivity extends ui.HostActivity {
}
