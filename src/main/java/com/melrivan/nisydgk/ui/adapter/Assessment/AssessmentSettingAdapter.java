/*
 * Shows one page of assessment questions as a flat list, one row per ListSlave, with yes/no
 * buttons for the current answer and for the rectification status. Each getView call inflates a
 * fresh row and sets visibility and highlight colours from the item's fields. It also tells the
 * hosting AssessmentSteeringActivity whether to show its next and return buttons. Rectification
 * taps change the item directly and redraw the list, while answer, page and remark taps go to the
 * ListItemClickHelp callback with the row position and the id of the tapped view.
 */
package com.melrivan.nisydgk.ui.adapter.Assessment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.bean.ListSlave;
import com.melrivan.nisydgk.listener.ListItemClickHelp;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentSteeringActivity;
import com.net.framework.help.utils.StringUtil;

import java.util.ArrayList;

/** 填写评估问题对应的adapter */
public class AssessmentSettingAdapter extends BaseAdapter {
    /**
     * Rows are read from this list by position, and the adapter writes into its items when a
     * rectification button is tapped.
     */
    public ArrayList<ListSlave> list;
    public Context context;
    /**
     * Receives taps on the page, answer and remark controls; the view id it is given tells which
     * one was tapped.
     */
    private ListItemClickHelp callback;
    /**
     * Public and starting at 0; getView's parameter of the same name shadows it, so getView does
     * not read this field.
     */
    public int position = 0;
    /**
     * Number of the last group; rows whose group number equals it turn on the activity's next
     * button.
     */
    private int groupNumber;

    public AssessmentSettingAdapter(ArrayList<ListSlave> list, Context context,
                                    ListItemClickHelp callback, int groupNumber) {
        this.list = list;
        this.context = context;
        this.callback = callback;
        this.groupNumber = groupNumber;
    }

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

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ListSlave listSlave = list.get(position);

        ViewHodel viewHodel = null;

        // Because convertView is reassigned here, the row returned is always the one just
        // inflated, and the listeners below are attached to fresh views each time.
        if (true) { // 每次都重新加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.assessmentsetting, null);
            viewHodel = new ViewHodel(convertView);
            convertView.setTag(viewHodel);
        } else {

            viewHodel = (ViewHodel) convertView.getTag();
        }
        // tv_wenti and the two rectification buttons show when the previous result is blank or
        // "2", and tv_zg shows instead for any other value; for example, a previous result of "1"
        // hides the rectification buttons and shows tv_zg.
        if (!StringUtil.isBlank(listSlave.getAcssLastResult())) {

            if (listSlave.getAcssLastResult().equals("2")) { // 否
                viewHodel.tv_wenti.setVisibility(View.VISIBLE);
                viewHodel.tv_NORectification.setVisibility(View.VISIBLE);
                viewHodel.tv_YESRectification.setVisibility(View.VISIBLE);
                viewHodel.tv_zg.setVisibility(View.GONE);
            } else {
                viewHodel.tv_NORectification.setVisibility(View.GONE);
                viewHodel.tv_YESRectification.setVisibility(View.GONE);
                viewHodel.tv_wenti.setVisibility(View.GONE);
                viewHodel.tv_zg.setVisibility(View.VISIBLE);
            }
        } else {
            viewHodel.tv_wenti.setVisibility(View.VISIBLE);
            viewHodel.tv_NORectification.setVisibility(View.VISIBLE);
            viewHodel.tv_YESRectification.setVisibility(View.VISIBLE);
            viewHodel.tv_zg.setVisibility(View.GONE);
        }
        // The cast needs context to be an AssessmentSteeringActivity or it throws. This runs for
        // every row drawn, so the activity's buttons follow whichever row was rendered last; with
        // groupNumber 3, a row in group 3 turns the next button on.
        if (listSlave.getAcssGroupNum().equals(Long.parseLong(groupNumber + ""))) { // 最后一组
            ((AssessmentSteeringActivity) context).setNextButton(true);
        } else {
            ((AssessmentSteeringActivity) context).setNextButton(false);
        }

        // Any group number other than 1 turns the return button on.
        if (listSlave.getAcssGroupNum().equals(Long.parseLong("1"))) {
            ((AssessmentSteeringActivity) context).setReturnButton(false); // 第一组，不显示返回按钮
        } else {
            ((AssessmentSteeringActivity) context).setReturnButton(true);
        }

        // Highlights the current answer: blank leaves both buttons grey, "2" marks tv_NOproblem
        // orange with white text, and any other non-blank value marks tv_YESproblem.
        if (StringUtil.isBlank(listSlave.getAcssResult())) { //初始化
            viewHodel.tv_NOproblem.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESproblem.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESproblem.setTextColor(Color.parseColor("#666666"));
            viewHodel.tv_NOproblem.setTextColor(Color.parseColor("#666666"));
        } else if (listSlave.getAcssResult().equals("2")) {  // 否
            viewHodel.tv_NOproblem.setBackgroundResource(R.drawable.btn_orgen);
            viewHodel.tv_YESproblem.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESproblem.setTextColor(Color.parseColor("#666666"));
            viewHodel.tv_NOproblem.setTextColor(Color.parseColor("#ffffff"));

        } else { // 是
            viewHodel.tv_NOproblem.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESproblem.setBackgroundResource(R.drawable.btn_orgen);
            viewHodel.tv_NOproblem.setTextColor(Color.parseColor("#666666"));

            viewHodel.tv_YESproblem.setTextColor(Color.parseColor("#ffffff"));
        }

