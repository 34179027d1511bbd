/*
 * Hosts the admissions list of one school for one batch value. getInstance packs schoolId and bat
 * into the arguments, and init reads them back and hands both to SchoolAdmissionsAdapter, which
 * fills the recycler. Creating the fragment through getInstance is what makes those values
 * available.
 */
package com.melvozo.zwt.ui.fragment.school;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvozo.student.common.basics.BaseExpandFragment;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.adapter.SchoolAdmissionsAdapter;

public class SchoolRecruitMajorFragment extends BaseExpandFragment {

    private static final String SCHOOL_ID = "schoolId";
    private static final String BAT = "bat";
    private String schoolId;
    private int bat;

    @Override
    public int bindLayout() {
        return R.layout.view_recycler;
    }

    @Override
    public void init(@NonNull View view, @Nullable Bundle state) {
        // Without arguments, schoolId stays null and bat stays 0, and both still go to the
        // adapter.
        if (getArguments() != null) {
            schoolId = getArguments().getString(SCHOOL_ID);
            // A missing bat entry falls back to 0.
            bat = getArguments().getInt(BAT, 0);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new SchoolAdmissionsAdapter(this, schoolId, bat));
    }

    public static SchoolRecruitMajorFragment getInstance(String schoolId, int bat) {
        Bundle bundle = new Bundle();
        bundle.putString(SCHOOL_ID, schoolId);
        bundle.putInt(BAT, bat);
        SchoolRecruitMajorFragment recruitMajorFragment = new SchoolRecruitMajorFragment();
        recruitMajorFragment.setArguments(bundle);
        return recruitMajorFragment;
    }

}
