package ui;

/** AppCompatActivity under another name of the app's activity base (extends app.ui.HostActivity). */
public abstract class HostActivity extends app.ui.HostActivity {
}
