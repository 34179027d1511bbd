/*
 * Lists a school's background items — photos and videos — taken from the activity-scoped
 * SchoolControl. It reads the control's video LiveData once when the content is built and does not
 * observe it, so data set later is not shown until the view is rebuilt. A tap on an item without a
 * video URL opens a photo viewer over all photo items, starting at the tapped one. A tap on an
 * item with a video URL opens the video player for it.
 */
package com.melvozo.zwt.ui.fragment.school;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.melvozo.student.common.basics.BaseToolbarFragment;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SchoolVideo;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.zwt.ui.activity.VideoPlayActivity;
import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;
import com.melvozo.student.common.view.recycler.decoration.SimpleDecoration;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolControl;
import com.melvozo.zwt.ui.activity.PhotoShowActivity;
import com.melvozo.zwt.ui.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class SchoolVideoFragment extends BaseToolbarFragment {
    private QuickAdapter<SchoolVideo> adapter;

    @Override
    public int bindContentView() {
        return R.layout.view_recycler;
    }

    @Override
    public void initContent(View contentView, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.school_background);
        SchoolControl control = ViewModelProviders.of(getActivity()).get(SchoolControl.class);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDecoration(getContext(), R.drawable.list_divider_20));
        adapter = new QuickAdapter<SchoolVideo>(R.layout.item_school_video_list) {
            @Override
            protected void convert(ViewHolder holder, int position, SchoolVideo item) {
                // The cover image is loaded for every item, whether it is a photo or a video.
                GlideUtils.getInstance().LoadContextRoundBitmap(SchoolVideoFragment.this.getContext(), item.getImageRealPath(), holder.getView(R.id.image1), 8);

                boolean hasVideo = !TextUtils.isEmpty(item.getVideo_url());
                // Both views are shown only when the item has a video URL and are hidden for plain
                // photos.
                holder.setVisible(R.id.layout1, hasVideo);
                holder.setVisible(R.id.view1, hasVideo);

                holder.setText(R.id.text1, String.format(getString(R.string.fea_profession_scan_num), item.getScan_num()));
                holder.setText(R.id.text2, item.getTitle());
            }
        };
        recyclerView.setAdapter(adapter);
        // A null LiveData value leaves the list empty.
        ApiModel<List<SchoolVideo>> schoolVideoApiModel = control.getSchoolVideoLiveData().getValue();
        if (schoolVideoApiModel != null) adapter.addAll(schoolVideoApiModel.getData());

        // No header here, so the click position indexes the data directly.
        adapter.setItemClickListener((parent, itemView, position) -> toBackground(adapter.getItem(position)));
    }

    private void toBackground(SchoolVideo entity) {
        // Photo branch: only items without a video URL join the viewer's list, in adapter order.
        if (TextUtils.isEmpty(entity.getVideo_url())) {
            //收集所有图片，找出当前点击图片的位置
            ArrayList<String> mPhotoList = new ArrayList<>(adapter.getItemCount());
            for (SchoolVideo item : adapter.getData()) {
                if (TextUtils.isEmpty(item.getVideo_url())) mPhotoList.add(item.getImageRealPath());
            }

            // The tapped item is found by its image path. With items [photo A, video, photo B],
            // tapping B gives the list [A, B] and index 1. If paths repeat, the first match wins,
            // and if none matches, the index stays 0.
            int curIndex = 0;
            for (int i = 0; i < mPhotoList.size(); i++) {
                if (mPhotoList.get(i).equals(entity.getImageRealPath())) {
                    curIndex = i;
                    break;
                }
            }

            Intent imgIntent = new Intent(getContext(), PhotoShowActivity.class);
            imgIntent.putStringArrayListExtra("photo_list", mPhotoList);
            imgIntent.putExtra("photo_curent", curIndex);
            getActivity().startActivity(imgIntent);
        } else {
            // Video branch: title, video URL and image path are packed into a VideoEntity and
            // passed under VideoEntity.TAG.
            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
            VideoEntity data = new VideoEntity();
            data.setTitle(entity.getTitle());
            data.setVideoUrl(entity.getVideo_url());
            data.setBackgroundUrl(entity.getImageRealPath());
            intent.putExtra(VideoEntity.TAG, data);
            getActivity().startActivity(intent);
        }
    }
}
