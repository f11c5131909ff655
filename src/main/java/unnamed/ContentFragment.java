package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import com.quaneria.videoplayer.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The downloader's browser: a page, its address, the history of visited pages, and a button that
 * queues the page's file for download (its size asked for first).
 */
public class ContentFragment extends BaseFragment {
    public WebView webView;
    public EditText addressText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        webView = view.findViewById(R.id.webView);
        addressText = view.findViewById(R.id.etAddress);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                String title = page.getTitle();
                // Pages with a null or empty title are saved in history under their URL.
                new HistoryRepository(getActivity()).add(title == null || title.isEmpty() ? url : title, url);
            }
        });
        view.findViewById(R.id.btnGo).setOnClickListener(v -> play(addressText.getText().toString()));
        // The history list is added over the page, so the page keeps its state underneath.
        view.findViewById(R.id.btnHistory).setOnClickListener(v -> getFragmentManager().beginTransaction()
                .add(R.id.contentContainer, new HistoryFragment()).commit());
        view.findViewById(R.id.btnDownload).setOnClickListener(v -> queueDownload(webView.getUrl()));
        return view;
    }

    /** Opens an address in the page. */
    public void play(String url) {
        addressText.setText(url);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    /** The history list over the page has closed: the page shows again. */
    public void onHistoryClosed() {
        webView.setVisibility(View.VISIBLE);
    }

    /** Queues the file at the address; its name and type come from the address, its size from the server. */
    public void queueDownload(String url) {
        // WebView.getUrl is null before any page has loaded; nothing is queued.
        if (url == null) {
            return;
        }
        String file = url.substring(url.lastIndexOf('/') + 1).split("\\?")[0];
        // dot > 0 keeps a leading-dot name like ".mp4" whole. With no usable dot the type defaults
        // to "mp4".
        int dot = file.lastIndexOf('.');
        DownloadItem item = new DownloadItem();
        item.link = url;
        item.name = dot > 0 ? file.substring(0, dot) : file;
        item.type = dot > 0 ? file.substring(dot + 1) : "mp4";
        item.page = url;
        item.website = android.net.Uri.parse(url).getHost();
        // The HEAD request is network I/O, which Android forbids on the main thread.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("HEAD");
                // A HEAD response carries headers only. An unknown length reads as -1 and is
                // stored as null.
                long size = connection.getContentLengthLong();
                item.size = size >= 0 ? String.valueOf(size) : null;
            } catch (IOException e) {
                item.size = null;
            }
            // The store and the toast are used only on the UI thread.
            getActivity().runOnUiThread(() -> {
                DownloadStore.getInstance(getActivity()).addDownload(getActivity(), item);
                Toast.makeText(getActivity(), getString(R.string.added_to_downloads, item.name), Toast.LENGTH_SHORT).show();
            });
        }).start();
    }
}
