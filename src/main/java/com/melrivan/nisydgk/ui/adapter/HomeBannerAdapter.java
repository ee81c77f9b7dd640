/*
 * Feeds ad images to a Gallery as an endless strip by reporting a huge count and wrapping
 * positions onto the real list. Each view is one ImageView that fills the gallery. Its image is
 * loaded from the joined ad image URL with ImageLoader, using the app's grey display options and a
 * first-display animation listener.
 */
package com.melrivan.nisydgk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.bean.Ads;
import com.melrivan.nisydgk.listener.AnimateFirstDisplayListener;
import com.net.framework.help.utils.ImageJointUrl;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 首页广告轮播适配器
 */
public class HomeBannerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Ads> adsList;

    public HomeBannerAdapter(Context context, ArrayList<Ads> adsList) {
        this.context = context;
        this.adsList = adsList;
    }

    /**
     * 有广告时返回极大值, 使 Gallery 可以无限循环滑动
     */
    @Override
    public int getCount() {
        // For example, with 3 ads the gallery sees Integer.MAX_VALUE positions; with none it sees
        // 0 and never asks for an item.
        return adsList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // The position wraps onto the list; with 3 ads, position 7 gives 7 % 3 = 1, the second ad.
        return adsList.get(position % adsList.size());
    }

    @Override
    public long getItemId(int position) {
        // The id is the raw gallery position, not the index of the ad.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            // Recycled views are reused as ImageViews, and a new image request replaces the shown
            // image on each bind.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            imageView = (ImageView) convertView;
        }
        Ads ads = (Ads) getItem(position);
        ImageLoader.getInstance().displayImage(ImageJointUrl.jointUrl(ads.getAdImg()), imageView, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());
        return imageView;
    }
}
