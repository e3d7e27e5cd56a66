package app.ui;

/** AppCompatActivity under another name of the app's activity base (chain: i.g_2, this, ui.HostActivity). */
public abstract class HostActivity extends i.g_2 {
}
