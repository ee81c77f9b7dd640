/*
 * Shows a list of WashHandSurvey records in a RecyclerView, one row per record with a running
 * number and three tappable columns, and lets a row be slid open to reveal a delete area. The
 * public listSurvey is the shared data: rows read it on bind and delete removes from it. When a
 * column is tapped, the WHSelectDataPop built in the constructor receives the adapter and the row
 * position. Sliding needs onAttachedToRecyclerView to run first, because that call installs the
 * ItemSlideHelper and stores the RecyclerView that the slide callbacks query.
 */
package com.melrivan.nisydgk.ui.adapter.wh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.WashHandSurvey;
import com.melrivan.nisydgk.ui.activity.wh.WHExecuteActivity;
import com.melrivan.nisydgk.ui.popview.WHSelectDataPop;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.widget.swiperecycler.ItemSlideHelper;

import java.util.ArrayList;
import java.util.List;

public class WHExecuteAdapter extends RecyclerView.Adapter<WHExecuteAdapter.MViewHolder> implements ItemSlideHelper.Callback {

    private Context context;
    /**
     * Held by reference and read on each bind, so code that changes it from outside must call a
     * notify method itself.
     */
    public List<WashHandSurvey> listSurvey=new ArrayList<>();
    private WHSelectDataPop whSelectDataPop;

    public WHExecuteAdapter(Context context) {
        this.context = context;
         // The popup is built once per adapter and reused for every tap; setWHType tells it the
         // target row each time.
         whSelectDataPop = new WHSelectDataPop(context,this);
    }

    @Override
    public WHExecuteAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wh_execute_item, parent, false);
        return new WHExecuteAdapter.MViewHolder(view);

    }

    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach adds another ItemSlideHelper, and mRecyclerView points at the most recently
        // attached RecyclerView.
        mRecyclerView = recyclerView;
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));

    }

    @Override
    public void onBindViewHolder(WHExecuteAdapter.MViewHolder holder, int position) {


        WashHandSurvey survey = listSurvey.get(position);
        // Row numbers count from 1 by position, so after a delete the rows below are renumbered on
        // the next bind.
        holder.tvNumber.setText(""+(position+1));
        String jiaose = survey.getWorkTypeName();
        String zz = survey.getMomentName();
        String cz = survey.getModelNameDesc();
        // A blank value shows a fixed placeholder label instead of an empty cell.
        holder.tvJiaose.setText(StringUtil.isBlank(jiaose)?"角色":jiaose);
        holder.tvZz.setText(StringUtil.isBlank(zz)?"指征":zz);
        holder.tvCz.setText(StringUtil.isBlank(cz)?"操作":cz);
        // A non-blank name replaces whatever the role column was just given.
        if (!StringUtil.isBlank(survey.getName())) {
            holder.tvJiaose.setText(survey.getName());
        }

    }

    @Override
    public int getItemCount() {
        return listSurvey == null?0:listSurvey.size();
    }

    // Slide distance is the width of the second child (the delete area)
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // The range comes from the layout width of child 1, so the layout must give that child a
        // fixed size; WRAP_CONTENT or MATCH_PARENT would give a negative value here. A row view
        // that is not a LinearLayout gets 0 and does not slide.
        if(holder.itemView instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) holder.itemView;
            return ll.getChildAt(1).getLayoutParams().width;
        }

        return 0;
    }

    class MViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_jiaose)
        TextView tvJiaose;
        @Bind(R.id.tv_zz)
        TextView tvZz;
        @Bind(R.id.tv_cz)
        TextView tvCz;
        @Bind(R.id.ll_whRecordItem)
        LinearLayout llWhRecordItem;
        @Bind(R.id.ll_delete)
        LinearLayout llDelete;

        MViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_delete,R.id.tv_jiaose,R.id.tv_zz,R.id.tv_cz})
        @Override
        public void onClick(View v) {
            // A tap that comes after a refresh but before the rows are laid out again has no
            // adapter position; it is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.ll_delete:
                    // notifyDataSetChanged rebinds every row, so the numbers of the rows below the
                    // removed one are refreshed.
                    listSurvey.remove(getAdapterPosition());
                    notifyDataSetChanged();

                    break;
                case R.id.tv_jiaose:
                    // The popup learns which field to fill and for which row before it is shown.
                    // It appears centered over the host's relContent, so the adapter's context
                    // must be a WHExecuteActivity.
                    whSelectDataPop.setWHType(WHSelectDataPop.WH_TYPE_WORKTYPE,getAdapterPosition());
                    whSelectDataPop.showAtLocation(((WHExecuteActivity)context).relContent, Gravity.CENTER, 0, 0);

                    break;

                case R.id.tv_zz:
                    whSelectDataPop.setWHType(WHSelectDataPop.WH_TYPE_MOMENT,getAdapterPosition());
                    whSelectDataPop.showAtLocation(((WHExecuteActivity)context).relContent, Gravity.CENTER, 0, 0);

                    break;
                case R.id.tv_cz:
                    whSelectDataPop.setWHType(WHSelectDataPop.WH_TYPE_MODEL,getAdapterPosition());
                    whSelectDataPop.showAtLocation(((WHExecuteActivity)context).relContent, Gravity.CENTER, 0, 0);

                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Both slide lookups use the RecyclerView saved on attach.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }


}
