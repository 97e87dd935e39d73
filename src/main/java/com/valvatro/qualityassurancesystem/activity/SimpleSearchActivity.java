/*
 * Search screen that collects a key in an EditText and, when the keyboard's search action fires
 * with non-empty text, returns it to the caller as the SEARCH_KEY result extra and finishes.
 * Callers choose a mode through the FROM_SIMPLE_SEARCH extra: the list entry points set it true
 * and use startActivityForResult, optionally pre-filling the text and hint, while the main-screen
 * entry sets it false, which shows the history panel backed by SearchHistoryAdapter. A global
 * layout listener on the root compares the visible window height with the screen height to track
 * whether the soft keyboard is open, and onStop uses that flag to hide it.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleSearchActivity extends BaseActivity {

    /**
     * Result extra key; callers read the trimmed search text from the returned intent under this
     * name.
     */
    public static final String SEARCH_KEY = "SEARCH_KEY";
    private static final String FROM_SIMPLE_SEARCH = "SEARCH";
    private static final String OLD_SEARCH_KEY = "OLD_SEARCH_KEY";
    private static final String TIP = "TIP";
    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.gv_search_area)
    GridView gv_search_area;
    @BindView(R.id.iv_clean_history)
    ImageView iv_clean_history;
    @BindView(R.id.mlv_view)
    ListView mlv_view;
    @BindView(R.id.ll_more_value)
    LinearLayout ll_more_value;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private Context mcontext;
    private List<String> mSearchHistoryList = new ArrayList<>();
    private List<String> mSearchAreaList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * True for the list entry points and when the extra is missing, false from the main screen; it
     * decides whether the history panel is shown and its adapter built.
     */
    private boolean isSimpleSearch;
    private InputMethodManager imm;
    private WindowManager windowManager;
    /**
     * Written only by myGlobalListener on each layout pass and read by onStop.
     */
    private boolean keyBoardShowing;
    private String mTip;

    public static void startActivityFromList(Activity context, int requestCode) {
        Intent intent = new Intent(context, SimpleSearchActivity.class);
        intent.putExtra(FROM_SIMPLE_SEARCH, true);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * key pre-fills the box and tip replaces the hint; onCreate skips either one when it is null
     * or empty.
     */
    public static void startActivityFromList(Activity context, int requestCode, String key, String tip) {
        Intent intent = new Intent(context, SimpleSearchActivity.class);
        intent.putExtra(FROM_SIMPLE_SEARCH, true);
        intent.putExtra(OLD_SEARCH_KEY, key);
        intent.putExtra(TIP, tip);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Started with startActivity rather than for a result, and with the flag false so the history
     * panel is shown.
     */
    public static void startActivityFromMainActivity(Activity context) {
        Intent intent = new Intent(context, SimpleSearchActivity.class);
        intent.putExtra(FROM_SIMPLE_SEARCH, false);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);
        mcontext = this;
        // Defaults to true when the extra is missing, so a plain launch behaves like a list entry.
        isSimpleSearch = getIntent().getBooleanExtra(FROM_SIMPLE_SEARCH, true);
        String oldKey = getIntent().getStringExtra(OLD_SEARCH_KEY);
        if (oldKey != null && oldKey.length() > 0) {
            et_key.setText(oldKey);
            // Puts the cursor after the pre-filled text; "abc" leaves it at index 3.
            et_key.setSelection(et_key.getText().toString().length());
        }
        mTip = getIntent().getStringExtra(TIP);
        if (mTip != null && mTip.length() > 0) {
            et_key.setHint(mTip);
        }

        ll_more_value.setVisibility(isSimpleSearch ? View.GONE : View.VISIBLE);

        // The history adapter is built only in this branch, so searchHistoryAdapter stays null in
        // simple mode.
        if (!isSimpleSearch) {
            mSearchHistoryList.add("1111x");
            mSearchHistoryList.add("22232");
            mSearchHistoryList.add("4325236");
            mSearchHistoryList.add("24235235");
            mSearchHistoryList.add("vcsdvsd");
            searchHistoryAdapter = new SearchHistoryAdapter();
            mlv_view.setAdapter(searchHistoryAdapter);
        }


        setListener();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Registered here and removed in onDestroy with the same listener object; field
        // initializers run before onCreate, so myGlobalListener is already set.
        ll_root.getViewTreeObserver().addOnGlobalLayoutListener(this.myGlobalListener);

        StatusTitleUtils.setStatuesColor(this, -1, true);
    }

    private void setListener() {
        mlv_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        et_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; the method returns false for every action,
                // including after finish().
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows a prompt and keeps the screen open; text made only of
                    // spaces passes this check and is returned as an empty key after trim.
                    if (TextUtils.isEmpty(et_key.getText())) {
                        Toast.makeText(SimpleSearchActivity.this, getResources().getString(R.string.please_input_key), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(SEARCH_KEY, et_key.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        Log.d("msg", "onStop: ");
        // Hides the keyboard only when the layout listener last saw it open, using the edit box's
        // window token.
        if (keyBoardShowing) imm.hideSoftInputFromWindow(et_key.getWindowToken(), 0);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ll_root.getViewTreeObserver().removeOnGlobalLayoutListener(myGlobalListener);
        super.onDestroy();
    }

    /**
     * Treats the keyboard as open when the screen height minus the visible frame height exceeds a
     * third of the screen. On a 1920-pixel screen a 1000-pixel frame leaves 920, above 640, so the
     * flag is set; an 1800-pixel frame leaves 120 and clears it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener myGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //取得当前activity主窗口所占区域window
            ll_root.getWindowVisibleDisplayFrame(r);
            Point size = new Point();
            //获取屏幕的分辨率
            windowManager.getDefaultDisplay().getSize(size);
            int screenHeight = size.y;
            //算出键盘高度
            int keyboardHeight = screenHeight - (r.bottom - r.top);

            if (keyboardHeight > screenHeight / 3)
                keyBoardShowing = true;
            else
                keyBoardShowing = false;
        }

    };

    @OnClick({R.id.tv_cancle, R.id.iv_clean_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            // Empties the whole history list and tells the adapter to redraw every row.
            case R.id.iv_clean_history:
                mSearchHistoryList.clear();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Feeds mSearchHistoryList to mlv_view, one row per string, with each row's position used as
     * its id.
     */
    public class SearchHistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSearchHistoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return mSearchHistoryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row inflates view_search_history and caches its two child
            // views in a ViewHolder tag, and a reused row reads that tag back instead of calling
            // findViewById.
            SimpleSearchActivity.ViewHolder holder = null;
            if (convertView == null) {
                holder = new SimpleSearchActivity.ViewHolder();
                convertView = LayoutInflater.from(mcontext).inflate(R.layout.view_search_history, null);
                holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
                convertView.setTag(holder);
            } else {
                holder = (SimpleSearchActivity.ViewHolder) convertView.getTag();
            }
            holder.tv_value.setText(mSearchHistoryList.get(position));
            // The listener is replaced on each bind so the captured position matches the row's
            // current item; deleting position 1 of five items shifts the later three up and the
            // redraw rebinds them.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSearchHistoryList.remove(position);
                    searchHistoryAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    public class MySearchAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mSearchAreaList.size();
        }

        @Override
        public Object getItem(int position) {
            return mSearchAreaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }
    }

    /**
     * Per-row cache of a history row's text and delete views, stored as the row's tag.
     */
    public class ViewHolder {
        TextView tv_value;
        ImageView iv_delete;
    }
}
