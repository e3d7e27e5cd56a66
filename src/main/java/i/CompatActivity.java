package i;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base under its compiled name: AppCompatActivity (see app.ui.HostActivity). */
public abstract class CompatActivity extends AppCompatActivity {
}
