package com.melrivan.nisydgk.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDicTypeInfoVModel;

/**
 * 资讯页: 显示字典 sys_param 中 news_url 指向的院感资讯网页
 */
public class NewsFragment extends Fragment implements BaseViewModel.ViewModelResponseListener {

    private WebView webView;
    private GetDicTypeInfoVModel getDicTypeInfoVModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        //页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        if (getDicTypeInfoVModel == null) {
            getDicTypeInfoVModel = new GetDicTypeInfoVModel(getContext());
            getDicTypeInfoVModel.setVmResponseListener(this);
        }
        getDicTypeInfoVModel.getDicTypeInfo();
        return webView;
    }

    @Override
    public void loadResponseFinish(int requestId) {
        if (getDicTypeInfoVModel.isLoadSuccess() && getDicTypeInfoVModel.getZixurl() != null) {
            webView.loadUrl(getDicTypeInfoVModel.getZixurl());
        }
    }
}
