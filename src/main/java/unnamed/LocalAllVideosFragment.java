/*
 * Lists every video from the device library in a RecyclerView. A FolderLoadTask fetches the videos
 * off the main thread each time the fragment resumes and whenever the user pulls to refresh. It
 * then sorts them, interleaves null slots and hands them to a new VideoListAdapter laid out as a
 * grid or list per preference. An empty result shows the empty view instead, and scrolling hides
 * or shows the play button held statically by MainActivity.
 */
package unnamed;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class LocalAllVideosFragment extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout emptyView;
    public VideoListAdapter contentAdapter;
    public VideoLibrary videoLibrary;

    /**
     * Binds the views and creates the VideoLibrary that FolderLoadTask reads; it runs from
     * onViewCreated, so these fields are set before onResume starts a load. The empty view stays
     * hidden until a load result decides.
     */
    public final void initViews(View view) {
        this.recyclerView = view.findViewById(R.id.rvFolderList);
        this.swipeRefreshLayout = view.findViewById(R.id.refershLayout);
        this.emptyView = view.findViewById(R.id.llEmptyView);
        this.emptyView.setVisibility(View.GONE);

        this.videoLibrary = new VideoLibrary(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_video, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task is needed on every resume because an AsyncTask instance can be executed only
        // once.
        new FolderLoadTask().execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance){
        super.onViewCreated(view, savedInstance);
        initViews(view);

        TypedValue colorTypedValue = new TypedValue();
        // Resolves the theme's dialog background color so the refresh spinner's circle matches the
        // theme.
        getActivity().getTheme().resolveAttribute(R.attr.colorDialogBg, colorTypedValue, true);

        // The spinner shows until the first load finishes; both branches of onPostExecute turn it
        // off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(colorTypedValue.data);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new FolderLoadTask().execute();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the list moved toward its end, so the button hides; negative
                // dy shows it, and zero changes nothing. The visibility checks avoid repeating
                // hide or show calls.
                if (dy > 0) {
                    if (MainActivity.fabPlay.getVisibility() == View.VISIBLE) {
                        MainActivity.fabPlay.hide();
                    }
                } else if (dy < 0 && MainActivity.fabPlay.getVisibility() != View.VISIBLE) {
                    MainActivity.fabPlay.show();
                }
            }
        });
        NativeAdHelper.showNativeBannerAd(getActivity(), view.findViewById(R.id.nativeBannerContainer), view.findViewById(R.id.adsCard));
    }
    public class FolderLoadTask extends AsyncTask<String, String, List<RecordItem>> {


        public FolderLoadTask() {
        }


        @Override
        public List<RecordItem> doInBackground(String... strings) {
            // Runs on a background thread; the list is delivered to onPostExecute on the main
            // thread.
            return videoLibrary.getAllVideos();
        }

        @Override
        public void onPostExecute(List<RecordItem> data) {
            super.onPostExecute(data);
            if (data.size() != 0) {
                // LIST_VIEW false gives a two-column grid, true a single-column list.
                if (!PrefsHelper.getBoolean(PrefsHelper.LIST_VIEW))
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                else
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                VideoLibrary.sortVideos(data);
                // a null placeholder is inserted before every tenth entry
                List<RecordItem> arrayList =new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // For 25 videos, nulls go in at i = 9 and i = 19, giving 27 slots with nulls
                    // at positions 9 and 20.
                    if (i % 10 == 9) {
                        arrayList.add(null);
                    }
                    arrayList.add(data.get(i));
                }
                contentAdapter = new VideoListAdapter(getActivity(), arrayList, false, PrefsHelper.getBoolean(PrefsHelper.LIST_VIEW), PrefsHelper.getBoolean(PrefsHelper.DISPLAY_OPTION));
                recyclerView.setAdapter(contentAdapter);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

            }else{
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
