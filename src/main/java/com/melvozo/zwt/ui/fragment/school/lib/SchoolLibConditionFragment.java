/*
 * Shows a school-library screen: it fills a RecyclerView with a SchoolLibConditionAdapter given
 * this fragment and the list, wires the toolbar's navigation button to go back, and makes the
 * text1 view open SearchActivity.
 */
package com.melvozo.zwt.ui.fragment.school.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvozo.student.common.basics.BaseExpandFragment;
import com.melvozo.student.common.listener.MultiClickUtil;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.view.Toolbar;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.adapter.SchoolLibConditionAdapter;
import com.melvozo.zwt.ui.activity.SearchActivity;

public class SchoolLibConditionFragment extends BaseExpandFragment {

	@Override
	public int bindLayout() {
		return R.layout.fragment_school_lib_condition;
	}

	@Override
	public void init(@NonNull View contextView, @Nullable Bundle savedInstanceState) {
		RecyclerView recyclerView = contextView.findViewById(R.id.recyclerView);
		// The adapter is handed both this fragment and the RecyclerView it is attached to.
		recyclerView.setAdapter(new SchoolLibConditionAdapter(this, recyclerView));
		Toolbar toolbar = contextView.findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(v -> NavigationUtils.goBack(getFragment()));
		contextView.findViewById(R.id.text1).setOnClickListener(v -> {
			// The search screen opens only when MultiClickUtil.isFastClick returns true for this
			// view and the fragment is still attached to an activity.
			if(MultiClickUtil.isFastClick(v) && getActivity() != null){
				getActivity()
				        .startActivity(new Intent(getActivity(), SearchActivity.class));
			}
		});
	}
}
