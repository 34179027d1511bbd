/*
 * Shows a paged list of school news and opens a tapped row's article in a web screen. init does
 * all the wiring: it gets the activity-scoped SchoolControl, sets up the adapter and list, and
 * observes the first page. Later pages are requested as the list scrolls, and the page counter
 * decides whether incoming rows replace the list or are appended to it.
 */
package com.melvozo.zwt.ui.fragment.school;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.melvozo.student.common.basics.BaseExpandFragment;
import com.melvozo.student.common.module.bean.SchoolNews;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolControl;
import com.melvozo.zwt.ui.activity.MosaicWebActivity;
import com.melvozo.zwt.ui.entity.MosaicAttr;

/**
 * 招生章程: the school's news of type "3", paged; a row opens the article.
 */
public class SchoolConductFragment extends BaseExpandFragment {
    private AbsAdapter<SchoolNews> adapter;
    /**
     * page starts at 1 and only ever grows, since nothing here resets it; as a result only the
     * first load clears the adapter.
     */
    private int page = 1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_school_conduct;
    }

    @Override
    public void init(@NonNull View view, @Nullable Bundle state) {
        // Scoped to the activity so the loaded school supplies the id.
        final SchoolControl control = ViewModelProviders.of(getActivity()).get(SchoolControl.class);

        final AutoLoadListView listView = view.findViewById(R.id.listView);
        listView.setEmptyView(view.findViewById(R.id.empty_text1));
        adapter = new AbsAdapter<SchoolNews>(getContext(), R.layout.item_school_conduct) {
            @Override
            protected void bindView(View itemView, int position, SchoolNews item) {
                setText(itemView, R.id.text1, item.getTitle());
                setText(itemView, R.id.text2, item.getCreatetimeString());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The clicked row's title and id are packed into a MosaicAttr and sent under the
                // extra key "MosaicAttr".
                SchoolNews news = (SchoolNews) adapter.getItem(position);
                MosaicAttr attr = new MosaicAttr();
                attr.setTitle(news.getTitle());
                attr.setId(news.getId());
                Intent intent = new Intent(getContext(), MosaicWebActivity.class);
                intent.putExtra("MosaicAttr", attr);
                startActivity(intent);
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Advances the counter before requesting, so the first scroll-triggered request is
                // for page 2. The return value is dropped; rows reach the adapter only through the
                // observer attached at the end of init.
                page++;
                control.getSchoolNews(page);
            }

            @Override
            public void onFooterClick() {

            }
        });

        control.getSchoolNews(page).observe(this, list -> {
            // A null or empty result sets the footer to TheEnd and leaves the rows already shown
            // untouched.
            if (list == null || list.size() == 0) {
                listView.setState(LoadingFooter.State.TheEnd);
                return;
            }
            // Only page 1 replaces the rows; any later page is appended, e.g. page 2's rows go
            // below page 1's, and then the footer returns to Idle.
            if (page == 1) {
                adapter.clear();
            }
            adapter.addCollection(list);
            adapter.notifyDataSetChanged();
            listView.setState(LoadingFooter.State.Idle);
        });
    }
}