        // Same colouring for the rectification buttons, but only "1" and "2" highlight; blank and
        // any other value leave both grey.
        if (StringUtil.isBlank(listSlave.getAcssLastUpdateResult())) { // 初始化
            viewHodel.tv_NORectification.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESRectification.setBackgroundResource(R.drawable.btn_gray_radius);

            viewHodel.tv_YESRectification.setTextColor(Color.parseColor("#666666"));
            viewHodel.tv_NORectification.setTextColor(Color.parseColor("#666666"));
        } else if (listSlave.getAcssLastUpdateResult().equals("2")) { // 否
            viewHodel.tv_NORectification.setBackgroundResource(R.drawable.btn_orgen);
            viewHodel.tv_YESRectification.setBackgroundResource(R.drawable.btn_gray_radius);

            viewHodel.tv_YESRectification.setTextColor(Color.parseColor("#666666"));
            viewHodel.tv_NORectification.setTextColor(Color.parseColor("#ffffff"));
        } else if (listSlave.getAcssLastUpdateResult().equals("1")) { // 是

            viewHodel.tv_NORectification.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESRectification.setBackgroundResource(R.drawable.btn_orgen);

            viewHodel.tv_NORectification.setTextColor(Color.parseColor("#666666"));
            viewHodel.tv_YESRectification.setTextColor(Color.parseColor("#ffffff"));
        } else { // 初始化

            viewHodel.tv_NORectification.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESRectification.setBackgroundResource(R.drawable.btn_gray_radius);
            viewHodel.tv_YESRectification.setTextColor(Color.parseColor("#666666"));
            viewHodel.tv_NORectification.setTextColor(Color.parseColor("#666666"));
        }

        // Only the remark label's visibility depends on the remark; no remark text is set here.
        if (!StringUtil.isBlank(listSlave.getAcssItemRemark())) {
            viewHodel.tv_beiz.setVisibility(View.VISIBLE);
        } else {
            viewHodel.tv_beiz.setVisibility(View.GONE);
        }





        // String concatenation turns a null name or number into the text "null" instead of
        // throwing.
        viewHodel.tv_name.setText("" + listSlave.getAcssItemName());
        viewHodel.tv_num.setText("" + listSlave.getAcssNum());

        viewHodel.tv_NORectification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Writes the choice straight into the shared ListSlave, and notifyDataSetChanged
                // makes the list call getView again, where the branch above paints
                // tv_NORectification orange.
                listSlave.setAcssLastUpdateResult("2");
                notifyDataSetChanged();

            }
        });

        viewHodel.tv_YESRectification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same path with "1", which highlights tv_YESRectification on the redraw.
                listSlave.setAcssLastUpdateResult("1");
                notifyDataSetChanged();

            }
        });

        // The id is read once and captured so the callback can tell tv_xyb apart from the other
        // controls that share it.
        final int id = viewHodel.tv_xyb.getId();
        // Anonymous listeners can only capture effectively final locals, and convertView is
        // reassigned above, so this final copy carries the row view into every callback.
        final View finalConvertView = convertView;
        viewHodel.tv_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(finalConvertView, parent, position, id);
            }
        });//响应回调

        final int id1 = viewHodel.tv_syb.getId();
        viewHodel.tv_syb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(finalConvertView, parent, position, id1);
            }
        });//响应回调

        // Unlike the rectification buttons, answer taps do not change the item here; what happens
        // to acssResult is left to the callback.
        final int id2 = viewHodel.tv_YESproblem.getId();
        viewHodel.tv_YESproblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(finalConvertView, parent, position, id2);
            }
        });//响应回调

        final int id3 = viewHodel.tv_NOproblem.getId();
        viewHodel.tv_NOproblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(finalConvertView, parent, position, id3);
            }
        });//响应回调

        // The remark area reports taps the same way, with li_beiz's id.
        final int id4 = viewHodel.li_beiz.getId();
        viewHodel.li_beiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(finalConvertView, parent, position, id4);
            }
        });//响应回调

        return convertView;
    }

    /**
     * Holds the row's views; the fields stay package-private so the generated binder can assign
     * them.
     */
    class ViewHodel {

        @Bind(R.id.iv_next)
        ImageView iv_next;
        @Bind(R.id.iv_return)
        ImageView iv_return;
        @Bind(R.id.tv_name)
        TextView tv_name; // 问题描述
        @Bind(R.id.tv_NORectification)
        TextView tv_NORectification; // 没有整改
        @Bind(R.id.tv_YESRectification)
        TextView tv_YESRectification; // 已经整改
        @Bind(R.id.tv_YESproblem)
        TextView tv_YESproblem; // 是
        @Bind(R.id.tv_NOproblem)
        TextView tv_NOproblem; // 否
        @Bind(R.id.li_xx)
        LinearLayout li_xx;
        @Bind(R.id.tv_xyb)
        TextView tv_xyb;
        @Bind(R.id.tv_syb)
        TextView tv_syb;
        @Bind(R.id.tv_num)
        TextView tv_num; // 题号
        @Bind(R.id.tv_wenti)
        TextView tv_wenti;
        @Bind(R.id.tv_zg)
        TextView tv_zg;
        @Bind(R.id.li_beiz)
        RelativeLayout li_beiz; // 备注
        @Bind(R.id.tv_beiz)
        TextView tv_beiz; // 备注

        ViewHodel(View view) {
            // Fills the @Bind fields from view through the matching ViewBinder; a missing id or a
            // wrong view type fails here.
            ButterKnife.bind(this, view);

        }

    }

}
