/*
 * Shows a place search screen that takes a latitude and longitude from its starting intent,
 * queries a place search web service as the user types, lists the matches, and returns the chosen
 * one to the caller. Text changes feed a delayed search on a shared Handler. search builds a
 * Retrofit client, sends the keyword, key and a nearby boundary, and on success refills the list
 * that the adapter reads, then posts a refresh. Tapping a row sets an OK result with a location
 * string and finishes, while the back button finishes with no result.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.controller.RetrofitController;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.SearchLocationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class SearchLocationActivity extends BaseActivity {

    /**
     * These are the intent extra keys shared by startActivity and onCreate, so both sides must use
     * these same constants.
     */
    private static final String LAT = "LAT";
    private static final String LNG = "LNG";

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.et_key)
    EditText et_key;

    @BindView(R.id.rv_view)
    RecyclerView rv_view;

    private Context mContext;
    private String mLat;
    private String mLng;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there;
     * it carries both the pending search and the UI updates posted from responses.
     */
    private Handler mHandler = new Handler();
    /**
     * The same list object is handed to the adapter, so refilling it here changes what the adapter
     * shows once it is notified.
     */
    private List<SearchLocationBean.DataBean> mList = new ArrayList<>();

    private SearchPOIAdapter poiAdapter;

    /**
     * Started for a result with request code 251, so the caller's onActivityResult must check that
     * code to read the location extra.
     */
    public static void startActivity(Activity activity, String lat, String lng) {
        Intent intent = new Intent(activity, SearchLocationActivity.class);
        intent.putExtra(LAT, lat);
        intent.putExtra(LNG, lng);
        activity.startActivityForResult(intent, 251);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        mContext = this;
        ButterKnife.bind(this);

        // Missing extras come back null and then reach the boundary text as the word null.
        mLat = getIntent().getStringExtra(LAT);
        mLng = getIntent().getStringExtra(LNG);

        poiAdapter = new SearchPOIAdapter(mContext, mList);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rv_view.setAdapter(poiAdapter);

        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: only search once typing pauses
                mHandler.removeCallbacksAndMessages(null);
                // Clearing the field cancels the pending search and starts none, leaving the last
                // results on screen.
                if (!TextUtils.isEmpty(s)) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search();
                        }
                    }, 400);
                }
            }
        });
    }

    /**
     * Builds a fresh Retrofit client on every call and sends the trimmed text present when the
     * search runs, not when it was scheduled.
     */
    private void search() {
        RetrofitController rfc = new RetrofitController(QualityAssuranceSystemApplication.printLog);
        final GetAddressInterface gai = rfc.create().baseUrl("https://apis.map.qq.com/ws/place/v1/").builder()
                .create(GetAddressInterface.class);
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", et_key.getText().toString().trim());
        map.put("key", "YOUR_MAP_API_KEY");
        // The boundary is built from the intent's coordinates; for example, lat 31.2 and lng 121.4
        // give nearby(31.2,121.4,10000).
        map.put("boundary", "nearby(" + mLat + "," + mLng + ",10000)");
        gai.getPoiList(map).enqueue(new Callback<SearchLocationBean>() {
            @Override
            public void onResponse(Call<SearchLocationBean> call, Response<SearchLocationBean> response) {
                final SearchLocationBean body = response.body();
                // A missing body, which Retrofit gives for a non-success HTTP code, ends the
                // search silently with the list unchanged.
                if (body == null) {
                    return;
                }
                Log.d("msg", "onResponse: " + body.toString());
                // Status 0 is treated as success, and any other status shows a toast carrying that
                // status number.
                if (body.getStatus() == 0) {
                    // An empty result leaves the previous matches in place and only shows the no
                    // data message.
                    if (body.getData().size() > 0) {
                        mList.clear();
                        mList.addAll(body.getData());
                        // Posting through the handler runs the refresh on the main thread after
                        // the list has been replaced.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                poiAdapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SearchLocationActivity.this, getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SearchLocationActivity.this, "获取数据失败 status" + body.getStatus(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SearchLocationBean> call, Throwable t) {
                Log.d("msg", "onFailure: " + t.getMessage());
                // Network or parsing failures leave the list as it was and only show a toast.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SearchLocationActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Back closes without setting a result, so the caller receives the default canceled
        // result.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Reads the activity's list by reference, so its item count follows every clear and addAll
     * made by search.
     */
    public class SearchPOIAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context mContext;
        private List<SearchLocationBean.DataBean> mList;

        public SearchPOIAdapter(Context mContext, List<SearchLocationBean.DataBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates without attaching to the parent, so that RecyclerView can add the row
            // itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_poi, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
            final SearchLocationBean.DataBean dataBean = mList.get(i);
            myHolder.tv_poi_name.setText(dataBean.getTitle());
            myHolder.tv_address.setText(dataBean.getAddress());
            // The listener captures this row's item, so a recycled holder gets a fresh listener
            // for its new item on each bind.
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The result joins city and title with a hyphen; for example, city A and title
                    // B give A-B.
                    intent.putExtra("location", dataBean.getAd_info().getCity() + "-" + dataBean.getTitle());
                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Looks up the row's two text views and clickable container once, so binding does no further
     * lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_poi_name;
        TextView tv_address;
        LinearLayout ll_item;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_poi_name = (TextView) itemView.findViewById(R.id.tv_poi_name);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    public interface GetAddressInterface {
        /**
         * The relative path is resolved against the base URL set in search, and every map entry
         * becomes a query parameter.
         */
        @GET("search?")
        Call<SearchLocationBean> getPoiList(@QueryMap Map<String, Object> options);
    }
}
