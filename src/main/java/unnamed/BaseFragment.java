package unnamed;

import androidx.fragment.app.Fragment;

import com.quaneria.videoplayer.activities.MainActivity;

/**
 * Parent of the fragments that MainActivity hosts; both accessors return that host.
 */
public class BaseFragment extends Fragment {

    /**
     * Returns null while the fragment is detached. Throws ClassCastException if the host is not
     * MainActivity.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public MainActivity getHostActivity() {
        return getMainActivity();
    }
}
