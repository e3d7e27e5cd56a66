package i;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base: AppCompatActivity (see app.ui.HostActivity). */
public abstract class CompatActivity extends AppCompatActivity {
}
