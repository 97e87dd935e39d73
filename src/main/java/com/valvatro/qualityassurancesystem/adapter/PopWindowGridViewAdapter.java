/*
 * Fills a GridView inside a pop-up with option cells, styles each cell from its bean's select
 * flag, and reports taps to a callback by position. Cells are recycled through a holder stored in
 * the view's tag. Nothing here changes the beans, so a new selection only appears after whoever
 * holds the list updates the flags and redraws the grid.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;

import java.util.List;

public class PopWindowGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<PopWindowBean> list;
    private popItemClickCallback listener;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids stay stable only while the list order does
        // not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        MyHolder holder = null;
        // GridView recycling: a new cell is inflated and its TextView cached in the tag once, and
        // later calls reuse that cached holder.
        if (convertView == null) {
            holder = new MyHolder();
            // Inflated with no parent, so the XML layout parameters of the cell's root are dropped
            // and the GridView supplies its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_popwindow, null);
            holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        PopWindowBean popWindowBean = list.get(position);
        holder.tv_value.setText(popWindowBean.getShowValue());
        // Both branches set the background, bold and colour, because a recycled cell keeps
        // whatever styling its previous position gave it.
        if (popWindowBean.isSelect()) {
            holder.tv_value.setBackgroundResource(R.drawable.tv_pop_select_bg);
            holder.tv_value.getPaint().setFakeBoldText(true);
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.text_pop_select_color));
        } else {
            holder.tv_value.getPaint().setFakeBoldText(false);
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.app_text_33));
            holder.tv_value.setBackgroundResource(R.drawable.tv_pop_no_select_bg);
        }

        holder.tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the position; the callback owner looks the bean up in its own list.
                listener.onClick(position);
            }
        });
        return convertView;
    }

    public class MyHolder {
        TextView tv_value;
    }

    public PopWindowGridViewAdapter(Context context, List<PopWindowBean> list, popItemClickCallback listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Callback for cell taps; it receives the index into the list given to the constructor.
     */
    public interface popItemClickCallback {
        void onClick(int position);
    }
}
