/*
 * Shows a list of image paths passed in the Intent as swipeable pages, with a "current/total"
 * counter and a button that saves the current image to the DCIM folder. onCreate reads the list
 * and the start index, wires up the pager and draws the counter. The page listener keeps
 * curPosition in step with the pager, and savePic reads curPosition on a worker thread to pick
 * which image to write. An empty list closes the screen before any view is set up.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.adapter.MyImageAdapter;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.widget.ToastUtils;

import io.rong.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.size_hint)
    TextView sizeHint;

    /**
     * Index of the page on screen. It starts from the "photo_curent" extra, changes on each page
     * change, and is read by savePic.
     */
    private int curPosition;
    private MyImageAdapter adapter;
    /**
     * Reused by setSizeHint, so each update clears and refills this one buffer.
     */
    private StringBuffer buffer = new StringBuffer();
    private ArrayList<String> imgList = new ArrayList<String>();
    private List<View> views = new ArrayList<View>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_show);
        ButterKnife.bind(this);
        imgList = this.getIntent().getStringArrayListExtra("photo_list");
        curPosition = this.getIntent().getIntExtra("photo_curent", 0);
        // With no images there is nothing to page through, so the activity finishes and returns
        // before the adapter, listener or counter are touched.
        if (imgList.size() == 0) {
            finish();
            return;
        }
        views.clear();
        adapter = new MyImageAdapter(imgList,getActivity());
        views.add(getView(imgList.get(0)));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(changeListener);
        // Keeps up to three pages on each side of the current one alive, so short swipes back and
        // forth do not reload those images.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(curPosition);
        // Needed even though the listener also sets the text. When curPosition is 0 the pager is
        // already on that page, so setCurrentItem reports no page change and the counter would
        // stay empty.
        setSizeHint();
    }

    /**
     * Inflates one page layout and loads imagePath into its ImageView as a bitmap. When the image
     * fits within the view's width, the view's height is changed to match the image's aspect
     * ratio.
     */
    private View getView(String imagePath){
        View view = View.inflate(getActivity(), R.layout.view_photoshow_item, null);
        final ImageView imageView = view.findViewById(R.id.imageView);
        Glide.with(getActivity())
                .load(imagePath)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFromMemoryCache) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if(null == imageView) {
                            return false;
                        }

                        int viewWidth = imageView.getWidth();
                        // Leaves the size alone when the image is wider than the view or shorter
                        // than it. A view not yet laid out has width 0, so any real bitmap takes
                        // this early return.
                        if (resource.getWidth() > imageView.getWidth() || resource.getHeight() < imageView.getHeight()){
                            return false;
                        }

                        //注意这里的换成int类型
                        float scale = (float) viewWidth / resource.getWidth();
                        // For a view 1080 wide and a bitmap 540x1200, scale is 2.0 and the view
                        // height becomes 2400.
                        int viewHeight = Math.round(resource.getHeight() * scale);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = viewHeight;
                        // Returning false lets Glide go on and put the bitmap into the ImageView
                        // itself.
                        return false;
                    }
                }).into(imageView);
        return view;
    }

    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            curPosition = position;
            // curPosition is zero-based while the text is one-based, so position 2 of 5 images
            // shows "3/5".
            sizeHint.setText(curPosition + 1 +"/"+imgList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * A pager adapter that builds each page on demand as a zoomable PhotoView. Its page count
     * comes from views, while the URLs come from imgList by position.
     */
    private class ImagesAdapter extends PagerAdapter {
        private List<String> mList = new ArrayList<>();


        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object ;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps, so its view can be freed.
            container.removeView((View)object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            String url =  imgList.get(position);
            PhotoView image = new PhotoView(getActivity());
            Glide.with(getActivity()).load(url).into(image);
            container.addView(image);

            //这里对ImageView设置一个监听,关闭该页面
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });

            return image;
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged,
            // so all pages are rebuilt.
            return POSITION_NONE;
        }
    }

    @OnClick({R.id.headbar_backup, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headbar_backup:
                finish();
                break;
            case R.id.save:
                savePic();
                break;
        }
    }

    private void savePic(){
        // Runs off the UI thread because the Glide get() call below blocks until the full image is
        // loaded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The path is taken once at the start, so paging during the save does not change
                // which image is written.
                String path = imgList.get(curPosition);
                FileOutputStream fos = null;
                File file = null;
                String savePath = Environment.getExternalStorageDirectory() + "/DCIM/";
                File saveDir = new File(savePath);
                if (!saveDir.exists()){
                    saveDir.mkdirs();
                }
                try {
                    // SIZE_ORIGINAL asks Glide for the image at its own pixel size rather than
                    // scaled to fit a view.
                    Bitmap bitmap = Glide.with(getActivity())
                            .load(path)
                            .asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // The file keeps the name between the last "/" and the last "." and gets
                    // ".jpg", so "a/b/pic.png" becomes "pic.jpg". If the last "." is not after the
                    // last "/", substring throws, the catch logs it and says the save failed, and no
                    // file is written.
                    String filePath = savePath+"/"+path.substring(path.lastIndexOf("/")+1,path.lastIndexOf("."))+".jpg";
                    file = new File(filePath);
                    fos = new FileOutputStream(file);
                    if (bitmap != null) {
                        // Writes JPEG at quality 100. When Glide returns no bitmap, nothing is
                        // compressed into the stream.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                } finally {
                    try {
                        // Flushes and closes in finally, so the stream is released on both the
                        // success and the failure paths.
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                        // Success is judged by whether the file exists on disk after closing. The
                        // broadcast then asks the media scanner to index that one file.
                        if (file != null && file.exists()){
                            ToastUtils.show("保存成功");
                            //通知系统刷新文件库
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            getActivity().sendBroadcast(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void setSizeHint(){
        // setLength(0) drops the previous text. With curPosition 0 and four images the result is
        // "1/4".
        buffer.setLength(0);
        buffer.append(curPosition+1);
        buffer.append("/");
        buffer.append(imgList.size());
        sizeHint.setText(buffer.toString());
    }
}
