/*
 * Drives a nested home-screen list of a banner carousel, a news list, a function menu and, when
 * the stored drainage configuration enables it, a recommended-school grid. The constructor
 * registers a layout per row type. event binds each row by position, creating the inner adapters
 * and wiring taps that start activities, dialogs or navigation-graph destinations. The refresh
 * methods then push fetched lists into those inner adapters. Banner and news refreshes depend on
 * their rows having been bound, while the school adapter is created lazily by whichever of binding
 * or refreshing runs first.
 */
package com.melvozo.zwt.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.welritro.abstracts.TOnClickListener;
import com.welritro.db.SharedUtils;
import com.welritro.tools.JsonUtils;
import com.welritro.view.abslist.AbsListAdapter;
import com.welritro.view.abslist.GridView;
import com.welritro.view.bannerview.CircleFlowIndicator;
import com.welritro.view.bannerview.ViewFlow;
import com.welritro.view.recycler.NestingAdapter;
import com.welritro.view.recycler.ViewHolder;
import com.melvozo.student.common.dialog.SimpleDialog;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.databinding.ItemNewsBinding;
import com.melvozo.zwt.databinding.ItemSchoolBinding;
import com.melvozo.zwt.databinding.ViewImageBinding;
import com.melvozo.zwt.ui.activity.FragmentProxyActivity;
import com.melvozo.zwt.ui.activity.MosaicWebActivity;
import com.melvozo.zwt.ui.activity.QueryZhuanYeOtherActivity;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.entity.Banner;
import com.melvozo.zwt.ui.entity.DrainageConf;
import com.melvozo.zwt.ui.entity.MosaicAttr;
import com.melvozo.zwt.ui.entity.Notic;
import com.melvozo.zwt.ui.entity.ProxyAttr;
import com.melvozo.zwt.ui.entity.School;
import com.melvozo.zwt.ui.entity.WebAttr;
import com.melvozo.zwt.ui.fragment.ZhanbanDayiFragment;
import com.melvozo.zwt.ui.fragment.ZhanbanNewsFragment;
import com.melvozo.zwt.ui.fragment.school.SchoolDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainAdapter extends NestingAdapter {
    /**
     * event compares the row position against these same values, so the row at position N is bound
     * by the setter for constant N.
     */
    private static final int BANNER = 0;//广告栏
    private static final int NEWS = 1;//招办快讯
    private static final int FUNCTION = 2;
    private static final int SCHOOL = 3;//推荐院校

    /**
     * Shared by every news row bind; the pattern puts three spaces between the date and the time.
     */
    private SimpleDateFormat dateFormat;
    private Context context;
    private BannerAdapter<Banner> bannerAdapter;
    private AbsListAdapter<ItemNewsBinding, Notic> noticAdapter;
    private AbsListAdapter<ItemSchoolBinding, School> schoolAdapter;

    private ViewFlow viewFlow;
    private CircleFlowIndicator flowIndicator;
    /**
     * Parsed once in the constructor and null when nothing usable was stored; only its
     * college_show flag is read here.
     */
    private DrainageConf conf;//引流配置

    public MainAdapter(Context context) {
        dateFormat = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
        this.conf = null;
        this.context = context;
        // Falls back to an empty string when no configuration has been saved under this key.
        String json = (String) SharedUtils.getInstance(context).get("drainage_conf", "");
        conf = JsonUtils.toBean(json, DrainageConf.class);

        addItemType(BANNER, R.layout.item_banner);
        addItemType(NEWS, R.layout.item_function_news);
        addItemType(FUNCTION, R.layout.item_function);
        // The school row type is registered only when the config parsed and college_show equals 1;
        // a null config or any other value leaves the school row out.
        if(null != conf && conf.getCollege_show() == 1) {
            addItemType(SCHOOL, R.layout.item_recommend_school);
        }
    }

    @Override
    protected void event(ViewHolder holder, int position) {
        switch (position){
            case BANNER://广告栏
                setBanner(holder);
                break;
            case NEWS://招办快讯
                setNews(holder);
                break;
            case FUNCTION:
                setFunction(holder);
                break;
            case SCHOOL:
                setSchool(holder);
                break;
        }
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        // Only school rows are handled here: setSchool reattaches the shared schoolAdapter, and
        // the notify redraws the grid with its current items.
        if(SCHOOL == getItemViewType(position)){
            setSchool(holder);
            schoolAdapter.notifyDataSetChanged();
        }
    }

    public void refreshBanner(List<Banner> items){
        // viewFlow and flowIndicator are assigned in setBanner together with bannerAdapter, so
        // this check also covers bannerAdapter; banners delivered before that row is bound are
        // dropped, and items itself must be non-null.
        if(null == viewFlow || null == flowIndicator)return;
        int count = items.size();
        bannerAdapter.clear();
        bannerAdapter.addCollection(items);
        viewFlow.setAdapter(bannerAdapter);
        viewFlow.setSideBuffer(items.size());//允许向两边滑动的数量
        flowIndicator.setCount(count);
        // The start selection is a large multiple of the item count, e.g. 5 banners give 5000, so
        // it sits far from index 0 and divides evenly by the count; an empty list gives 0.
        viewFlow.setSelection(count *1000);

        viewFlow.startAutoFlowTimer();//启动广告滚动
    }

    /**
     * noticAdapter is created only in setNews, so this must not be called before the news row is
     * bound.
     */
    public void refreshNotic(List<Notic> items){
        noticAdapter.clear();
        noticAdapter.addCollection(items);
        noticAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the shared school adapter if needed, so data can be loaded before the school row is
     * bound and shows up once setSchool attaches that same instance.
     */
    public void refreshSchool(RecyclerView recyclerView, List<School> collections){
        initSchoolAdapter();
        schoolAdapter.clear();
        schoolAdapter.addCollection(collections);
        schoolAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定banner
     * @param holder
     */
    private void setBanner(final ViewHolder holder) {
        // A new carousel adapter is built on each bind, replacing any earlier one; each page loads
        // its image with Glide and routes taps to bannerClick with that page's Banner.
        bannerAdapter = new BannerAdapter<Banner>(context, true) {
            @Override
            protected void bind(ViewImageBinding binding, int position, final Banner item) {
                GlideUtils.getInstance().loadImage(binding.image1, item.getImgUrlRealPath());
                binding.getRoot().setOnClickListener(new TOnClickListener<Banner>(item) {
                    @Override
                    public void onClick(View v, Banner data) {
                        bannerClick(data);
                    }
                });
            }
        };
        viewFlow = holder.getView(R.id.viewflow);
        flowIndicator = holder.getView(R.id.viewflow_indic);
        viewFlow.setNestedParent((ViewGroup) viewFlow.getParent());
        // Links the indicator so it follows the flow and sets 4500 as the time span the auto-flow
        // timer uses once refreshBanner starts it.
        viewFlow.setFlowIndicator(flowIndicator);
        viewFlow.setTimeSpan(4500);
    }

    private void bannerClick(Banner banner){
        // Type 100 opens the news detail page by item id, 13 opens the URL in WebViewActivity with
        // inside set to true, and any other type opens the URL without setting inside.
        switch (banner.getType()){
            case 100://跳转招考快讯详情
                Intent intent = new Intent(context, MosaicWebActivity.class);
                MosaicAttr attr = new MosaicAttr();
                attr.setTitle(banner.getTitle());
                attr.setId(banner.getItem_id());
                intent.putExtra("MosaicAttr", attr);
                context.startActivity(intent);
                break;
            case 13://招生网站
                Intent intent2 = new Intent(context, WebViewActivity.class);
                WebAttr attr2 = new WebAttr();
                attr2.setTitle(banner.getTitle());
                attr2.setUrl(banner.getUrl());
                attr2.setInside(true);
                intent2.putExtra("WebAttr", attr2);
                context.startActivity(intent2);
                break;
            default: //跳转webview
                Intent intent3 = new Intent(context, WebViewActivity.class);
                WebAttr attr3 = new WebAttr();
                attr3.setTitle(banner.getTitle());
                attr3.setUrl(banner.getUrl());
                intent3.putExtra("WebAttr", attr3);
                context.startActivity(intent3);
                break;
        }
    }

    /**
     * 招办快讯
     * @param holder
     */
    private void setNews(ViewHolder holder){
        // The header text opens FragmentProxyActivity hosting ZhanbanNewsFragment, passing the
        // title and the string value 2.
        holder.setOnClickListener(R.id.text1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, FragmentProxyActivity.class);
                ProxyAttr attr1 = new ProxyAttr();
                attr1.setTitle("招办快讯");
                attr1.setStringValue("2");
                attr1.setClazzName(ZhanbanNewsFragment.class.getName());
                intent1.putExtra("ProxyAttr", attr1);
                context.startActivity(intent1);
            }
        });

        // Rebuilt on every bind, replacing the adapter that refreshNotic fills; create_time goes
        // straight into new Date, which reads it as epoch milliseconds.
        noticAdapter = new AbsListAdapter<ItemNewsBinding, Notic>(context, R.layout.item_news) {
            @Override
            protected void bind(ItemNewsBinding binding, int position, Notic item) {
                binding.text1.setText(item.getTitle());
                binding.text2.setText(item.getSender_name());
                binding.text3.setText(dateFormat.format(new Date(item.getCreate_time())));
            }
        };
        holder.setAdapter(R.id.listView, noticAdapter);

        holder.setOnItemClickListener(R.id.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes straight into noticAdapter, whose items are Notic.
                Notic notic = noticAdapter.getItem(position);
                Intent intent2 = new Intent(context, MosaicWebActivity.class);
                MosaicAttr attr2 = new MosaicAttr();
                attr2.setTitle(notic.getTitle());
                attr2.setId(notic.getId());
                intent2.putExtra("MosaicAttr", attr2);
                context.startActivity(intent2);
            }
        });
    }

    /**
     * One listener serves the menu views wired in setFunction and dispatches on the clicked view
     * id; ids without a case do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()){
                case R.id.image1:
                    intent = new Intent(context, FragmentProxyActivity.class);
                    ProxyAttr attr1 = new ProxyAttr();
                    attr1.setTitle("招办答疑");
                    attr1.setClazzName(ZhanbanDayiFragment.class.getName());
                    intent.putExtra("ProxyAttr", attr1);
                    context.startActivity(intent);
                    break;
                case R.id.image2:
                    // Casts context to FragmentActivity, so this adapter must be constructed with
                    // such an activity or this tap throws ClassCastException.
                    SimpleDialog.with((FragmentActivity) context).message("新功能正在开发").positive().show();
                    break;
                case R.id.text1:
                case R.id.text2:
                case R.id.text3:
                case R.id.text4:
                    intent = new Intent(context, WebViewActivity.class);
                    WebAttr attr2 = new WebAttr();
                    attr2.setTitle("下载求学宝");
                    attr2.setUrl("http://www.studyapp.example/app/stu.html");
                    intent.putExtra("WebAttr", attr2);
                    context.startActivity(intent);
                    break;
                case R.id.text5:
                    // Navigates to the school library destination of the school navigation graph
                    // instead of starting an activity directly.
                    NavigationUtils.toNavigation(context, new NavAttr.Builder()
                            .graphRes(R.navigation.nav_school)
                            .navId(R.id.nav_school_library)
                            .build());
                    break;
                case R.id.text6:
                    intent = new Intent();
                    intent.setClass(context, QueryZhuanYeOtherActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }
    };
    /**
     * 绑定菜单
     * 不用添加点击事件，设置公共点击事件
     * @param holder
     */
    private void setFunction(ViewHolder holder){
        // Only these four views receive the shared listener here.
        holder.setOnClickListener(R.id.image1, clickListener);
        holder.setOnClickListener(R.id.image2, clickListener);
        holder.setOnClickListener(R.id.text5, clickListener);
        holder.setOnClickListener(R.id.text6, clickListener);
    }

    /**
     * 绑定院校
     * @param holder
     */
    private void setSchool(ViewHolder holder){
        GridView gridView = holder.getView(R.id.gridView);
        // Without a grid in the holder the method returns before wiring anything, so neither the
        // header link nor the item clicks are set.
        if(null == gridView)return;
        gridView.getAdapter();

        holder.setOnClickListener(R.id.text1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                WebAttr attr = new WebAttr();
                attr.setTitle("高招公共信息服务平台");
                attr.setUrl("http://www.studyapp.example/web/school/fourlist");
                attr.setInside(true);
                intent.putExtra("WebAttr", attr);
                context.startActivity(intent);
            }
        });

        // Reuses the adapter that refreshSchool may already have filled, so loaded schools survive
        // rebinding of this row.
        initSchoolAdapter();

        holder.setAdapter(R.id.gridView, schoolAdapter);

        holder.setOnItemClickListener(R.id.gridView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes schoolAdapter directly; the chosen school's id becomes
                // the arguments for the nav_school_index destination.
                School school = schoolAdapter.getItem(position);

                NavigationUtils.toNavigation(context, new NavAttr.Builder()
                        .graphRes(R.navigation.nav_school)
                        .navId(R.id.nav_school_index)
                        .params(SchoolDetailFragment.create(school.getId()))
                        .build());
            }
        });
    }

    private void initSchoolAdapter(){
        // Built at most once, so whether setSchool or refreshSchool runs first, both end up using
        // the same adapter instance.
        if(null == schoolAdapter){
            schoolAdapter = new AbsListAdapter<ItemSchoolBinding, School>(context, R.layout.item_school) {
                @Override
                protected void bind(ItemSchoolBinding binding, int position, School item) {
                    GlideUtils.getInstance().loadImage(binding.image, item.getLogoRealPath());
                    binding.text.setText(item.getSchool_name());
                }
            };
        }
    }

    ViewHolder holder;
}
