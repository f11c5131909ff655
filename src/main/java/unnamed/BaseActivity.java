package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of the app's AppCompat screens.
 */
public class BaseActivity extends AppCompatActivity {
}
