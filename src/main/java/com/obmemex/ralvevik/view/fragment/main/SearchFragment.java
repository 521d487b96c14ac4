/*
 * Shows a floating search bar whose suggestion list is the saved search history, with a header row
 * on top that can clear that history. Focusing the bar loads the history through getSuggestion and
 * calls FloatingPlayerService.resume with false; clearing focus calls it with true. A search,
 * typed or picked from the list, goes through onSearchAction. That method writes the query back
 * into the bar, adds it to the history in Settings, and opens SearchNewsFragment in
 * FactoryActivity with the query under "ARG_TEXT". onBindSuggestion tells the header row from
 * history rows by comparing each item's body with SEARCH_HEADER.
 */
package com.obmemex.ralvevik.view.fragment.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.base.BaseFragment;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.HistorySuggestion;
import com.obmemex.ralvevik.response.PaddingEvent;
import com.obmemex.ralvevik.services.FloatingPlayerService;
import com.obmemex.ralvevik.view.activities.FactoryActivity;
import com.obmemex.ralvevik.view.activities.MainActivity;
import com.obmemex.ralvevik.view.fragment.UserDialogFragment;
import com.obmemex.ralvevik.view.fragment.search.SearchNewsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class SearchFragment extends BaseFragment implements
        FloatingSearchView.OnQueryChangeListener,
        FloatingSearchView.OnSearchListener,
        AppBarLayout.OnOffsetChangedListener,
        SearchSuggestionsAdapter.OnBindSuggestionCallback {


    /**
     * Shared Settings instance, set in onCreate; it holds the search history that is read, added
     * to and cleared here.
     */
    private Settings settings;
    private FloatingSearchView searchView;
    /**
     * Marker body for the header suggestion; a history entry with exactly this text would also be
     * drawn as the header.
     */
    private static final String SEARCH_HEADER = "SearchFragment.header";
    private static final String TAG = "SearchFragment";


    private Fragment ranking;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MainActivity.get(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = Settings.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners are set here because the search view exists only once the layout is
        // inflated.
        searchView = (FloatingSearchView) view.findViewById(R.id.floating_search_view);
        searchView.setOnQueryChangeListener(this);
        searchView.setOnSearchListener(this);
        searchView.setOnBindSuggestionCallback(this);

        searchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener(){

            @Override
            public void onFocus() {
                // The suggestion list is rebuilt from Settings on every focus, so searches added
                // or cleared since the last focus show up.
                searchView.swapSuggestions(getSuggestion());
                FloatingPlayerService.resume(getContext(),false);
                Timber.d("-78, onFocus:%s",111);
            }

            @Override
            public void onFocusCleared() {
                FloatingPlayerService.resume(getContext(),true);
                Timber.d("-83, onFocusCleared:%s",222);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracker Screen
        TrackerHelper.sendView("SearchMain");
    }

    @Subscribe
    public void setPaddingEvent(PaddingEvent event) {
        Log.v(TAG, "-233 , setPaddingEvent :" + event);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The app bar's vertical offset is applied directly as the translation, so the bar moves
        // pixel for pixel with the collapsing layout.
        searchView.setTranslationY(verticalOffset);
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        Log.e(TAG, "-51 , onSearchTextChanged :" + newQuery);
    }

    @Override
    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
        // A picked suggestion runs the same path as a typed search, so it is saved to history and
        // opens the results screen.
        onSearchAction(searchSuggestion.getBody());
    }

    @Override
    public void onSearchAction(String currentQuery) {
        Log.e(TAG, "-60 , onSearchAction :" + currentQuery);

        // Writes the query into the bar, which matters when it came from a clicked suggestion
        // rather than typing.
        searchView.setSearchText(currentQuery);
        // update search
        settings.addSearchHistory(currentQuery);

        Bundle bundle = new Bundle();
        bundle.putString("ARG_TEXT", currentQuery);
        // The query reaches SearchNewsFragment only through the "ARG_TEXT" key, so the key must
        // match what that fragment reads.
        FactoryActivity.start(getContext(), SearchNewsFragment.class, bundle, null);
    }

    @Override
    public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView body, SearchSuggestion item, int itemPosition) {
        // Suggestion rows are reused, so the old children are removed before the new layout is
        // inflated into the same container; otherwise layouts would pile up.
        ViewGroup container = ((ViewGroup) suggestionView);
        container.removeAllViews();

        // Header row: getSuggestion puts it first only when the history is not empty.
        if (SEARCH_HEADER.equals(item.getBody())) {

            LayoutInflater.from(getContext())
                    .inflate(R.layout.search_suggestion_header, container);
            container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only the release of a touch counts; for a 1000 px wide row, an ACTION_UP at
                    // x = 750 opens the clear dialog, and one at x = 600 does nothing.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // on delete icon, x > width * 0.7.
                        if (event.getX() > view.getWidth() * 0.7)
                            onClearAction();
                    }
                    // Returning true consumes every touch on the header row, including the ones
                    // that do not open the dialog.
                    return true;
                }
            });
            TrackerHelper.sendView("SearchRecord");
        } else {
            LayoutInflater.from(getContext())
                    .inflate(R.layout.search_suggestion_item, container);

            // Removes any touch listener left from when this reused row was a header, so history
            // rows do not open the clear dialog.
            container.setOnTouchListener(null);
            ((TextView) container.findViewById(R.id.body)).setText(item.getBody());
            ImageView icon = (ImageView) container.findViewById(R.id.left_icon);
            icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.ic_history_black_24dp, null));
            // The history icon is drawn at 20% opacity.
            icon.setAlpha(.2f);
        }
    }

    /**
     * Asks for confirmation before wiping the history; on OK it empties both the list on screen
     * and the stored history in Settings, and the cancel button has no listener and just closes
     * the dialog.
     */
    private void onClearAction() {
        UserDialogFragment dialogFragment = new UserDialogFragment(getContext());
        dialogFragment.setTitle(R.string.hints);
        dialogFragment.setMessage("清除所有搜尋記錄");
        dialogFragment.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                searchView.clearSuggestions();
                settings.clearSearchHistory();
            }
        });
        dialogFragment.setNegativeButton(R.string.cancel, null);
        dialogFragment.show();
    }


    /**
     * Turns each stored history string into a HistorySuggestion, in the order Settings returns
     * them, then inserts the header marker at index 0. With an empty history no header is added,
     * so an empty list is returned and no header row is drawn.
     */
    private List<HistorySuggestion> getSuggestion() {
        List<HistorySuggestion> datas = new ArrayList<>();
        for (String search : settings.getSearchHistory()) {
            datas.add(new HistorySuggestion(search));

        }

        if (datas.size() > 0)
            datas.add(0, new HistorySuggestion(SEARCH_HEADER));

        return datas;

    }

}
