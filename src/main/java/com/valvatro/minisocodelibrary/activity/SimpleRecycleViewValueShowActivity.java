package com.valvatro.minisocodelibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;

import java.util.ArrayList;

/**
 * Simple list screen that shows each string of the passed list as one row, with a title and a back
 * button.
 */
public class SimpleRecycleViewValueShowActivity extends BaseActivity {

    private RecyclerView rv_view;
    private LinearLayout ll_left;
    private TextView tv_middle;
    private ArrayList<String> mValueList;
    private static final String TITLE="title";
    private static final String VALUE="value";
    private String title;
    private Context context;

    /**
     * mValueList must not be null, because the adapter reads its size without a check.
     */
    public static void startActivity(Context mContext, String title, ArrayList<String> mValueList) {
        Intent intent = new Intent(mContext, SimpleRecycleViewValueShowActivity.class);
        intent.putExtra(TITLE, title);
        intent.putStringArrayListExtra(VALUE, mValueList);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_recycleview);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(this, R.color.app_bg), true);
        rv_view = (RecyclerView) findViewById(R.id.rv_view);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        tv_middle = (TextView) findViewById(R.id.tv_middle);
        // The literal "title" equals the TITLE key used in startActivity.
        tv_middle.setText(getIntent().getStringExtra("title"));
        mValueList = getIntent().getStringArrayListExtra(VALUE);
        MyAdapter adapter = new MyAdapter();
        rv_view.setAdapter(adapter);
        rv_view.setLayoutManager(new LinearLayoutManager(this));
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The holder keeps only the row's text view, so binding avoids repeated findViewById calls.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_value;

        public MyHolder(View itemView) {
            super(itemView);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * The inner adapter reads the activity's mValueList directly and shows one row per element, in
     * list order.
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false keeps the row's layout params while leaving
            // the RecyclerView to add the row itself.
            View v = LayoutInflater.from(SimpleRecycleViewValueShowActivity.this).inflate(R.layout.item_simple_recycleview, parent,false);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            holder.tv_value.setText(mValueList.get(position));
        }

        @Override
        public int getItemCount() {
            return mValueList.size();
        }
    }
}
