/*
 * Lets the user pick contacts from the directory list held in DicTypeInfoSession and submits them
 * as a new group (opreateType "1"), as additions to an existing group ("2"), or as removals from
 * it ("3"). afterCreate reads the intent extras, narrows and labels the rows, sorts them by index
 * letter and wires the search box, list and toolbar button. Each checkbox change in
 * PickContactAdapter calls showCheckImage or deleteImage, which keep addList, the total counter,
 * the toolbar count and the avatar chips in menuLinerLayout in step. save then sends addList as
 * JSON through HttpMethods and closes the screen when the result is "0".
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.AcAccountGroup;
import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.widget.CarHorizontalScrollView;
import com.melrivan.nisydgk.util.CharacterParser;
import com.melrivan.nisydgk.util.PinyinComparator;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.net.framework.help.manager.ActivityStackManager;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreatChatRoomActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.list)
    ListView listView;
    @Bind(R.id.horizonMenu)
    CarHorizontalScrollView horizonMenu;
    /**
     * User ids, as strings, already in the group: their rows are forced checked and drawn with
     * btn_check, and showCheckImage skips them while groupId is set. In delete mode it holds just
     * the gcreateid extra, so the creator's row cannot be unchecked.
     */
    private List<String> exitingMembers = new ArrayList<String>();

    private PickContactAdapter contactAdapter;
    private boolean isSignleChecked;
    private String groupNameFromBundle;
    private String userId;
    private Long groupId;
    private LinearLayout menuLinerLayout;
    private Dialog progressDialog;
    /**
     * Chips added by showCheckImage minus calls to deleteImage; shown in the toolbar button, e.g.
     * 确定(2), or 删除(2) in delete mode.
     */
    int total = 0;
    public String gcreateid;
    /**
     * Ids picked on this screen, one per chip, in pick order; save sends it as a JSON array, and
     * the chip-width loops use its size as the number of chips to measure.
     */
    private List<String> addList = new ArrayList<String>();
    CharacterParser characterparser = new CharacterParser();
    /**
     * "1" creates a group, "2" adds members, "3" removes them; any other value makes save send
     * nothing.
     */
    private String opreateType = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatroom;
    }

    /**
     * Setup order matters: rows must be labelled and sorted before the first adapter is built,
     * because getView compares each row's letter with the previous row's to place headers.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The intent must carry extras; values come back through getSerializable, so groupId has
        // to be stored as a Long and acgroup as a serializable list of AcAccountGroup.
        Bundle InputGroupNameBundle = this.getIntent().getExtras();
        groupNameFromBundle = (String) InputGroupNameBundle.getSerializable("groupName");
        opreateType = (String) InputGroupNameBundle.getSerializable("opreateType");
        userId = (String) InputGroupNameBundle.getSerializable("userId");
        groupId = (Long) InputGroupNameBundle.getSerializable("groupId");
        currentHasAcAccountGrop = (List<AcAccountGroup>) InputGroupNameBundle.getSerializable("acgroup");
        gcreateid=(String) InputGroupNameBundle.getSerializable("gcreateid");
        steToolBarTitle("选择联系人");

        // In add mode, existing members are copied from the acgroup extra only when a positive
        // groupId is given; if copying throws, the error is printed and exitingMembers keeps
        // whatever was copied so far.
        if ((opreateType.equals("2"))) {
            if (groupId != null && groupId > 0) {
                try {
                    for (AcAccountGroup acaccountgroup : currentHasAcAccountGrop) {
                        exitingMembers.add(String.valueOf(acaccountgroup.getAguserid()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //获取所有通讯录用户
        alluserList = DicTypeInfoSession.getInstance().acgroups;

        //判断当前是否选择删除
        if (opreateType.equals("3")) {
            // Delete mode narrows the rows to directory users whose numeric id is among the
            // group's members, so only current members can be picked; e.g. members 5 and 9 keep
            // just the rows with userId "5" and "9". Each getUserId must parse as a long.
            ArrayList<Long> tempAguserid = new ArrayList<>();
            for (AcAccountGroup acaccountgroup : currentHasAcAccountGrop) {
                tempAguserid.add(acaccountgroup.getAguserid());
            }
            // The creator is marked as existing, so the row is locked checked and, while groupId
            // is set, never reaches addList.
            exitingMembers.add(String.valueOf(gcreateid));
            List<Acgroup> tempAlluserList = new ArrayList<>();
            for (Acgroup orgdoctor : alluserList) {
                if (tempAguserid.contains(Long.parseLong(orgdoctor.getUserId()))) {
                    tempAlluserList.add(orgdoctor);
                }
            }
            alluserList = tempAlluserList;
        }
        // Outside delete mode alluserList is the session's own list, so the label fixes below and
        // the sort change that shared list in place.
        for (Acgroup org : alluserList) {
            if (org.getDepName().equals("")) {
                org.setDepName("未制定科室");
            }
            if (org.getDoctorName() == null || org.getDoctorName().equals("") || org.getDoctorName() == "") {
                org.setDoctorName("未设置");
            }
            // Index letter is the first character of getSelling's result for the name,
            // upper-cased: a result starting with "w" gives "W", one starting with a digit or
            // symbol gives "#".
            String sortString = characterparser.getSelling(org.getDoctorName()).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                org.setSORTLETTERS(sortString.toUpperCase());
            } else {
                org.setSORTLETTERS("#");
            }
        }
        // 根据a-z进行排序
        Collections.sort(alluserList, new PinyinComparator());
        menuLinerLayout = (LinearLayout) findViewById(R.id.linearLayoutMenu);
        EditText et_search = (EditText) findViewById(R.id.et_search);

        if (et_search != null) {
            // Every text change rebuilds the adapter: non-empty text keeps rows whose name
            // contains the trimmed text (case-sensitive), empty text restores the full list. A new
            // adapter starts with a fresh isCheckedArray, but getView rechecks rows whose id is in
            // addList, so picks survive filtering.
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        String str_s = et_search.getText().toString().trim();
                        List<Acgroup> users_temp = new ArrayList<>();
                        //过滤含有输入框内容的用户
                        for (Acgroup orgdoctor : alluserList) {
                            String usernick = orgdoctor.getDoctorName();
                            if (usernick.contains(str_s)) {
                                users_temp.add(orgdoctor);
                            }
                            contactAdapter = new PickContactAdapter(CreatChatRoomActivity.this, R.layout.item_contactlist_listview_checkbox, users_temp);
                            listView.setAdapter(contactAdapter);
                        }
                    } else {
                        contactAdapter = new PickContactAdapter(CreatChatRoomActivity.this, R.layout.item_contactlist_listview_checkbox, alluserList);
                        listView.setAdapter(contactAdapter);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        contactAdapter = new PickContactAdapter(this, R.layout.item_contactlist_listview_checkbox, alluserList);
        listView.setAdapter(contactAdapter);
        // Tapping anywhere on a row toggles its checkbox, which runs the same change listener as
        // tapping the box itself.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                checkBox.toggle();
            }
        });

        // The toolbar's right-hand text, which also shows the pick count, is the submit button.
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    //判断创建还是修改
    public void save() {

        // With nothing picked a toast asks for a selection and no request is sent. For "1" the
        // payload also carries the current user; for "2" and "3" it is addList with the group id.
        if (addList.size() == 0) {
            Toast.makeText(CreatChatRoomActivity.this, "请选择用户", Toast.LENGTH_LONG).show();
        } else {

            if (opreateType.equals("1")) {
                User userinfo = Session.getInstance().getUser();
                // The creating user is always part of a new group, added once, to the ids sent only:
                // addList keeps one id per chip in case the group is not created.
                List<String> members = new ArrayList<String>(addList);
                if (!members.contains(String.valueOf(userinfo.getUserid()))) {
                    members.add(String.valueOf(userinfo.getUserid()));
                }

                // addac gets the groupName extra, the user's unit id and user id, and members as
                // JSON; on result "0" InputGroupNameActivity is closed too, so the user lands past
                // the name-entry screen. Any other result leaves this screen open with its picks.
                HttpMethods.getInstance().addac(new ProgressSubscriber<LqtResponse>(this, false) {
                    @Override
                    public void onNext(LqtResponse lqtResponse) {
                        super.onNext(lqtResponse);
                        if (lqtResponse.getResult().equals("0")) {
                            ActivityStackManager.getInstance().killActivity(InputGroupNameActivity.class);
                            finish();
                        }
                    }
                }, groupNameFromBundle, userinfo.getUnitid(), "新增群组", userinfo.getUserid(), "新增群组", new Gson().toJson(members).toString(), "");
            } else if (opreateType.equals("2")) {
                // On success the group id goes back to the caller with RESULT_OK; any other result
                // leaves the screen open with its picks.
                HttpMethods.getInstance().addgroup(new ProgressSubscriber<LqtResponse>(this, false) {
                    @Override
                    public void onNext(LqtResponse lqtResponse) {
                        super.onNext(lqtResponse);
                        if (lqtResponse.getResult().equals("0")) {
                            Intent intentAddUser = new Intent(CreatChatRoomActivity.this, ChatRoomSettingActivity.class);
                            Bundle bundleAddUser = new Bundle();
                            bundleAddUser.putSerializable("groupId", groupId);
                            intentAddUser.putExtras(bundleAddUser);
                            CreatChatRoomActivity.this.setResult(RESULT_OK, intentAddUser);//  返回上一个界面，并传递数据。
                            finish();
                        }
                    }
                }, String.valueOf(groupId), new Gson().toJson(addList).toString());
            } else if (opreateType.equals("3")) {
                // Same result handling as add mode; here addList holds the members to remove.
                HttpMethods.getInstance().deletegroup(new ProgressSubscriber<LqtResponse>(this, false) {
                    @Override
                    public void onNext(LqtResponse lqtResponse) {
                        super.onNext(lqtResponse);
                        if (lqtResponse.getResult().equals("0")) {
                            Intent intentAddUser = new Intent(CreatChatRoomActivity.this, ChatRoomSettingActivity.class);
                            Bundle bundleAddUser = new Bundle();
                            bundleAddUser.putSerializable("groupId", groupId);
                            intentAddUser.putExtras(bundleAddUser);
                            CreatChatRoomActivity.this.setResult(RESULT_OK, intentAddUser);//  返回上一个界面，并传递数据。
                            finish();
                        }
                    }
                }, String.valueOf(groupId), new Gson().toJson(addList).toString());
            }
        }
    }


    @Override
    public void loadResponseFinish(int requestId) {

    }


    /**
     * adapter
     */
    @SuppressLint("SdCardPath")
    public class PickContactAdapter extends BaseAdapter {

        /**
         * Rows of this adapter; the two arrays below are sized to this list at construction, so
         * positions stay valid only for the list the adapter was built with.
         */
        private List<Acgroup> list = new ArrayList<Acgroup>();
        private LayoutInflater layoutInflater;
        private int res;
        /**
         * Entries are null as allocated, so getBitmap returns null and showCheckImage falls back
         * to the placeholder avatar.
         */
        private Bitmap[] bitmaps;
        /**
         * Checked state by position; lost when the search box swaps in a new adapter, after which
         * getView rebuilds it from addList and exitingMembers.
         */
        private boolean[] isCheckedArray;

        public PickContactAdapter(Context context, int resource, List<Acgroup> users) {
            layoutInflater = LayoutInflater.from(context);
            res = resource;
            list = users;
            bitmaps = new Bitmap[list.size()];
            isCheckedArray = new boolean[list.size()];
        }

        public Bitmap getBitmap(int position) {
            return bitmaps[position];
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored, so each checkbox
            // listener set below belongs only to this row.
            convertView = layoutInflater.inflate(res, null);
            ImageView iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvHeader = (TextView) convertView.findViewById(R.id.header);
            Acgroup user = list.get(position);
            String avater = user.getIcofileurl();

            String name = user.getDoctorName();
            // The header shows on the first row, or when this letter differs from the previous
            // row's (getItem returns the letter), and stays hidden for an empty letter; e.g.
            // letters A, A, B show headers on rows 0 and 2.
            String header = user.getSORTLETTERS();
            final String username = String.valueOf(user.getUserId());


            tv_name.setText(name);
            // The avatar always shows the placeholder; the icon url is only stored as the tag.
            iv_avatar.setImageResource(R.mipmap.getimgfile);
            iv_avatar.setTag(avater);

            // 判断一下是否不显示索引字段，不显示则隐藏索引字段
            if (position == 0 || header != null && !header.equals(getItem(position - 1))) {
                if ("".equals(header)) {
                    tvHeader.setVisibility(View.GONE);
                } else {
                    tvHeader.setVisibility(View.VISIBLE);
                    tvHeader.setText(header);
                }
            } else {
                tvHeader.setVisibility(View.GONE);
            }


            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            //已在群内的成员使用不同的勾选样式
            if (exitingMembers != null && exitingMembers.contains(username)) {
                checkBox.setButtonDrawable(R.drawable.btn_check);
            } else {
                checkBox.setButtonDrawable(R.drawable.check_blue);
            }
            // Rows already in addList are checked before the listener is attached, so this does
            // not run showCheckImage again.
            if (addList != null && addList.contains(username)) {
                checkBox.setChecked(true);
                isCheckedArray[position] = true;
            }
            if (checkBox != null) {
                // Existing members are forced back to checked, so they cannot be deselected; the
                // new state is recorded, then a chip is added or removed. showCheckImage ignores
                // ids already in addList, so re-checking a picked row adds no second chip.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (exitingMembers.contains(username)) {
                            isChecked = true;
                            checkBox.setChecked(true);
                        }
                        isCheckedArray[position] = isChecked;
                        if (isSignleChecked && isChecked) {
                            for (int i = 0; i < isCheckedArray.length; i++) {
                                if (i != position) {
                                    isCheckedArray[i] = false;
                                }
                            }
                            contactAdapter.notifyDataSetChanged();
                        }

                        if (isChecked) {
                            showCheckImage(contactAdapter.getBitmap(position), list.get(position));
                        } else {
                            deleteImage(list.get(position));
                        }
                    }
                });

                // This runs after the listener is attached, so it fires on a real change: an
                // unchecked existing member becomes checked and reaches showCheckImage, which adds
                // nothing while groupId is set.
                if (exitingMembers.contains(username)) {
                    checkBox.setChecked(true);
                    isCheckedArray[position] = true;
                } else {
                    checkBox.setChecked(isCheckedArray[position]);
                }
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            // Returns the row's index letter rather than the row, for getView's header check; a
            // negative position gives "".
            return position < 0 ? "" : list.get(position).getSORTLETTERS();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    //用户选择
    List<AcAccountGroup> currentHasAcAccountGrop = null;
    /**
     * Rows offered for picking: a filtered copy in delete mode, otherwise the session's list;
     * currentHasAcAccountGrop above holds the acgroup extra, read in add mode (positive groupId
     * only) and in delete mode.
     */
    List<Acgroup> alluserList = null;

    /**
     * A chip is added only for an id not yet in addList and not an existing member (existing
     * members count when groupId is null), so each id yields at most one chip. It then raises
     * total, relabels the toolbar, hides the search icon, records the id, and sums the chip widths
     * to decide whether to cap the strip.
     */
    private void showCheckImage(Bitmap bitmap, Acgroup user) {
        if ((!exitingMembers.contains(String.valueOf(user.getUserId())) || groupId == null)
                && !addList.contains(String.valueOf(user.getUserId()))) {
            total++;
            // The chip is 108 by 108 with 6 margins on each side, all in raw pixels rather than
            // dp.
            int width = 108;
            int height = 108;
            LinearLayout.LayoutParams menuLinerLayoutParames = new LinearLayout.LayoutParams(width, height, 1.0f);
            View view = LayoutInflater.from(this).inflate(R.layout.item_chatroom_header_item, null);
            ImageView images = (ImageView) view.findViewById(R.id.iv_avatar);
            menuLinerLayoutParames.setMargins(6, 6, 6, 6);

            // The row object is the tag so deleteImage can find this chip with findViewWithTag;
            // both calls pass rows from the same alluserList objects.
            view.setTag(user);
            if (bitmap == null) {
                images.setImageResource(R.mipmap.getimgfile);
            } else {
                images.setImageBitmap(bitmap);
            }
            menuLinerLayout.addView(view, menuLinerLayoutParames);
            if (opreateType.equals("3")) {
                steToolbarRightText("删除(" + total + ")");
            } else {
                steToolbarRightText("确定(" + total + ")");
            }
            if (total > 0) {
                if (iv_search.getVisibility() == View.VISIBLE) {
                    iv_search.setVisibility(View.GONE);
                }
            }
            addList.add(String.valueOf(user.getUserId()));//将用户id保存到列表

            // Child 0 of the scroll view is taken as the strip holding the chips; its first
            // addList.size() children are measured with no constraints and their widths summed.
            ViewGroup parent = (ViewGroup) horizonMenu.getChildAt(0);
            int left = 0;//每个子view距X轴的左边距

            for (int i = 0; i < addList.size(); i++) {

                View viewHorizonMenu = parent.getChildAt(i);


                viewHorizonMenu.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                left += viewHorizonMenu.getMeasuredWidth();
            }

            // Once the summed width less 160 exceeds 70% of the screen width, the strip is fixed
            // at that 70% width, applied 50 ms later through a Handler; e.g. on a 1080-pixel
            // screen the cap is 756, reached when the chips sum past 916.
            if ((left - 160) > (getWindowManager().getDefaultDisplay().getWidth() * 0.7)) {


                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) horizonMenu.getLayoutParams();
                        // DecimalFormat "0" rounds the product to a whole number before parseInt,
                        // e.g. 1080 × 0.7 gives "756".
                        String strLinter = new DecimalFormat("0").format((getWindowManager().getDefaultDisplay().getWidth() * 0.7));
                        int linter = Integer.parseInt(strLinter);
                        linearParams.width = linter;
                        // -2 is WRAP_CONTENT, so the height keeps following the chips.
                        linearParams.height = -2;
                        horizonMenu.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

                    }
                }, 50);

            }


            horizonMenu.resetScrollWidth(addList.size());

        }
    }

    private void deleteImage(Acgroup user) {
        View view = menuLinerLayout.findViewWithTag(user);
        menuLinerLayout.removeView(view);
        total--;
        if (opreateType.equals("3")) {
            steToolbarRightText("删除(" + total + ")");
        } else {
            steToolbarRightText("确定(" + total + ")");
        }

        // remove(Object) drops the first equal id; ids are unique in addList because
        // showCheckImage skips duplicates.
        addList.remove(String.valueOf(user.getUserId()));


        ViewGroup parent = (ViewGroup) horizonMenu.getChildAt(0);
        int left = 0;//每个子view距X轴的左边距

        for (int i = 0; i < addList.size(); i++) {
            View viewHorizonMenu = parent.getChildAt(i);
            viewHorizonMenu.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            left += viewHorizonMenu.getMeasuredWidth();
        }

        // The strip returns to wrap-content width, 50 ms later, when the remaining width less 350
        // fits within 70% of the screen; on a 1080-pixel screen that is a sum of 1106 or less,
        // while showCheckImage caps above 916.
        if ((left - 350) <= Integer.parseInt(new DecimalFormat("0").format((getWindowManager().getDefaultDisplay().getWidth() * 0.7)))) {


            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) horizonMenu.getLayoutParams();
                    linearParams.width = -2;
                    linearParams.height = -2;
                    horizonMenu.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

                }
            }, 50);

        }
        // With no picks left the search icon is shown again.
        if (total < 1) {
            if (iv_search.getVisibility() == View.GONE) {
                iv_search.setVisibility(View.VISIBLE);
            }
        }
        horizonMenu.resetScrollWidth(addList.size());

    }
}
