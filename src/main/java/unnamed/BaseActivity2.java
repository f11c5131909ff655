package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of the screens that host a YouTubePlayerView.
 */
public class BaseActivity2 extends AppCompatActivity {
}
