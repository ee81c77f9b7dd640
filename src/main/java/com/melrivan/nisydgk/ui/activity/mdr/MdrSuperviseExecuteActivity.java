/*
 * Lets the user fill in an assessment and save it either as in progress or as finished.
 * afterCreate loads the record for the itemId extra; when the query returns, missing item results
 * are set to zero and the record goes to the adapter, which is edited in place. The note is edited
 * in MdrSuperviseInfoSuggestActivity and comes back through onActivityResult, which also receives
 * picked photos and uploads them. A successful submit posts a list refresh on RxBus and closes the
 * screen.
 */
package com.melrivan.nisydgk.ui.activity.mdr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.AmsmItemBean;
import com.melrivan.nisydgk.constant.RxBusConstant;
import com.melrivan.nisydgk.ui.adapter.mdr.MdrSuperviseExecuteAdapter;
import com.melrivan.nisydgk.ui.widget.MeasuredLinearLayoutManager;
import com.melrivan.nisydgk.ui.widget.gridview.UploadGoodsBean;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.MultiImageUploadViewModel;
import com.melrivan.nisydgk.viewmodel.QueryMdrDetailVModel;
import com.melrivan.nisydgk.viewmodel.SubmitMdrSuperviseVModel;
import com.net.framework.help.rx.RxBus;
import com.net.framework.help.utils.UIUtils;

import java.util.List;

/**
 * 多耐菌复评入口
 */
public class MdrSuperviseExecuteActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener, MdrSuperviseExecuteAdapter.MdrSuperviseItemClickListener {

    /**
     * Request code for the note editor. onActivityResult treats any other OK result that carries
     * data as picked photos.
     */
    public static final int REQUESTCODE_SUGGEST = 10;

    @Bind(R.id.btn_temporaryStorage)
    Button btnTemporaryStorage;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private MdrSuperviseExecuteAdapter adapter;
    private QueryMdrDetailVModel queryMdrDetailVModel;
    private SubmitMdrSuperviseVModel submitMdrSuperviseVModel;
    private MultiImageUploadViewModel multiImageUploadViewModel;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("评估");
        configRecyclerView();
        recyclerView.setLayoutManager(new MeasuredLinearLayoutManager(this));
        if (adapter == null) {
            adapter = new MdrSuperviseExecuteAdapter(this, this);
            recyclerView.setAdapter(adapter);
        }
        queryMdrDetailVModel = new QueryMdrDetailVModel(this);
        queryMdrDetailVModel.setVmResponseListener(this);
        queryMdrDetailVModel.amsmId= getIntent().getExtras().getLong("itemId");
        queryMdrDetailVModel.queryMdrDetailItem();
        // Created here but only started from onActivityResult, once photos are picked.
        multiImageUploadViewModel = new MultiImageUploadViewModel(this);
        multiImageUploadViewModel.setVmResponseListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdr_supervise_execute;
    }

    @Override
    public void onSuggestItemClickListener(String textSuggest) {
        Intent intent = new Intent();
        // suggest_Key carries the current note in; the editor sends its text back under
        // content_Key.
        intent.putExtra("suggest_Key", textSuggest);
        intent.setClass(context, MdrSuperviseInfoSuggestActivity.class);
        startActivityForResult(intent, REQUESTCODE_SUGGEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_SUGGEST) {
                // The returned text overwrites the note on the adapter's own record, which is the
                // same object onClick later sends.
                adapter.getMultipleResistantBean().setAmsmNote(data.getStringExtra("content_Key").toString());
                adapter.notifyDataSetChanged();
            } else {
                if (data != null) {
                    // The photos extra is cast unchecked to a list of strings, and the whole list
                    // goes to one uploadAllImages call.
                    List<String> imgUrlList = (List<String>) data.getExtras().getSerializable("photos");
                    multiImageUploadViewModel.willUploadList = imgUrlList;
                    multiImageUploadViewModel.uploadAllImages();
                }
            }
        }
    }

    /**
     * Both buttons share this handler. The view model is created once and reused. The bean is
     * re-read from the adapter on every click, so the latest edits are sent. Nothing is sent
     * while the record has not loaded.
     */
    @OnClick({R.id.btn_submit, R.id.btn_temporaryStorage })
    public void onClick(View view) {
        if (queryMdrDetailVModel.multipleResistantBean == null) {
            return;
        }
        if (submitMdrSuperviseVModel == null) {
            submitMdrSuperviseVModel = new SubmitMdrSuperviseVModel(this);
            submitMdrSuperviseVModel.setVmResponseListener(this);
        }
        submitMdrSuperviseVModel.multipleResistantBean = adapter.getMultipleResistantBean();
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both buttons send the same record and differ only in status:
                // MDR_SUPERVISE_FINISH here, MDR_SUPERVISE_DOING for temporary storage.
                submitMdrSuperviseVModel.status = SubmitMdrSuperviseVModel.MDR_SUPERVISE_FINISH;
                submitMdrSuperviseVModel.submitMdrSupervise();
                break;

            case R.id.btn_temporaryStorage:
                submitMdrSuperviseVModel.status = SubmitMdrSuperviseVModel.MDR_SUPERVISE_DOING;
                submitMdrSuperviseVModel.submitMdrSupervise();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // 105: detail query finished; a failed query leaves the screen empty
        if (requestId == HttpMethods.REQUEST_ID_QUERYMDRDETAILITEM && queryMdrDetailVModel.isLoadSuccess()) {

            // Items returned without a result get 0, so each item has a value. For example, an
            // item with a null result is submitted as 0 unless the user changes it.
            for (AmsmItemBean bean : queryMdrDetailVModel.multipleResistantBean.getSalverList()) {
                if (bean.getAmssItemResult() == null) {
                    bean.setAmssItemResult(0l);
                }
            }
            adapter.setMultipleResistantBean(queryMdrDetailVModel.multipleResistantBean);
        }
        // 107: submit finished
        if (requestId == HttpMethods.REQUEST_ID_SUBMITMDRSUPEVISE) {
            if (submitMdrSuperviseVModel.isLoadSuccess()) {
                // The refresh event lets subscribed list screens reload before this screen closes.
                // On failure the screen stays open and the edits are kept.
                RxBus.getDefault().post(RxBusConstant.MDR_SUPERVISE_LIST_REFRESH_ALL);
                UIUtils.shortToast("提交数据成功");
                onBackPressed();
            } else {
                UIUtils.shortToast("提交数据失败");
            }

        }
        // 120: image upload finished
        if (requestId == HttpMethods.REQUEST_ID_MULTIIMAGEUPLOAD) {
            if (multiImageUploadViewModel.isLoadSuccess()) {
                // The last img_uri entry is treated as the add-photo placeholder. It is removed,
                // only the newest uploaded path is appended, and a fresh UploadGoodsBean(true)
                // goes back on the end, so [a, +] becomes [a, b, +] after uploading b.
                if (multiImageUploadViewModel.responseImgPathList.size() > 0)
                    adapter.img_uri.remove(adapter.img_uri.size() - 1);
                UploadGoodsBean bean = new UploadGoodsBean();
                bean.setUrl(multiImageUploadViewModel.responseImgPathList.get(multiImageUploadViewModel.responseImgPathList.size() - 1));
                adapter.img_uri.add(bean);
                if (multiImageUploadViewModel.responseImgPathList.size() > 0) {
                    adapter.img_uri.add(new UploadGoodsBean(true));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
