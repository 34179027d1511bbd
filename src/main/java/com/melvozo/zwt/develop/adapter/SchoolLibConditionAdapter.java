/*
 * Builds a scrollable school-search filter form with four choice grids (region, school attribute,
 * feature, major type) and a submit row. Taps are recorded in a shared Model, and submit turns
 * that Model into a navigation bundle. The region, attribute and feature grids get fixed adapters
 * built from enum values when convert first binds them. The major-type grid reuses one adapter
 * that a SchoolMajorControl LiveData fills as data arrives. The attribute and feature listeners
 * also reset each other's row through the RecyclerView's layout manager.
 */
package com.melvozo.zwt.develop.adapter;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.GridView;

import com.melvozo.student.common.module.bean.SchoolMajorType;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.adapter.NestingAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.develop.control.SchoolMajorControl;
import com.melvozo.zwt.develop.type.SchoolAddressType;
import com.melvozo.zwt.develop.type.SchoolAttrType;
import com.melvozo.zwt.develop.type.SchoolFeatureType;
import com.melvozo.zwt.ui.entity.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SchoolLibConditionAdapter extends NestingAdapter {

  private Context context;
  private Fragment fragment;
  /**
   * The only place selections are kept; it is read only when submit is pressed, so every filter
   * value in the bundle comes from here.
   */
  private Model model;
  private AbsAdapter<SchoolMajorType> majorTypeAdapter;
  private RecyclerView recyclerView;
  /**
   * Taken once at construction; its province is what a region entry with an empty code array
   * contributes at submit.
   */
  private final User user;
  /**
   * View-type keys passed to addItemType; the four filter kinds share one layout but keep distinct
   * types, so a recycled holder's grid stays with the same kind of row.
   */
  private final int ADDRESS = 0;
  private final int ATTRS = 1;
  private final int FEATURE = 2;
  private final int TYPE = 3;
  private final int CONFIRM = 4;

  public SchoolLibConditionAdapter(Fragment fragment, RecyclerView recyclerView) {
    this.fragment = fragment;
    this.context = fragment.getContext();
    this.recyclerView = recyclerView;
    this.model = new SchoolLibConditionAdapter.Model();
    this.user = UserManager.SINGLETON.getInstance().getUser();
    addItemType(ADDRESS, R.layout.item_school_lib_condition);
    addItemType(ATTRS, R.layout.item_school_lib_condition);
    addItemType(FEATURE, R.layout.item_school_lib_condition);
    addItemType(TYPE, R.layout.item_school_lib_condition);
    addItemType(CONFIRM, R.layout.view_submit);
    majorTypeAdapter = new AbsAdapter<SchoolMajorType>(context, R.layout.item_checked_text) {
      @Override protected void bindView(View itemView, int position, SchoolMajorType model) {
        setText(itemView, R.id.text1, model.getName());
      }
    };
    // Observed with the fragment as lifecycle owner; null emissions are skipped, and each other
    // list goes to addCollection before the grid is told to redraw.
    ViewModelProviders.of(fragment).get(SchoolMajorControl.class).getSchoolType().observe(fragment, majorTypes -> {
      if (majorTypes != null) {
        majorTypeAdapter.addCollection(majorTypes);
        majorTypeAdapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * A grid that already has an adapter is left alone, so rebinding a recycled holder keeps its
   * adapter, listener and checked boxes instead of resetting them.
   */
  @Override protected void convert(ViewHolder holder, int position) {
    GridView gridView;
    switch (getItemViewType(position)) {
      case ADDRESS:
        holder.setText(R.id.text1, R.string.hint_school_lib_address);
        gridView = holder.getView(R.id.gridView);
        if (gridView.getAdapter() == null) {
          initAddress(gridView);
        }
        break;
      case ATTRS:
        holder.setText(R.id.text1, R.string.hint_school_lib_attr);
        gridView = holder.getView(R.id.gridView);
        if (gridView.getAdapter() == null) {
          initAttrs(gridView);
        }
        break;
      case FEATURE:
        holder.setText(R.id.text1, R.string.hint_school_lib_feature);
        gridView  = holder.getView(R.id.gridView);
        if (gridView.getAdapter() == null) {
          initFeature(gridView);
        }
        break;
      case TYPE:
        holder.setText(R.id.text1, R.string.hint_school_lib_type);
        gridView = holder.getView(R.id.gridView);
        if (gridView.getAdapter() == null) {
          gridView.setAdapter(majorTypeAdapter);
          gridView.setHorizontalSpacing(20);
          gridView.setVerticalSpacing(20);
          // Toggles on the box's current checked state rather than on the Model, so the view and
          // model.majorType must stay in step for add and remove to match.
          gridView.setOnItemClickListener((parent, view, position1, id) -> {
            CheckedTextView checkedTextView = view.findViewById(R.id.text1);
            if (checkedTextView.isChecked()) {
              model.majorType.remove(majorTypeAdapter.getItem(position1));
              checkedTextView.setChecked(false);
            } else {
              model.majorType.add(majorTypeAdapter.getItem(position1));
              checkedTextView.setChecked(true);
            }
          });
        }
        break;
      case CONFIRM:
        // A fresh listener is set on every bind and reads the Model at click time, so selections
        // made after binding are included.
        holder.getView(R.id.submit).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Bundle bundle = new Bundle();
            //省份拼接
            StringBuffer provinceCodes = new StringBuffer();
            // Any entry whose code array has length 1 discards what was appended and stops the
            // loop, so no province key is sent; length 0 adds the user's province; otherwise each
            // non-empty code is added. Example: codes {"11","12"} then a length-0 entry for a user
            // in "44" give "11,12,44," before trimming.
            for (SchoolAddressType addressType : model.addressType) {
              if (addressType.getCode().length == 1) {
              //全国
                provinceCodes = new StringBuffer();
                break;
              } else if (addressType.getCode().length == 0) {
                //本省
                provinceCodes.append(user.getProvince() + ",");
              } else {
                for (String s : addressType.getCode()) {
                  if (!TextUtils.isEmpty(s)) {
                    provinceCodes.append(s + ",");
                  }
                }
              }
            }
            // Drops the one trailing comma the loop leaves; an empty buffer has no comma and stays
            // empty.
            if (provinceCodes.toString().contains(",")) {
              provinceCodes = provinceCodes.deleteCharAt(provinceCodes.length() - 1);
            }
            //feature拼接
            StringBuffer featureCodes = new StringBuffer();
            if (model.featureType.size() > 0) {
              for (SchoolFeatureType schoolFeatureType : model.featureType) {
                featureCodes.append(schoolFeatureType.getType() + ",");
              }
              if (featureCodes.toString().contains(",")) {
                featureCodes = featureCodes.deleteCharAt(featureCodes.length() - 1);
              }
            }
            //用于专业类型拼接
            StringBuffer majorTypes = new StringBuffer();
            for (SchoolMajorType majors : model.majorType) {
              majorTypes.append(majors.getType() + ",");
            }
            if (majorTypes.toString().contains(",")) {
              majorTypes = majorTypes.deleteCharAt(majorTypes.length() - 1);
            }
            // Keys are put only for non-empty values, so an untouched filter is absent from the
            // bundle rather than sent as an empty string.
            if (!TextUtils.isEmpty(provinceCodes)) {
              bundle.putString("province", provinceCodes.toString());
            }
            if (model.attrType != null && !TextUtils.isEmpty(model.attrType.getType())) {
              bundle.putString("attribute", model.attrType.getType());
            }
            if (!TextUtils.isEmpty(featureCodes)) {
              bundle.putString("feature", featureCodes.toString());
            }
            if (!TextUtils.isEmpty(majorTypes)) {
              bundle.putString("major", majorTypes.toString());
            }
            NavigationUtils.jump(fragment, R.id.nav_school_library_list, bundle);
          }
        });
        break;
    }
  }

  /**
   * 筛选省市
   */
  private void initAddress(GridView gridView) {
    gridView.setHorizontalSpacing(20);
    gridView.setVerticalSpacing(20);
    // An entry with an empty code array is labelled with the cached province name instead of its
    // hint.
    AbsAdapter adapter = new AbsAdapter<SchoolAddressType>(context, R.layout.item_checked_text, Arrays.asList(SchoolAddressType.values())) {
      @Override protected void bindView(View itemView, int position, SchoolAddressType model) {
        //本省显示省份名称
        String text = model.getCode().length == 0 ? UserCache.getInstance().getProvinceName() : model.getHint();
        setText(itemView, R.id.text1, text);
      }
    };
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener((parent, view, position, id) -> {
      //设置选择条件
      CheckedTextView checkedTextView = view.findViewById(R.id.text1);
      if (checkedTextView.isChecked()) {
        model.addressType.remove(adapter.getItem(position));
        checkedTextView.setChecked(false);
      } else {
        // Picking a length-1 entry clears model.addressType and leaves only the tapped box
        // checked; any other pick first removes adapter item 1 from the Model and unchecks grid
        // child 1, then adds the tapped entry.
        if (((SchoolAddressType)adapter.getItem(position)).getCode().length == 1) {
          //全国
          model.addressType.clear();
          recovery(gridView, view);
        } else {
          //其他
          model.addressType.remove(adapter.getItem(1));
          ((CheckedTextView)gridView.getChildAt(1).findViewById(R.id.text1)).setChecked(false);
        }
        model.addressType.add(((SchoolAddressType)adapter.getItem(position)));
        checkedTextView.setChecked(true);
      }
    });
  }

  /**
   * 设置学校属性数据
   */
  private void initAttrs(GridView gridView) {
    gridView.setHorizontalSpacing(20);
    gridView.setVerticalSpacing(20);
    AbsAdapter adapter = new AbsAdapter<SchoolAttrType>(context, R.layout.item_checked_text, Arrays.asList(SchoolAttrType.values())) {
      @Override protected void bindView(View itemView, int position, SchoolAttrType model) {
        setText(itemView, R.id.text1, model.getHint());
      }
    };
    gridView.setAdapter(adapter);
    // Single choice: recovery unchecks every box and checks only the tapped one. Choosing ZHUAN
    // also clears the feature row's views, when that row is laid out, and model.featureType. The
    // row is looked up by its adapter position, whatever rows are scrolled off.
    gridView.setOnItemClickListener((parent, view, position, id) -> {
      //设置选择条件
      model.attrType = ((SchoolAttrType)adapter.getItem(position));
      //选择专科则取消专业特点
      if (model.attrType.equals(SchoolAttrType.ZHUAN)) {
        View row = recyclerView.getLayoutManager().findViewByPosition(getPosition(FEATURE));
        if (row != null) recovery(row.findViewById(R.id.gridView), null);
        model.featureType.clear();
      }
      // Runs last so the tapped box ends up the only one checked in this grid.
      recovery(parent, view);
    });
  }

  /**
   * 筛选专业特点
   */
  private void initFeature(GridView gridView) {
    gridView.setHorizontalSpacing(20);
    gridView.setVerticalSpacing(20);
    AbsAdapter adapter = new AbsAdapter<SchoolFeatureType>(context, R.layout.item_checked_text, Arrays.asList(SchoolFeatureType.values())) {
      @Override protected void bindView(View itemView, int position, SchoolFeatureType model) {
        setText(itemView, R.id.text1, model.getHint());
      }
    };
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener((parent, view, position, id) -> {
      //设置选择条件
      if (model.attrType != null && SchoolAttrType.ZHUAN.equals(model.attrType)) {
        //已选专科时重置学校属性
        View row = recyclerView.getLayoutManager().findViewByPosition(getPosition(ATTRS));
        // Unchecks every box in the attribute row when it is laid out, and attrType then moves
        // from ZHUAN to BEN, so the grid shows nothing checked while BEN is what submit sends.
        if (row != null) recovery(row.findViewById(R.id.gridView), null);
        model.attrType = SchoolAttrType.BEN;
      }
      // Runs after the ZHUAN reset, so one tap both clears ZHUAN and toggles this feature.
      CheckedTextView checkedTextView = view.findViewById(R.id.text1);
      if (checkedTextView.isChecked()) {
        model.featureType.remove(adapter.getItem(position));
        checkedTextView.setChecked(false);
      } else {
        model.featureType.add((SchoolFeatureType)adapter.getItem(position));
        checkedTextView.setChecked(true);
      }
    });
  }

  /**
   * 回复选择状态
   */
  private void recovery(ViewGroup gridView, View view) {
    // Covers only the children the grid currently holds; a null view leaves all of them unchecked.
    for (int i = 0; i < gridView.getChildCount(); i++) {
      CheckedTextView checkedTextView = gridView.getChildAt(i).findViewById(R.id.text1);
      checkedTextView.setChecked(false);
    }
    if (view != null) {
      CheckedTextView checkedTextView = view.findViewById(R.id.text1);
      checkedTextView.setChecked(true);
    }
  }

  /**
   * Lists keep tap order, which sets the order of codes in the submitted strings; attrType stays
   * null until an attribute is tapped.
   */
  private class Model {
    List<SchoolAddressType> addressType = new ArrayList<>();
    SchoolAttrType attrType;
    List<SchoolFeatureType> featureType = new ArrayList<>();
    List<SchoolMajorType> majorType = new ArrayList<>();
  }
}
