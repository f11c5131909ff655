/*
 * Shows the stored history of played URLs in a list that can be searched, opened, copied from or
 * deleted. The full history is loaded from HistoryRepository into historyItems, and the inner
 * adapter reads that field directly. A search therefore swaps in a new list, while clearing or
 * deleting a row changes storage and the list together. Every change is followed by an adapter
 * notification and a refresh of the search bar's visibility. A back press tells the activity's
 * content fragment that history is closing, then removes this fragment.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.MainActivity;
import com.quaneria.videoplayer.appconstans.RecyclerViewEmptySupport;

import java.util.List;

public class HistoryFragment extends BaseFragment implements MainActivity.BackListener {

    public HistoryRepository historyRepository;
    public View rootView;
    public EditText searchText;
    /**
     * Backing list for the adapter. It is either the full history or the latest search result, and
     * each change must be followed by an adapter notification.
     */
    public List<HistoryEntry> historyItems;
    public RecyclerViewEmptySupport historyList;

    public HistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setHasOptionsMenu(true);
        // The view hierarchy and its listeners are built only on the first call. Later calls
        // return the same rootView.
        if (rootView == null) {
            // Registers this fragment for back presses so that onBack runs and removes it.
            getMainActivity().setBackListener(this);
            rootView = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);
            ViewGroup nativeBannerContainer = rootView.findViewById(R.id.nativeBannerContainer);
            ViewGroup adsCard = rootView.findViewById(R.id.adsCard);
            NativeAdHelper.showNativeBannerAd(getActivity(), nativeBannerContainer, adsCard);
            searchText = rootView.findViewById(R.id.historySearchText);

            ImageView searchIcon = rootView.findViewById(R.id.historySearchIcon);

            historyList = rootView.findViewById(R.id.rvHistoryList);
            // When the adapter reports zero items, the empty view is shown in place of the list.
            historyList.setEmptyView(rootView.findViewById(R.id.llEmptyView));

            ImageView deleteHistory = rootView.findViewById(R.id.btn_delete_history);
            historyRepository = new HistoryRepository(getActivity());
            // Starts with every stored entry; searches later replace this list.
            historyItems = historyRepository.getAll();
            historyList.setAdapter(new HistoryAdapter());
            historyList.setLayoutManager(new LinearLayoutManager(getActivity()));

            deleteHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears storage first and then the in-memory list, so both end up empty. The
                    // visibility refresh then hides the search bar.
                    historyRepository.clear();
                    historyItems.clear();
                    historyList.getAdapter().notifyDataSetChanged();
                    updateSearchBarVisibility();
                }
            });

            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search icon runs the same search as the keyboard's editor action.
                    onSearchTextChanged();
                }
            });

            ImageView cancelSearch = rootView.findViewById(R.id.history_search_cancel);
            cancelSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empties the query, then runs the search again with the blank text.
                    searchText.getText().clear();
                    onSearchTextChanged();
                }
            });

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the cancel button only when the text has non-whitespace characters;
                    // for example, "  " trims to length 0 and hides it.
                    cancelSearch.setVisibility(s.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            searchText.addTextChangedListener(textWatcher);
            searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    onSearchTextChanged();
                    // Returning false lets the editor still apply its default handling of the
                    // action.
                    return false;
                }
            });
            // Sets the initial visibility, hiding the search bar and history header when nothing
            // is stored.
            updateSearchBarVisibility();
        }
        return rootView;
    }

    /**
     * Both views follow whether historyItems is empty, so a search with no results also hides the
     * search bar.
     */
    public final void updateSearchBarVisibility() {
        rootView.findViewById(R.id.historySearchBar).setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.llShowHistory).setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void onSearchTextChanged() {
        // Hiding the keyboard needs the focused view's window token. With no focused view, neither
        // the search nor the list refresh runs.
        if (getActivity().getCurrentFocus() != null) {
            KeyboardUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus().getWindowToken());
            // Replaces the list reference instead of mutating it. The adapter sees the new list
            // because it reads the field on every call.
            historyItems = historyRepository.search(searchText.getText().toString());
            historyList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onBack() {
        // Notifies the content fragment before removing this fragment in its own committed
        // transaction.
        getMainActivity().getContentFragment().onHistoryClosed();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * Keeps no copy of historyItems, so counts and positions always come from the fragment's
     * current list.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

        /**
         * The click handlers call getAdapterPosition when clicked, so they act on the row's
         * current index rather than the index it was bound at.
         */
        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            public View bottomDivider;
            public TextView subtitleView;
            public TextView titleView;
            public ImageView menuButton;

            public HistoryViewHolder(View itemView) {
                super(itemView);
                this.titleView = itemView.findViewById(R.id.row_history_title);
                this.subtitleView = itemView.findViewById(R.id.row_history_subtitle);
                this.bottomDivider = itemView.findViewById(R.id.viewBottom);
                menuButton = itemView.findViewById(R.id.history_menu);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the current content and plays this row's URL, leaving the history
                        // screen open, unlike the menu's open option.
                        getMainActivity().clearContent();
                        getMainActivity().getContentFragment().play(historyItems.get(getAdapterPosition()).url);
                    }
                });

                menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                        popupMenu.getMenuInflater().inflate(R.menu.history_option, popupMenu.getMenu());
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.nav_copy:
                                        // Shows a confirmation toast, then puts the row's URL on
                                        // the system clipboard as plain text.
                                        Toast.makeText(getActivity(), getString(R.string.copied_url), Toast.LENGTH_SHORT).show();
                                        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied URL", historyItems.get(getAdapterPosition()).url));
                                        return true;
                                    case R.id.nav_delete:
                                        // Deletes by URL from storage, then removes the same
                                        // position from the list, then notifies. The position is
                                        // read before notifyItemRemoved, so all three steps use
                                        // the same index.
                                        historyRepository.delete(historyItems.get(getAdapterPosition()).url);
                                        historyItems.remove(getAdapterPosition());
                                        notifyItemRemoved(getAdapterPosition());
                                        // Re-checks visibility so that deleting the last remaining
                                        // row hides the search bar.
                                        updateSearchBarVisibility();
                                        return true;
                                    case R.id.nav_open:
                                        // Plays the URL, then closes the history screen through
                                        // the same path as a back press.
                                        getMainActivity().clearContent();
                                        getMainActivity().getContentFragment().play(historyItems.get(getAdapterPosition()).url);
                                        onBack();
                                        return true;
                                    default:
                                        break;
                                }
                                return this.onMenuItemClick(item);
                            }
                        });
                        popupMenu.show();
                    }
                });

            }

            /**
             * Shows the entry's title as the main text and its URL as the subtitle.
             */
            public void bindItem(HistoryEntry item) {
                this.titleView.setText(item.title);
                this.subtitleView.setText(item.url);
            }
        }

        public HistoryAdapter() {
        }

        @Override
        public int getItemCount() {
            return historyItems.size();
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder historyViewHolder, int i) {
            historyViewHolder.bindItem(historyItems.get(i));
            // Hides the divider only on the last row; for example, with 3 items only position 2
            // has none.
            historyViewHolder.bottomDivider.setVisibility(i == historyItems.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new HistoryViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_history, viewGroup, false));
        }
    }
}
