package app.ui;

/** AppCompatActivity under another name of the app's activity base (chain: i.CompatActivity, this, ui.HostActivity). */
public abstract class HostActivity extends i.CompatActivity {
}
