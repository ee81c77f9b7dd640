/*
 * RecyclerView adapter for hand-hygiene survey records, showing department, start time and survey
 * count. Each row's body and its delete area share one click handler, which looks up the record at
 * the current adapter position and sends it to the matching callback. setListDcwh only swaps the
 * list, so callers must notify the adapter themselves.
 */
package com.melrivan.nisydgk.ui.adapter.wh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.WashHandRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 手卫生调查记录列表(未调查 / 已调查), 点击行查看, 点击删除删除记录
 */
public class WHListAdapter extends RecyclerView.Adapter<WHListAdapter.MViewHolder> {

    private Context context;
    /**
     * Public and replaceable, and may be null, which getItemCount treats as an empty list.
     */
    public List<WashHandRecord> listDcwh = new ArrayList<>();
    private WHRecordItemClickListener itemClickListener;

    public WHListAdapter(Context context, WHRecordItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setListDcwh(List<WashHandRecord> listDcwh) {
        // It does not call notifyDataSetChanged, so the caller refreshes the view after setting
        // the list.
        this.listDcwh = listDcwh;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_wh_list_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        WashHandRecord record = listDcwh.get(position);
        holder.tvDept.setText(record.getDepName());
        holder.tvTime.setText(record.getStartTime());
        // The count text is built from the survey count; for example, 5 becomes "调查5次".
        holder.tvCount.setText("调查" + record.getMomentTimes() + "次");
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so nothing is bound.
        return listDcwh == null ? 0 : listDcwh.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDept, tvTime, tvCount;

        MViewHolder(View view) {
            super(view);
            tvDept = (TextView) view.findViewById(R.id.tv_dept);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            // Both listeners are set once per holder, and onClick tells them apart by view id.
            view.findViewById(R.id.ll_whRecordItem).setOnClickListener(this);
            view.findViewById(R.id.ll_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, so the record still matches
            // after earlier rows are inserted or removed.
            WashHandRecord record = listDcwh.get(getAdapterPosition());
            if (v.getId() == R.id.ll_delete) {
                itemClickListener.onRemovedItemClickListener(record);
            } else {
                itemClickListener.onItemClickListener(record);
            }
        }
    }

    /**
     * 记录点击 / 删除回调
     */
    public interface WHRecordItemClickListener {
        /**
         * Called for a tap anywhere on the row except the delete area.
         */
        void onItemClickListener(WashHandRecord whRecord);

        /**
         * Called for a tap on the delete area; this adapter does not remove the record from its
         * list.
         */
        void onRemovedItemClickListener(WashHandRecord whRecord);
    }
}
