/*
 * Binds a school introduction page with four sections. The first is a media grid of up to four
 * school videos and images; the other three are text sections for summary, fees and scholarships,
 * and graduate employment, taken from one SchoolDetail. The grid's adapter is created once and
 * filled later through addSchoolVideoList, and convert attaches it to the grid on its first bind.
 * Text sections go through openOrClose, which shows either a no-data placeholder or a body that
 * expands and collapses. Tapping a grid item opens a photo viewer over the image-only items, or
 * starts video playback when the item has a video url.
 */
package com.melvozo.zwt.develop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SchoolDetail;
import com.melvozo.student.common.module.bean.SchoolVideo;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.video.VideoAttr;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.adapter.NestingAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.activity.PhotoShowActivity;

import java.util.ArrayList;
import java.util.List;

public class SchoolIntroAdapter extends NestingAdapter {

    /**
     * View type ids; types 2 to 4 share one layout and differ only in title and text.
     */
    private final int INTRO_1=0x0001;
    private final int INTRO_2=0x0002;
    private final int INTRO_3=0x0003;
    private final int INTRO_4=0x0004;
    private TextView text2;
    private final Fragment fragment;
    /**
     * Taken once at construction; the video grid and the navigation on item taps use it.
     */
    private Context context;
    private AbsAdapter<SchoolVideo> adapter;
    private SchoolDetail schoolDetail;
    public SchoolIntroAdapter(Fragment fragment, SchoolDetail schoolDetail){
        this.fragment=fragment;
        this.context=fragment.getContext();
        this.schoolDetail=schoolDetail;
        addItemType(INTRO_1,R.layout.item_school_intro_1);
        addItemType(INTRO_2,R.layout.item_school_intro_2);
        addItemType(INTRO_3,R.layout.item_school_intro_2);
        addItemType(INTRO_4,R.layout.item_school_intro_2);
        adapter=new AbsAdapter<SchoolVideo>(context,R.layout.item_school_video) {
            @Override
            protected void bindView(View convertView, int position, SchoolVideo model) {
                // Loads the thumbnail with rounded corners of radius 8.
                GlideUtils.getInstance().LoadContextRoundBitmap(context,model.getImageRealPath(), convertView.findViewById(R.id.image1),8);
                // The play icon and its overlay appear only for items that have a video url.
                setVisibility(convertView,R.id.image2,!TextUtils.isEmpty(model.getVideo_url()));
                setVisibility(convertView,R.id.alphaView,!TextUtils.isEmpty(model.getVideo_url()));

            }
        };

    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case INTRO_1:
                holder.setText(R.id.tag_text1,R.string.school_background);
                // Link to the full video screen; it is kept in a field so addSchoolVideoList can
                // hide it when there is nothing more to show.
                text2= holder.getView(R.id.tag_text2);
                text2.setOnClickListener(view -> {
                    NavigationUtils.jump(fragment,R.id.nav_school_video);
                });
                GridView gridView=holder.getView(R.id.gridView);
                // Grid spacing, padding and listeners are set only on the first bind of this grid.
                if(gridView.getAdapter()==null){
                    gridView.setHorizontalSpacing(20);
                    gridView.setPadding(30,15,30,30);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener((adapterView, view, i, l) -> {
                     toBackground(adapter.getItem(i));
                    });
                }
                break;
            case INTRO_2:
                holder.setText(R.id.tag_text1,R.string.school_summary);
                holder.setVisible(R.id.tag_text2,false);
                // Each text section shares the same collapsible body handling.
                openOrClose(holder,schoolDetail.getRemark());
                break;
            case INTRO_3:
                holder.setText(R.id.tag_text1,R.string.school_fee_scholarship);
                holder.setVisible(R.id.tag_text2,false);
                openOrClose(holder,schoolDetail.getFees_bonuses());
                break;
            case INTRO_4:
                holder.setText(R.id.tag_text1,R.string.school_life);
                holder.setVisible(R.id.tag_text2,false);
                openOrClose(holder,schoolDetail.getGraduates_employment());

                break;
        }
    }

    /**
     * 学校简介收缩
     */
    private void openOrClose(ViewHolder holder,String data){
        // Empty or null text shows the no-data string centred and hides the expand toggle.
        if(TextUtils.isEmpty(data)) {
            holder.setText(R.id.text1, R.string.not_data);
            holder.setGravity(R.id.text1, Gravity.CENTER);
            holder.setVisible(R.id.text2,false);
        }else{
            holder.setText(R.id.text1,data);
            holder.setGravity(R.id.text1,Gravity.START|Gravity.TOP);
            holder.setVisible(R.id.text2,true);
            // The listener is set again on every bind. Checked means expanded, with unlimited
            // lines and a close label; unchecked goes back to three lines.
            holder.setOnClickListener(R.id.text2,v->{
                CheckedTextView text=(CheckedTextView)v;
                text.toggle();
                if(text.isChecked()) {
                    holder.setText(R.id.text2, R.string.close);
                    holder.setMaxLines(R.id.text1, Integer.MAX_VALUE);

                }else{
                    holder.setMaxLines(R.id.text1, 3);
                    holder.setText(R.id.text2, R.string.open_all);
                }
            });
        }
    }

    /**
     * Shows at most the first four items. The more link is hidden when the server's total is 4 or
     * less; for example, a total of 6 shows 4 items and keeps the link visible. The decision uses
     * getTotal, not the size of the returned list.
     */
    public void addSchoolVideoList(ApiModel<List<SchoolVideo>> data){
        adapter.clear();
      adapter.addCollection(data.getData().size()>4?data.getData().subList(0,4):data.getData());
        adapter.notifyDataSetChanged();
        // If the intro section is not bound yet, the link keeps its layout default visibility.
        if(text2!=null){
            text2.setVisibility(data.getTotal()<=4?View.GONE:View.VISIBLE);
        }
    }

    /**
     * 跳转到查看大图
     */
    private void toBackground(SchoolVideo model){
        // For an image item, collects the paths of all image-only items on screen and opens the
        // photo viewer at the tapped one. The "photo_list" and "photo_curent" extras carry the
        // path list and the start index.
        if(TextUtils.isEmpty(model.getVideo_url())) {
        ArrayList<String> photos = new ArrayList<>(adapter.getCount());
        int selectIndex=0;
        for (SchoolVideo data : adapter.getData()) {
            if (TextUtils.isEmpty(data.getVideo_url())) {
                photos.add(data.getImageRealPath());
            }
        }

            for (int i = 0; i < photos.size(); i++) {
            // The first matching path wins, so duplicate paths open at the earliest copy; with no
            // match, the viewer starts at 0.
            if (photos.get(i).equals(model.getImageRealPath())) {
                selectIndex = i;
                break;
            }
        }
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putStringArrayListExtra("photo_list", photos);
        intent.putExtra("photo_curent", selectIndex);
        context.startActivity(intent);

        }else{
            //播放视频
            NavigationUtils.toVideoPlay(context,new VideoAttr.Builder()
                    .title(model.getTitle())
                    .url(model.getVideo_url())
                    .backgroundUrl(model.getImageRealPath())
                    .build()
                    );
        }
    }
}
