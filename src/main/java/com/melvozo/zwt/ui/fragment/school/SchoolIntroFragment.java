/*
 * Shows a school's introduction as a recycler list, using a SchoolControl view model scoped to the
 * host activity, so every fragment of that activity shares one instance and its data. The adapter
 * is built from the school value the control holds at this moment. Video results observed on the
 * control are then appended to it, and the first video page is requested only after the observer
 * is registered.
 */
package com.melvozo.zwt.ui.fragment.school;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvozo.student.common.basics.BaseExpandFragment;
import com.melvozo.student.common.view.recycler.decoration.SimpleDecoration;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.adapter.SchoolIntroAdapter;
import com.melvozo.zwt.develop.control.SchoolControl;

public class SchoolIntroFragment extends BaseExpandFragment {
    private SchoolIntroAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.view_recycler;
    }

    @Override
    public void init(@NonNull View view, @Nullable Bundle state) {
        SchoolControl control = ViewModelProviders.of(getActivity()).get(SchoolControl.class);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDecoration(getContext(), R.drawable.list_divider_20));
        // getValue returns whatever the school LiveData holds right now, or null if nothing has
        // been set yet. The adapter is not updated if the school value changes later.
        adapter = new SchoolIntroAdapter(this, control.getSchoolLiveData().getValue());
        recyclerView.setAdapter(adapter);

        control.getSchoolVideoLiveData().observe(this, schoolVideoApiModel -> {
            // A null emission is ignored rather than clearing the videos already added.
            if (schoolVideoApiModel != null) {
                adapter.addSchoolVideoList(schoolVideoApiModel);
            }
        });

        // The request goes out after observe, so its result reaches the observer above.
        control.getSchoolVideoList("1");
    }
}
