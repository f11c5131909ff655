/*
 * Rebuilds the playlists tab on each resume. It reads names from PlaylistManager in creation
 * order, counts each playlist's rows in PlaylistDatabaseHelper, and uses the path of the
 * earliest-added video as the thumbnail. The result goes to a PlaylistAdapter in browse mode, and
 * rebuilding in onResume picks up changes made on other screens.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlists tab: each playlist with its first video and count; a tap opens the playlist.
 */
public class PlaylistFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playlist, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaylistManager manager = new PlaylistManager(getActivity());
        PlaylistDatabaseHelper helper = new PlaylistDatabaseHelper(getActivity());
        List<VideoFolder> playlists = new ArrayList<>();
        for (String name : manager.getPlaylistNames()) {
            List<RecordItem> videos = helper.getVideosByPlaylist(name);
            VideoFolder playlist = new VideoFolder();
            playlist.setName(name);
            // The count is kept as a string, which PlaylistAdapter compares with "0" and "1".
            playlist.setCount(String.valueOf(videos.size()));
            if (!videos.isEmpty()) {
                // An empty playlist gets no path here, leaving VideoFolder's own default.
                playlist.setThumbnailPath(videos.get(0).getPath());
            }
            playlists.add(playlist);
        }
        RecyclerView list = getView().findViewById(R.id.rvPlaylist);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // false, null, null means no picker and no video to add, so taps open the playlist.
        list.setAdapter(new PlaylistAdapter(getActivity(), playlists, false, null, null));
        // The empty-state message shows only when there are no playlist names; playlists with zero
        // videos still count.
        getView().findViewById(R.id.tvNoData).setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
