/*
 * Fills the home screen held in FragmentMainBinding with a rotating banner, a news list, a grid of
 * recommended schools and a set of shortcut entries. fetch keeps the binding, sets up
 * pull-to-refresh, and shows the cached user's province and display name. The school block is
 * shown only when the stored drainage config has college_show equal to 1. Each of the three
 * requests fills its own adapter on success, and only when the response parses to a non-empty
 * list, so an empty or failed response leaves the earlier rows on screen. Taps open other screens
 * by putting a title with an id or URL into an Intent extra.
 */
package com.melvozo.zwt.ui.vm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.abstracts.TOnClickListener;
import com.welritro.db.SharedUtils;
import com.welritro.tools.JsonUtils;
import com.welritro.view.abslist.AbsListAdapter;
import com.melvozo.student.common.dialog.SimpleDialog;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.databinding.FragmentMainBinding;
import com.melvozo.zwt.databinding.ItemNewsBinding;
import com.melvozo.zwt.databinding.ItemSchoolBinding;
import com.melvozo.zwt.databinding.ViewImageBinding;
import com.melvozo.zwt.ui.activity.FragmentProxyActivity;
import com.melvozo.zwt.ui.activity.MosaicWebActivity;
import com.melvozo.zwt.ui.activity.QueryZhuanYeOtherActivity;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.adapter.BannerAdapter;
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
import com.melvozo.zwt.ui.m.ReqOther;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainHelper extends BaseHelper<FragmentMainBinding> implements OnRefreshListener {
    /**
     * Assigned in fetch and read by every set*, load* and callback method below, so fetch must run
     * before any of them.
     */
    private FragmentMainBinding binding;
    private BannerAdapter<Banner> bannerAdapter;
    private AbsListAdapter<ItemNewsBinding, Notic> noticAdapter;
    private AbsListAdapter<ItemSchoolBinding, School> schoolAdapter;
    /**
     * Shared by every news row; the pattern puts three spaces between the date part and the HH:mm
     * time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd   HH:mm");

    @Override
    public void fetch(Activity activity, FragmentMainBinding binding) {
        this.binding = binding;
        // The sections are filled whole by each request, so load-more stays off and only
        // pull-to-refresh is used.
        binding.refreshLayout.setEnableLoadMore(false);
        // This class is the OnRefreshListener, so a pull gesture calls onRefresh below.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        //设置数据
        User user = UserCache.getInstance().getUser();
        if (user != null) {
            binding.text2.setText(user.getProvince_name());
            binding.text1.setText(user.getApp_showname());
        }
        // The config is stored as a JSON string with "" as the default when nothing has been
        // saved.
        String drainageConfJson = (String) SharedUtils.getInstance(getActivity()).get("drainage_conf", "");
        DrainageConf drainageConf = JsonUtils.toBean(drainageConfJson, DrainageConf.class);
        // If toBean yields null, for example because no config has been saved, this counts as 0
        // and the school block is hidden.
        int college_show = drainageConf == null ? 0 : drainageConf.getCollege_show();
        // Only the exact value 1 shows layout1. Any other value, such as 0 or 2, hides it.
        binding.layout1.setVisibility(college_show == 1 ? View.VISIBLE : View.GONE);
        // The set* calls must run before the load* calls, because the load callbacks call clear()
        // on bannerAdapter and noticAdapter, which exist only after setup.
        setBanner();
        setFunction();
        setNews();
        setSchool();
        loadBanner();
        loadNotics();
        loadSchool();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is closed straight away instead of waiting. The three requests are
        // asynchronous and update their sections when each one answers.
        getBinding().refreshLayout.finishRefresh();
        loadBanner();
        loadNotics();
        loadSchool();
    }

    /**
     * Builds the banner adapter but does not attach it to viewflow. loadBanner attaches it only
     * after a non-empty response, so until then the carousel has no adapter.
     */
    private void setBanner() {
        bannerAdapter = new BannerAdapter<Banner>(getActivity(), true) {
            @Override
            protected void bind(ViewImageBinding binding, int i, Banner banner) {
                GlideUtils.getInstance().loadImage(binding.image1, banner.getImgUrlRealPath());
                // TOnClickListener holds this row's banner and passes it back as t, so each click
                // acts on its own banner.
                binding.getRoot().setOnClickListener(new TOnClickListener<Banner>(banner) {
                    @Override
                    public void onClick(View v, Banner t) {
                        bannerClick(t);
                    }
                });
            }
        };
        binding.viewflow.setNestedParent((ViewGroup) binding.viewflow.getParent());
        binding.viewflow.setFlowIndicator(binding.viewflowIndic);
        // Sets the auto-advance interval to 4500 ms. The timer itself is started in loadBanner
        // once data has arrived.
        binding.viewflow.setTimeSpan(4500L);
    }

    private void setNews() {
        binding.kText1.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentProxyActivity.class);
            ProxyAttr proxyAttr = new ProxyAttr();
            proxyAttr.setTitle("招办快讯");
            // ZhanbanNewsFragment is opened with "2" here. MessageHelper opens the same fragment
            // with "1" for push notices.
            proxyAttr.setStringValue("2");
            proxyAttr.setClazzName(ZhanbanNewsFragment.class.getName());
            intent.putExtra("ProxyAttr", proxyAttr);
            getActivity().startActivity(intent);
        });

        noticAdapter = new AbsListAdapter<ItemNewsBinding, Notic>(getActivity(), R.layout.item_news) {
            @Override
            protected void bind(ItemNewsBinding b, int i, Notic notic) {
                b.text1.setText(notic.getTitle());
                b.text2.setText(notic.getSender_name());
                b.text3.setText(dateFormat.format(new Date(notic.getCreate_time())));
            }
        };
        binding.listView.setAdapter(noticAdapter);
        // The clicked position is used as the adapter index to find the Notic whose id and title
        // go to MosaicWebActivity.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Notic notic = noticAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), MosaicWebActivity.class);
            MosaicAttr mosaicAttr = new MosaicAttr();
            mosaicAttr.setTitle(notic.getTitle());
            mosaicAttr.setId(notic.getId());
            intent.putExtra("MosaicAttr", mosaicAttr);
            getActivity().startActivity(intent);
        });
    }

    /**
     * One listener is shared by several views and chooses its action by view id. setFunction
     * attaches it to image1, image2, text5 and text6.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int i = v.getId();
            switch (i) {
                case R.id.image1://招办答疑
                    Intent intent = new Intent(getActivity(), FragmentProxyActivity.class);
                    ProxyAttr proxyAttr = new ProxyAttr();
                    proxyAttr.setTitle("招办答疑");
                    proxyAttr.setClazzName(ZhanbanDayiFragment.class.getName());
                    intent.putExtra("ProxyAttr", proxyAttr);
                    getActivity().startActivity(intent);
                    break;
                case R.id.image2:
                    // The cast requires the hosting activity to be a FragmentActivity, because
                    // SimpleDialog.with takes one. Any other activity would throw a
                    // ClassCastException.
                    SimpleDialog.with((FragmentActivity) getActivity()).message("新功能正在开发").positive().show();
                    break;
                case R.id.text1: //下载求学宝
                case R.id.text2:
                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                    WebAttr webAttr = new WebAttr();
                    webAttr.setTitle("下载求学宝");
                    webAttr.setUrl("http://www.download.example/app/stu.html");
                    intent1.putExtra("WebAttr", webAttr);
                    getActivity().startActivity(intent1);
                    break;
                case R.id.text3:
                case R.id.text4:
                    break;
                case R.id.text5://匹配大学
                    // Opens the same nav_school_library destination as dText1 in setSchool.
                    NavigationUtils.toNavigation(getActivity(), new NavAttr.Builder().graphRes(R.navigation.nav_school).navId(R.id.nav_school_library).build());
                    break;
                case R.id.text6: //匹配专业
                    Intent intent2 = new Intent();
                    intent2.setClass(getActivity(), QueryZhuanYeOtherActivity.class);
                    getActivity().startActivity(intent2);
                    break;
            }
        }
    };

    private void setFunction() {
        binding.image1.setOnClickListener(clickListener);
        binding.image2.setOnClickListener(clickListener);
        binding.text5.setOnClickListener(clickListener);
        binding.text6.setOnClickListener(clickListener);
    }

    private void setSchool() {
        // schoolAdapter is still null only on the first call, so this condition lets only the
        // first call attach the dText1 listener.
        if (schoolAdapter == null) {
                binding.dText1.setOnClickListener(v -> NavigationUtils.toNavigation(getActivity(), new NavAttr.Builder().graphRes(R.navigation.nav_school).navId(R.id.nav_school_library).build()));
        }
        // The adapter is created lazily. loadSchool calls the same method, so whichever of the two
        // runs first creates it.
        initSchoolAdapter();
        binding.gridView.setAdapter(schoolAdapter);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            School school = schoolAdapter.getItem(position);
            // The school id is handed to the detail destination through the parameters built by
            // SchoolDetailFragment.create.
            NavigationUtils.toNavigation(getActivity(), new NavAttr.Builder().graphRes(R.navigation.nav_school).navId(R.id.nav_school_index).params(SchoolDetailFragment.create(school.getId())).build());
        });
    }

    private void initSchoolAdapter() {
        // Repeated calls return without work once the adapter exists, so the calls from setSchool
        // and from loadSchool both end up with one shared instance.
        if (schoolAdapter == null) {
            schoolAdapter = new AbsListAdapter<ItemSchoolBinding, School>(getActivity(), R.layout.item_school) {
                @Override
                protected void bind(ItemSchoolBinding b, int i, School school) {

                    GlideUtils.getInstance().loadImage(b.image, school.getLogoRealPath());
                    b.text.setText(school.getSchool_name());
                }
            };
        }
    }

    /**
     * The banner type picks the screen. Type 13 opens the web view with setInside(true). Type 100
     * opens MosaicWebActivity with item_id. Any other type, for example 5, opens the web view
     * without the inside flag.
     */
    private void bannerClick(Banner banner) {
        int type = banner.getType();
        switch (type) {
            case 13:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                WebAttr webAttr2 = new WebAttr();
                webAttr2.setTitle(banner.getTitle());
                webAttr2.setUrl(banner.getUrl());
                webAttr2.setInside(true);
                intent2.putExtra("WebAttr", webAttr2);
                getActivity().startActivity(intent2);
                break;
            case 100:
                Intent intent = new Intent(getActivity(), MosaicWebActivity.class);
                MosaicAttr mosaicAttr = new MosaicAttr();
                mosaicAttr.setTitle(banner.getTitle());
                mosaicAttr.setId(banner.getItem_id());
                intent.putExtra("MosaicAttr", mosaicAttr);
                getActivity().startActivity(intent);
                break;
            default:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                WebAttr webAttr = new WebAttr();
                webAttr.setTitle(banner.getTitle());
                webAttr.setUrl(banner.getUrl());
                intent1.putExtra("WebAttr", webAttr);
                getActivity().startActivity(intent1);
                break;
        }
    }

    private void loadSchool() {
        ReqOther.SINGLETON.getInstance().getRecommendCollege(new HttpResponse() {
            @Override
            public void onSuccess(boolean res, String data, int code, String msg) {

                List<School> schools = JsonUtils.toList(data, School.class);
                if (schools != null && schools.size() > 0) {
                    // Guards against a null adapter, so this callback does not depend on setSchool
                    // having run first.
                    initSchoolAdapter();
                    // Clearing before adding makes each refresh replace the grid rather than
                    // append to it.
                    schoolAdapter.clear();
                    schoolAdapter.addCollection(schools);
                    schoolAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    private void loadNotics() {
        ReqOther.SINGLETON.getInstance().getDefNotics(new HttpResponse() {
            @Override
            public void onSuccess(boolean res, String data, int code, String msg) {

                List<Notic> notics = JsonUtils.toList(data, Notic.class);
                if (notics != null && notics.size() > 0) {
                    // Like the school grid, the news list is replaced, not appended, on each
                    // successful refresh.
                    noticAdapter.clear();
                    noticAdapter.addCollection(notics);
                    noticAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    private void loadBanner() {
        ReqOther.SINGLETON.getInstance().getBanner(new HttpResponse() {
            @Override
            public void onSuccess(boolean res, String data, int code, String msg) {

                List<Banner> banners = JsonUtils.toList(data, Banner.class);
                if (banners != null && banners.size() > 0) {
                    // Makes sure both the carousel and its indicator exist in the binding before
                    // the rows are touched.
                    if (binding.viewflow != null && binding.viewflowIndic != null) {
                        int size = banners.size();
                        bannerAdapter.clear();
                        bannerAdapter.addCollection(banners);
                        // The adapter is attached again on every successful load, after its rows
                        // have been replaced.
                        binding.viewflow.setAdapter(bannerAdapter);
                        // The side buffer and the indicator count both follow the number of
                        // banners, for example 4.
                        binding.viewflow.setSideBuffer(banners.size());
                        binding.viewflowIndic.setCount(size);
                        // The starting position is 1000 times the count, for example 4000 for 4
                        // banners. Because 4000 is a multiple of 4, a position taken modulo the
                        // count falls on the first banner.
                        binding.viewflow.setSelection(size * 1000);
                        binding.viewflow.startAutoFlowTimer();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }
}
