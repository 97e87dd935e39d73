/*
 * Shows a list of tag strings as tappable items in a RecyclerView, and tapping a tag removes it
 * from the list and updates two neighbouring views. The adapter keeps the caller's list reference
 * itself, so the caller sees every removal. It also holds the text field and the RecyclerView, so
 * a removal can bring the input back and hide the list once it is empty.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;

import java.util.ArrayList;
import java.util.List;

public class MemorandumTagsAdapter extends RecyclerView.Adapter<MemorandumTagsAdapter.MyHolder> {

    private Context mContext;

    /**
     * The constructor replaces this with the caller's list, so the initial empty list only exists
     * until then.
     */
    private List<String> mTags = new ArrayList<>();

    private EditText et_tags;
    private RecyclerView rv_tags;

    public MemorandumTagsAdapter(Context context, List<String> tags, EditText et_tags,
                                 RecyclerView rv_tags) {
        mContext = context;
        mTags = tags;
        this.et_tags = et_tags;
        this.rv_tags = rv_tags;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_memorandum_tags, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tv_tags.setText(mTags.get(position));
        holder.tv_tags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the position captured when this row was bound, then redraws
                // every row so the remaining rows rebind with their new positions.
                mTags.remove(position);
                notifyDataSetChanged();
                // A field that was made INVISIBLE is shown again after any removal; a field set to
                // GONE is left as it is.
                if (et_tags.getVisibility() == View.INVISIBLE) {
                    et_tags.setVisibility(View.VISIBLE);
                }
                // When the last tag is removed, the list is set to GONE so it takes up no layout
                // space.
                if(mTags.size() == 0){
                    rv_tags.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_tags;

        public MyHolder(View itemView) {
            super(itemView);
            tv_tags = (TextView) itemView.findViewById(R.id.tv_tags);
        }
    }
}
