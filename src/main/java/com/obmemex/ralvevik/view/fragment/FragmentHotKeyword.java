/*
 * Shows hot keywords from the news API as rows of tappable tiles whose size and colour depend on
 * the row they land in. onActivityCreated binds the views and calls loadData. loadData fetches on
 * an IO thread and forwards the raw string response through handler. handleMessage parses it into
 * mList and calls dataLoaded. dataLoaded builds one horizontal row per DataHolder, in shuffled
 * order, and fills each row with a shuffled slice of mList. The listener given to
 * setOnClickListener only reaches tiles built after it is set, because getView reads
 * mOnClickListener when each tile is created.
 */
package com.obmemex.ralvevik.view.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.base.BaseFragment;
import com.obmemex.ralvevik.model.socialnews.NowKeyword;
import com.obmemex.ralvevik.utils.IncomingHandler;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.activities.HotKeywordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FragmentHotKeyword extends BaseFragment implements IncomingHandler.MessageListener {

    protected static final String TAG = "FragmentHotKeyword";

    /**
     * loadData sends each response through this handler with what 1. The fragment is the listener
     * passed in, so the messages come back to handleMessage.
     */
    private final IncomingHandler handler = new IncomingHandler(this);

    public HotKeywordActivity mActivity;

    public ArrayList<NowKeyword> mList;

    public ProgressBar mProgressBar;

    private LinearLayout mContainer;

    private View.OnClickListener mOnClickListener;

    private TextView mTextView;

    public static FragmentHotKeyword newInstance() {
        FragmentHotKeyword f = new FragmentHotKeyword();
        return f;
    }

    @Override
    public void handleMessage(Message m) {
        // m.obj is expected to be the String that loadData sent. If parsing yields null, nothing
        // is drawn and the progress bar stays visible.
        String response = (String) m.obj;
        mList = NowKeyword.fromJson(response);
        if (mList != null) {
            dataLoaded();
        }
    }

    /**
     * Describes one row: the text colour and sp size of its tiles, the first index it reads from
     * mList, and how many keywords it takes from there.
     */
    private static class DataHolder {
        public int color;
        public int size;
        public int index;
        public int total;

        public static List<DataHolder> getInstance() {
            List<DataHolder> list = new ArrayList<>();
            // The four rows cover mList indices 0, 1–2, 3–5 and 6–8, so at most nine keywords
            // appear. Only the first row is one large, fully opaque white tile. Shuffling the list
            // randomises the order of the rows on each load.
            list.add(new DataHolder(Color.WHITE, 30, 0, 1));
            list.add(new DataHolder(0xCCFFFFFF, 20, 1, 2));
            list.add(new DataHolder(0x99FFFFFF, 14, 3, 3));
            list.add(new DataHolder(0x99FFFFFF, 14, 6, 3));
            Collections.shuffle(list);
            return list;
        }

        public DataHolder(int color, int size, int index, int total) {
            this.color = color;
            this.size = size;
            this.index = index;
            this.total = total;
        }

        /**
         * Returns the offsets 0 to total-1 in random order. For example, total 3 may give [2, 0,
         * 1], which dataLoaded turns into indices 5, 3, 4 for the row starting at 3.
         */
        public List<Integer> getNumbers() {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < this.total; ++i) {
                list.add(i);
            }
            Collections.shuffle(list);
            return list;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's class name, so this fragment can only
            // attach to a HotKeywordActivity.
            mActivity = (HotKeywordActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("-43 Class cast exception:" + activity.getClass().getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_keyword, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgressBar = getView().findViewById(R.id.progressBar);
        mContainer = getView().findViewById(R.id.container);
        mTextView = getView().findViewById(R.id.remark);
        loadData();
    }

    public void dataLoaded() {
        // The margins are 5 left, 10 top, 5 right and 10 bottom, all in Tools.getPX units. Width 0
        // with weight 1 splits each row equally among its tiles.
        int  pxCommon      = Tools.getPX(5);
        int  pxUnderline   = Tools.getPX(5);
        int  pxTextSizeS   = Tools.getPX(10);
        int  pxTextSizeL   = Tools.getPX(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(pxCommon, pxTextSizeS, pxUnderline, pxTextSizeL);
        // Old rows are removed first so that a repeated load does not append a second set.
        mContainer.removeAllViews();
        mProgressBar.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);

        for ( DataHolder data : DataHolder.getInstance()) {
            LinearLayout linearLayout = getLinearLayout();
            for (int i : data.getNumbers()) {
                i = data.index + i;
                // Indices past the end are skipped. With 4 keywords, the row starting at 3 gets
                // one tile and the row starting at 6 stays empty, but that empty row is still
                // added to mContainer.
                if (mList.size() > i) {
                    NowKeyword keyword = mList.get(i);
                    if (linearLayout != null) {
                        linearLayout.addView(getView(keyword, data), params);
                    }
                }
            }
            if (linearLayout != null) {
                mContainer.addView(linearLayout);
            }
        }
    }

    /**
     * Builds a full-width row that is getPX(100) tall. It returns null on a NullPointerException,
     * and dataLoaded then leaves that row out.
     */
    public LinearLayout getLinearLayout() {
        LinearLayout linearLayout = null;
        int  pxCommon   = Tools.getPX(100);
        try {
            linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pxCommon));
            return linearLayout;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Inflates one tile and stores the keyword as the view's tag, so the shared click listener can
     * tell which keyword was tapped. The title uses data.size in sp, and both texts use the row's
     * colour.
     */
    private View getView(NowKeyword item, DataHolder data) {

        item.getEventId();
        String title = item.getTitle();
        String count = item.getTotal();

        View convertView;
        convertView = getActivity().getLayoutInflater().inflate(R.layout.topic,null);

        TextView caption = convertView.findViewById(R.id.title);
        TextView code    = convertView.findViewById(R.id.count);

        convertView.setTag(item);
        convertView.setOnClickListener(mOnClickListener);
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.size);
        caption.setText(title);
        caption.setTextColor(data.color);
        code.setText(count);
        code.setTextColor(data.color);
        return convertView;
    }

    /**
     * The result is observed on the main thread before it is handed to the handler. Errors are
     * only logged, so the progress bar stays visible.
     */
    private void loadData() {
        NewsApiClient.getNewsApi().getSocialHotKeywords("1", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    handler.sendMessage(1, r);
                }, e -> {
                    Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                });
    }

    public void setOnClickListener(View.OnClickListener onItemListener) {
            mOnClickListener = onItemListener;
    }
}
