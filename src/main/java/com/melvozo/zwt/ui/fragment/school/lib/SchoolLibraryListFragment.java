/*
 * Shows a paged list of schools that the user narrows with four drop-down filter panels opened
 * from check boxes in a header view. Bundle arguments seed the shared request map param and the
 * param_* selection lists through initParam, and copies of those selections are kept in the
 * default_* lists so each panel's reset can restore them. Each panel edits its own selection list,
 * and its submit writes that selection into param and calls updateSchoolList. Queries go through
 * the activity-scoped SchoolControl, and its LiveData observer hides the loading dialog and passes
 * each response's data to refreshData. The school-type panel is filled later, when
 * SchoolMajorControl publishes its type list.
 */
package com.melvozo.zwt.ui.fragment.school.lib;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.common.basics.BaseRefreshFragment;
import com.melvozo.student.common.listener.MultiClickUtil;
import com.melvozo.student.common.module.bean.LibrarySchool;
import com.melvozo.student.common.module.bean.SchoolMajorType;
import com.melvozo.student.common.navigation.NavAttr;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.student.common.utils.NavigationUtils;
import com.melvozo.student.common.utils.ShapeUtils;
import com.melvozo.student.common.utils.SharedUtils;
import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.student.common.view.abslist.adapter.AbsAdapter;
import com.melvozo.student.common.view.popup.CustomPopupWindow;
import com.melvozo.student.common.view.recycler.ViewHolder;
import com.melvozo.student.common.view.recycler.adapter.QuickAdapter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.control.SchoolControl;
import com.melvozo.zwt.develop.control.SchoolMajorControl;
import com.melvozo.zwt.develop.type.AreaProvinceType;
import com.melvozo.zwt.develop.type.BenZhuanBatchType;
import com.melvozo.zwt.develop.type.SchoolAttributeType;
import com.melvozo.zwt.develop.type.SchooladmissionsType;
import com.melvozo.zwt.ui.activity.SearchActivity;
import com.melvozo.zwt.ui.entity.City;
import com.melvozo.zwt.ui.fragment.school.SchoolDetailFragment;
import com.melvozo.zwt.ui.util.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SchoolLibraryListFragment extends BaseRefreshFragment {
    /**
     * Passed as forResult when a school row opens the school detail navigation graph.
     */
    private static final int REQUEST_CODE = 10001;
    /**
     * Header toggles; each one opens or closes one popup through CheckedListent, and each popup's
     * dismiss listener unchecks its own box so the two stay in step.
     */
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    CheckBox checkBox4;
    private View headerView;
    private CustomPopupWindow popupWindow1;
    private CustomPopupWindow popupWindow2;
    private CustomPopupWindow popupWindow3;
    private CustomPopupWindow popupWindow4;
    private SchoolControl schoolControl;
    private QuickAdapter adapter;
    private DialogUtils dialog;
    /**
     * Kept as a field because the school-type observer in init clears and refills it;
     * initPopWindow3 assigns it, and that call comes before the observer is registered.
     */
    private AbsAdapter absAdapter3;

    /**
     * Request parameters sent with every query; "page" is overwritten on each request, and the
     * filter keys are put or removed by the popups' submit handlers.
     */
    Map<String, String> param = new HashMap<>();
    /**
     * Current admissions filter choice; initParam sets it to ALL when null, and popup 4 highlights
     * the row whose type matches it.
     */
    SchooladmissionsType admissionsType;
    /**
     * Replaced by the SchoolMajorControl observer; getSchoolType searches it, so it finds nothing
     * until that data arrives.
     */
    private List<SchoolMajorType> SchoolTypeList = new ArrayList<>();


    /**
     * Working selections that the popups edit; they reach param only when a popup's submit runs.
     */
    List<City> param_citylist = new ArrayList<>();
    List<SchoolMajorType> param_SchoolType = new ArrayList<>();
    List<SchoolAttributeType> param_AttTypeList = new ArrayList<>();

    /**
     * Snapshots of the starting selections that reset copies back. The city and attribute lists
     * are filled at the end of initParam; the school-type list is appended to in the
     * SchoolMajorControl observer.
     */
    private List<City> default_citylist = new ArrayList<>();
    private List<SchoolMajorType> default_SchoolType = new ArrayList<>();
    private List<SchoolAttributeType> default_AttTypeList = new ArrayList<>();

    /**
     * Sets up the title bar, reads the filter arguments, builds the header and its four popups,
     * then registers both observers before calling autoRefresh, so any response or type list that
     * arrives finds the views and adapters ready.
     */
    @Override
    public void init(@Nullable Bundle bundle) {
        setTitle("院校库");
        setRightImage(R.mipmap.btn_search_q);
        // Opens SearchActivity only when MultiClickUtil.isFastClick(view) returns true and the
        // fragment is still attached to an activity.
        setRightClickListener(view -> {
            if (MultiClickUtil.isFastClick(view) && getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        // Each argument falls back to an empty string and may hold several comma-separated codes;
        // getArguments() must not be null here.
        String provinceCode = getArguments().getString("province", "");
        String schoolAttrType = getArguments().getString("attribute", "");
        String schoolAttrChildType = getArguments().getString("feature", "");
        String collegeType = getArguments().getString("major", "");

        // Must run before the popups bind rows, because their bindView methods read param_* to
        // restore check marks, and it takes the default snapshots that reset relies on.
        initParam(provinceCode, schoolAttrType, schoolAttrChildType, collegeType);

        // The header carries the four check boxes and is also the anchor each popup drops down
        // from.
        headerView = View.inflate(getContext(), R.layout.head_school_lib, null);
        addMiddleView(headerView);

        checkBox1 = headerView.findViewById(R.id.check_box1);
        checkBox2 = headerView.findViewById(R.id.check_box2);
        checkBox3 = headerView.findViewById(R.id.check_box3);
        checkBox4 = headerView.findViewById(R.id.check_box4);

        // Built once and reused for every opening; initPopWindow3 also creates absAdapter3, which
        // the school-type observer below uses.
        popupWindow1 = initPopWindow1();
        popupWindow2 = initPopWindow2();
        popupWindow3 = initPopWindow3();
        popupWindow4 = initPopWindow4();


        // One listener serves all four boxes and tells them apart by view id.
        CheckedListent checkedListent = new CheckedListent();
        checkBox1.setOnCheckedChangeListener(checkedListent);
        checkBox2.setOnCheckedChangeListener(checkedListent);
        checkBox3.setOnCheckedChangeListener(checkedListent);
        checkBox4.setOnCheckedChangeListener(checkedListent);

        dialog = new DialogUtils(getContext());
        // Scoped to the activity, so other fragments of the same activity get the same
        // SchoolControl instance.
        schoolControl = ViewModelProviders.of(getActivity()).get(SchoolControl.class);

        // Null values are ignored; any other response hides the loading dialog and hands its data
        // to refreshData.
        schoolControl.getSchoolList().observe(this, apiMode -> {
            if (apiMode == null) {
                return;
            }
            dialog.dismiss();
            refreshData(apiMode.getData());
        });


        // Rebuilds the school-type panel when the type list arrives. The "major" argument can be
        // resolved only now, because getSchoolType searches SchoolTypeList. For collegeType "3,5"
        // the split gives "3" and "5", and each is added only if an entry with that integer type
        // exists.
        SchoolMajorControl majorControl = ViewModelProviders.of(getActivity()).get(SchoolMajorControl.class);
        majorControl.getSchoolType().observe(this, list -> {
            SchoolTypeList = list;
            absAdapter3.clear();
            // A code that is not an integer makes Integer.parseInt in getSchoolType throw
            // NumberFormatException.
            if (collegeType.contains(",")) {
                String[] split = collegeType.split(",");
                for (String s : split) {
                    if (getSchoolType(s) != null) {
                        param_SchoolType.add(getSchoolType(s));
                    }
                }
            } else {
                // The empty check comes first because Integer.parseInt("") would throw.
                if (!collegeType.equals("") && getSchoolType(collegeType) != null) {
                    param_SchoolType.add(getSchoolType(collegeType));
                }
            }

            // The rows are added after param_SchoolType is filled, so the binding pass already
            // sees the restored selections.
            absAdapter3.addCollection(SchoolTypeList);
            default_SchoolType.addAll(param_SchoolType);
        });


        autoRefresh();

    }


    /**
     * Receives the page index from the base class's paging and stores it in the shared param, so
     * every active filter is sent with each page; the dialog stays open until the result observer
     * dismisses it.
     */
    @Override
    public void reqData(int pageIndex) {
        param.put("page", String.valueOf(pageIndex));
        schoolControl.querySchoolList(param);
        dialog.show();
    }

    /**
     * Also keeps the adapter in a field so that updateSchoolList can clear it before a new
     * filtered query.
     */
    @Override
    public QuickAdapter initAdapter() {
        return adapter = new QuickAdapter<LibrarySchool>(R.layout.item_select_college_list) {
            @Override
            protected void convert(ViewHolder helper, int position, LibrarySchool item) {
                helper.setText(R.id.text1, item.getSchool_name());
                TextView text2 = helper.getView(R.id.text2);

                ImageView image = helper.getView(R.id.image);
                GlideUtils.getInstance().LoadContextCircleBitmap(item.getLogo(), image);

                // The outlined text2 badge shows only when is_admissions is exactly "1"; any other
                // value, null included, hides it.
                if ("1".equals(item.getIs_admissions())) {
                    ShapeUtils.getInstance().reset().setRadius(5).setStroke(2, R.color.colorAccent).intoView(text2);
                    text2.setVisibility(View.VISIBLE);
                } else {
                    text2.setVisibility(View.GONE);
                }

                // getBat must hold an integer string, because Integer.parseInt throws on anything
                // else before BenZhuanBatchType.getNameByBat is called.
                helper.setText(R.id.text3, BenZhuanBatchType.getNameByBat(Integer.parseInt(item.getBat())));
                helper.setOnClickListener(v -> {
                    // Counts row taps in shared preferences and stops at 3: stored values 0, 1 and
                    // 2 are incremented, and 3 stays 3.
                    int i = (int) SharedUtils.get().get("school_lib_clicks", 0);
                    if (i < 3) {
                        SharedUtils.get().put("school_lib_clicks", ++i);
                    }
                    // Opens the school graph at nav_school_index with the detail arguments for
                    // this school id and requests a result under REQUEST_CODE.
                    NavigationUtils.toNavigation(getActivity(), new NavAttr.Builder().graphRes(R.navigation.nav_school)
                            .navId(R.id.nav_school_index).forResult(REQUEST_CODE)
                            .params(SchoolDetailFragment.create(item.getSchool_id())).build());
                });
            }
        };
    }

    /**
     * Builds the province multi-select popup in a single view layout with 40-pixel spacing. The
     * user's cached province moves to the front, and an empty-code City entry is placed above it,
     * which gives the order: empty-code entry, user's province, then the rest.
     */
    private CustomPopupWindow initPopWindow1() {
        List<City> citys = AreaProvinceType.getCitys(null);
        City city = getCity(UserCache.getInstance().getProvince());

        if (city != null) {
            // remove(city) matches through City.equals, and removeCity then drops the first entry
            // with the same area code, so the province is not listed twice after it is inserted at
            // index 0.
            citys.remove(city);
            removeCity(citys, city);
            citys.add(0, city);
        }

        citys.add(0, new City("", "全国"));
        CustomPopupWindow popupWindow = new CustomPopupWindow<>(getContext());
        popupWindow.setBodyViewType(1);
        popupWindow.addFootView(R.layout.foot_button_type1);
        popupWindow.setHorizontalSpacing(40);
        popupWindow.setVerticalSpacing(40);

        TextView reset = popupWindow.getpopview().findViewById(R.id.reset);
        TextView submit = popupWindow.getpopview().findViewById(R.id.submit);
        // Submit starts disabled; every row binding below re-enables it whenever the selection is
        // non-empty.
        submit.setEnabled(false);
        popupWindow.setWidth(SysUtils.getInstance().getDisplayMetrics().widthPixels);

        AbsAdapter<City> absAdapter1 = new AbsAdapter<City>(getContext(), R.layout.item_checked_text, citys) {
            @Override
            protected void bindView(View view, int position, City item) {
                setText(view, R.id.text1, item.getArea_name());
                CheckedTextView textView = view.findViewById(R.id.text1);
                textView.setMaxLines(1);
                textView.setChecked(false);
                submit.setEnabled(param_citylist.size() > 0);

                // Marks the row as checked when any selected city has the same area code,
                // comparing codes rather than object identity.
                for (City cit : param_citylist) {
                    if (item.getArea_code().equals(cit.getArea_code())) {
                        textView.setChecked(true);
                        break;
                    }
                }

                textView.setOnClickListener(v -> {
                    // The empty-code entry and real provinces exclude each other. Tapping the
                    // empty-code entry clears every other choice, and tapping a province removes
                    // the empty-code entry. For example, a selection of only the empty-code entry
                    // becomes [X] after province X is tapped.
                    if (!textView.isChecked()) {
                        if ("".equals(item.getArea_code())) {
                            param_citylist.clear();
                        } else {
                            for (Iterator<City> it = param_citylist.iterator(); it.hasNext(); ) {
                                if ("".equals(it.next().getArea_code())) {
                                    it.remove();
                                }
                            }
                        }
                        param_citylist.add(item);
                        textView.setChecked(true);
                    } else {
                        // Deselection uses List.remove, which matches through City.equals, unlike
                        // the area-code comparison used to draw the check marks.
                        param_citylist.remove(item);
                        textView.setChecked(false);
                    }

                    // Rebinds every row, because adding one entry may have removed others whose
                    // check marks must clear.
                    notifyDataSetChanged();
                    submit.setEnabled(param_citylist.size() > 0);
                });
            }
        };
        popupWindow.setAdapter(absAdapter1);

        // Only restores the starting selection and redraws the rows; nothing is queried until
        // submit.
        reset.setOnClickListener(v -> {
            param_citylist.clear();
            param_citylist.addAll(default_citylist);
            absAdapter1.notifyDataSetChanged();
        });

        // Joins the selected area codes with commas and trims the trailing comma. For [A, B] the
        // buffer goes "A,B," then "A,B" and is stored as "provinces". With only the empty-code
        // entry selected, "," trims to "" and the key is removed.
        submit.setOnClickListener(v -> {

            popupWindow.dismiss();
            StringBuffer buffer = new StringBuffer();
            for (City code : param_citylist) {
                buffer.append(code.getArea_code()+",");
            }
            buffer.deleteCharAt(buffer.length() - 1);
            if (!TextUtils.isEmpty(buffer)){
                param.put("provinces", buffer.toString());
            }else {
                param.remove("provinces");
            }

            updateSchoolList();
        });
        // The popup is not focusable, and closing it by any route unchecks the first header box so
        // the toggle matches what is on screen.
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(() -> {
            if (checkBox1.isChecked()) {
                checkBox1.setChecked(false);
            }
        });

        return popupWindow;
    }

    /**
     * Builds the attribute popup from every SchoolAttributeType value in the second body layout.
     * Entries share a type, and parent entries have child_type "0" and show the type name as a
     * heading above their children.
     */
    private CustomPopupWindow initPopWindow2() {
        CustomPopupWindow popupWindow = new CustomPopupWindow<>(getContext());
        popupWindow.setBodyViewType(2);
        popupWindow.addFootView(R.layout.foot_button_type1);

        TextView reset = popupWindow.getpopview().findViewById(R.id.reset);
        TextView submit = popupWindow.getpopview().findViewById(R.id.submit);
        submit.setEnabled(false);
        popupWindow.setWidth(SysUtils.getInstance().getDisplayMetrics().widthPixels);
        AbsAdapter<SchoolAttributeType> absAdapter2 = new AbsAdapter<SchoolAttributeType>(getContext(), R.layout.item_schoollib_attribute, Arrays.asList(SchoolAttributeType.values())) {
            @Override
            protected void bindView(View view, int position, SchoolAttributeType item) {
                CheckBox checkBox = view.findViewById(R.id.check_box);
                checkBox.setChecked(false);
                submit.setEnabled(param_AttTypeList.size() > 0);


                TextView text2Attr = view.findViewById(R.id.text2);
                text2Attr.setText(item.getDesc());

                // This listener is attached before the matching loop below so the restored check
                // state also sets the label color.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        int color = ContextCompat.getColor(getContext(), R.color.colorAccent);
                        text2Attr.setTextColor(color);
                    } else {
                        text2Attr.setTextColor(ContextCompat.getColor(getContext(), R.color.black2));
                    }
                });

                // A row counts as selected only when both its type and its child_type equal those
                // of some selected entry.
                for (SchoolAttributeType att : param_AttTypeList) {
                    if (item.getType().equals(att.getType()) && item.getChild_type().equals(att.getChild_type())) {
                        checkBox.setChecked(true);
                        break;
                    } else {
                        checkBox.setChecked(false);
                    }
                }

                TextView textView = view.findViewById(R.id.text1);
                // Only parent entries (child_type "0") show the type heading; child rows hide it.
                if ("0".equals(item.getChild_type())) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.getType_name());
                } else {
                    textView.setVisibility(View.GONE);
                }

                LinearLayout linearLayout = view.findViewById(R.id.view);
                // Tapping an unchecked row adds it. An entry with an empty type clears everything
                // else first, and any other entry first goes through removeAllbyType. Every row is
                // then rebound, so the entries dropped from the list lose their check marks.
                linearLayout.setOnClickListener((View v) -> {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        param_AttTypeList.remove(item);

                    } else {
                        checkBox.setChecked(true);

                        if ("".equals(item.getType())) {
                            param_AttTypeList.clear();
                        } else {
                            removeAllbyType(item);
                        }

                        param_AttTypeList.add(item);
                        notifyDataSetChanged();
                    }

                    submit.setEnabled(param_AttTypeList.size() > 0);
                });

            }
        };

        popupWindow.setAdapter(absAdapter2);

        reset.setOnClickListener(v -> {
            param_AttTypeList.clear();
            param_AttTypeList.addAll(default_AttTypeList);
            absAdapter2.notifyDataSetChanged();
        });

        // Joins the child_type codes of the selection and takes school_type from the first
        // selected entry. For two selected children "3" and "4" of type "1", the result is
        // school_type=1 and school_attr_b="3,4", and school_attr_z is removed.
        submit.setOnClickListener(v -> {
            popupWindow.dismiss();
            StringBuffer buffer = new StringBuffer();
            for (SchoolAttributeType cit : param_AttTypeList) {
                buffer.append(cit.getChild_type()+",");
            }
            buffer.deleteCharAt(buffer.length() - 1);

            // An empty join removes all three keys, but school_type is put back just below from
            // the first entry.
            if (TextUtils.isEmpty(buffer)){
                param.remove("school_type");
                param.remove("school_attr_b");
                param.remove("school_attr_z");
            }
            param.put("school_type",param_AttTypeList.get(0).getType());

            // Only types "1" and "2" change the attribute keys; for any other type both keys keep
            // their earlier values.
            switch (param_AttTypeList.get(0).getType()){
                case "1"://本科
                    param.put("school_attr_b",buffer.toString());
                    param.remove("school_attr_z");
                    break;
                case "2"://专科
                    param.put("school_attr_z",buffer.toString());
                    param.remove("school_attr_b");
                    break;
            }
            updateSchoolList();
        });
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(() -> {
            if (checkBox2.isChecked()) {
                checkBox2.setChecked(false);
            }
        });


        return popupWindow;
    }

    /**
     * Builds the school-type multi-select popup. Its adapter starts without rows until the
     * SchoolMajorControl observer fills it, and unlike the first two panels, choices here do not
     * exclude each other.
     */
    private CustomPopupWindow initPopWindow3() {
        CustomPopupWindow popupWindow = new CustomPopupWindow<>(getContext());
        popupWindow.setBodyViewType(1);
        popupWindow.addFootView(R.layout.foot_button_type1);
        TextView reset = popupWindow.getpopview().findViewById(R.id.reset);
        TextView submit = popupWindow.getpopview().findViewById(R.id.submit);
        popupWindow.setHorizontalSpacing(40);
        popupWindow.setVerticalSpacing(40);
        popupWindow.setWidth(SysUtils.getInstance().getDisplayMetrics().widthPixels);

        absAdapter3 = new AbsAdapter<SchoolMajorType>(getContext(), R.layout.item_checked_text) {
            @Override
            protected void bindView(View view, int position, SchoolMajorType item) {
                setText(view, R.id.text1, item.getName());
                CheckedTextView textView = view.findViewById(R.id.text1);
                textView.setMaxLines(1);
                textView.setChecked(false);
                for (SchoolMajorType cit : param_SchoolType) {
                    // Types are compared as integers, so a row is checked when any selected entry
                    // has the same type number.
                    if (item.getType() == cit.getType()) {
                        textView.setChecked(true);
                        break;
                    }
                }
                textView.setOnClickListener(v -> {
                    if (!textView.isChecked()) {
                        param_SchoolType.add(item);
                        textView.setChecked(true);
                    } else {
                        // Deselection goes through List.remove, which matches through
                        // SchoolMajorType.equals.
                        param_SchoolType.remove(item);
                        textView.setChecked(false);
                    }
                });
            }
        };
        popupWindow.setAdapter(absAdapter3);

        reset.setOnClickListener(v -> {
            param_SchoolType.clear();
            param_SchoolType.addAll(default_SchoolType);
            absAdapter3.notifyDataSetChanged();
        });

        // Joins the selected integer types, for example [3, 5] into "3,5", and sends them as
        // college_type.
        submit.setOnClickListener(v -> {
            popupWindow.dismiss();
            StringBuffer buffer = new StringBuffer();
            for (SchoolMajorType cit : param_SchoolType) {
                buffer.append(cit.getType()+",");
            }

            // The trim happens only inside the non-empty branch, so an empty selection removes
            // college_type.
            if (!TextUtils.isEmpty(buffer)){
                buffer.deleteCharAt(buffer.length() - 1);
                param.put("college_type", buffer.toString());
            }else {
                param.remove("college_type");
            }

            updateSchoolList();
        });

        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(() -> {
            if (checkBox3.isChecked()) {
                checkBox3.setChecked(false);
            }
        });

        return popupWindow;
    }

    /**
     * Builds the single-choice admissions popup from every SchooladmissionsType value. It has no
     * submit button: tapping a row saves the choice, queries at once and closes the popup.
     */
    private CustomPopupWindow initPopWindow4() {
        CustomPopupWindow popupWindow = new CustomPopupWindow<>(getContext());
        popupWindow.setBodyViewType(2);
        popupWindow.addhendView(R.layout.header_schoollib_popu);
        popupWindow.setWidth(SysUtils.getInstance().getDisplayMetrics().widthPixels);
        AbsAdapter<SchooladmissionsType> absAdapter2 = new AbsAdapter<SchooladmissionsType>(getContext(), R.layout.item_selectcollege_school_type, Arrays.asList(SchooladmissionsType.values())) {
            @Override
            protected void bindView(View view, int position, SchooladmissionsType item) {

                CheckBox checkBox = view.findViewById(R.id.check_box);
                TextView textView = view.findViewById(R.id.text1);
                // Every row starts hidden and in the default color, and only the row whose type
                // equals admissionsType gets the check mark and accent color, so a recycled view
                // cannot keep an old highlight.
                checkBox.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black2));

                if (admissionsType != null) {
                    if (item.getType().equals(admissionsType.getType())) {
                        checkBox.setChecked(true);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                        checkBox.setVisibility(View.VISIBLE);
                    }
                }

                TextView viewById = view.findViewById(R.id.text1);
                viewById.setText(item.getName());

                view.setOnClickListener(v -> {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);
                    admissionsType = item;
                    // The chosen type is sent as is_admissions, and updateSchoolList restarts the
                    // list from page 1.
                    param.put("is_admissions", admissionsType.getType());
                    updateSchoolList();
                    notifyDataSetChanged();
                    popupWindow.dismiss();
                });


            }
        };
        popupWindow.setAdapter(absAdapter2);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(() -> {
            if (checkBox4.isChecked()) {
                checkBox4.setChecked(false);
            }
        });

        return popupWindow;
    }

    /**
     * Keeps at most one popup open. Checking a box shows its popup below the header and dismisses
     * the other three, whose dismiss listeners uncheck their own boxes, while unchecking a box
     * closes its own popup.
     */
    private class CheckedListent implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            switch (buttonView.getId()) {
                case R.id.check_box1:
                    if (isChecked) {
                        popupWindow1.showAsDropDown(headerView);
                        popupWindow2.dismiss();
                        popupWindow3.dismiss();
                        popupWindow4.dismiss();
                    } else {
                        popupWindow1.dismiss();
                    }
                    break;
                case R.id.check_box2:
                    if (isChecked) {
                        popupWindow2.showAsDropDown(headerView);
                        popupWindow1.dismiss();
                        popupWindow3.dismiss();
                        popupWindow4.dismiss();
                    } else {
                        popupWindow2.dismiss();
                    }
                    break;
                case R.id.check_box3:
                    if (isChecked) {
                        popupWindow3.showAsDropDown(headerView);
                        popupWindow1.dismiss();
                        popupWindow2.dismiss();
                        popupWindow4.dismiss();
                    } else {
                        popupWindow3.dismiss();
                    }
                    break;
                case R.id.check_box4:
                    if (isChecked) {
                        popupWindow4.showAsDropDown(headerView);
                        popupWindow1.dismiss();
                        popupWindow2.dismiss();
                        popupWindow3.dismiss();
                    } else {
                        popupWindow4.dismiss();
                    }
                    break;
            }

        }
    }

    //重新请求学校数据
    final void updateSchoolList() {
        resetPageIndex();
        adapter.clear();
        param.put("page", "1");
        schoolControl.querySchoolList(param);
        dialog.show();
    }

    //按层次删除同类属性
    final void removeAllbyType(SchoolAttributeType item) {
        if (item.getChild_type().equals("0")) {//如果是父item
            param_AttTypeList.clear();
        } else {//如果是子item
            for (Iterator<SchoolAttributeType> it = param_AttTypeList.iterator(); it.hasNext(); ) {
                SchoolAttributeType temp = it.next();
                if (item.getType().equals(temp.getType()) && !temp.getChild_type().equals("0")) {
                    continue;
                }
                it.remove();
            }
        }
    }

    /**
     * Searches a fresh province list from AreaProvinceType for the first entry whose area code
     * equals code, and returns null when none matches.
     */
    private City getCity(String code) {
        List<City> citys = AreaProvinceType.getCitys(null);
        for (City city1 : citys) {
            if (city1.getArea_code().equals(code)) {
                return city1;
            }
        }
        return null;
    }

    /**
     * Returns the first loaded entry whose integer type equals the parsed code, or null, which is
     * also the result while SchoolTypeList is still empty.
     */
    private SchoolMajorType getSchoolType(String type) {
        for (SchoolMajorType ty : SchoolTypeList) {
            if (ty.getType() == Integer.parseInt(type)) {
                return ty;
            }
        }
        return null;
    }

    //传入bundle参数，初始化筛选数据
    private void initParam(String provinceCode, String schoolAttrType, String schoolAttrChildType, String collegeType) {
        if (!TextUtils.isEmpty(provinceCode)) {
            param.put("provinces", provinceCode);
        }

        // For "A,B" each code is looked up separately, so an unknown code is skipped without
        // dropping the others.
        if (provinceCode.contains(",")) {
            String[] split = provinceCode.split(",");
            for (String s : split) {
                if (getCity(s) != null) {
                    param_citylist.add(getCity(s));
                }
            }
        } else {
            if (getCity(provinceCode)!=null) {
                param_citylist.add(getCity(provinceCode));
            }
        }

        // A type given without child codes selects that type's parent entry (child_type "0"). For
        // example, attribute "1" with an empty feature sets school_type=1.
        if (!TextUtils.isEmpty(schoolAttrType) && TextUtils.isEmpty(schoolAttrChildType)) {
            param.put("school_type", schoolAttrType);
            if (SchoolAttributeType.getbytype(schoolAttrType, "0") != null) {
                param_AttTypeList.add(SchoolAttributeType.getbytype(schoolAttrType, "0"));
            }
        }

        // Child codes are always treated as type "1": feature "3,4" gives school_type=1 and
        // school_attr_b="3,4", even if an attribute argument was also given.
        if (!TextUtils.isEmpty(schoolAttrChildType)) {
            param.put("school_type", "1");
            param.put("school_attr_b", schoolAttrChildType);
        }

        if (schoolAttrChildType.contains(",")){
            String[] split = schoolAttrChildType.split(",");
            for (String s : split) {
                if (SchoolAttributeType.getbytype("1", s) != null) {
                    param_AttTypeList.add(SchoolAttributeType.getbytype("1", s));
                }
            }
        }else {
            // With an empty feature this looks up type "1" with an empty child code, and adds the
            // entry only if getbytype returns one.
            if (SchoolAttributeType.getbytype("1", schoolAttrChildType) != null) {
                param_AttTypeList.add(SchoolAttributeType.getbytype("1", schoolAttrChildType));
            }
        }


        if (param_AttTypeList.size() == 0) {
            param_AttTypeList.add(SchoolAttributeType.ALL);
        }

        if (param_citylist.size() == 0) {
            param_citylist.add(new City("", "全国"));
        }

        if (admissionsType == null) {
            admissionsType = SchooladmissionsType.ALL;
        }

        // Sent as received; the matching school-type entries can be resolved only once the type
        // list arrives in the observer in init.
        if (!TextUtils.isEmpty(collegeType)) {
            param.put("college_type", collegeType);
        }

        default_citylist.addAll(param_citylist);
        default_AttTypeList.addAll(param_AttTypeList);

    }

    /**
     * Closes all four popups when the view goes away so none stays on screen after its header
     * anchor; this happens only when every popup was built.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (popupWindow1 != null && popupWindow2 != null && popupWindow3 != null && popupWindow4 != null) {
            popupWindow1.dismiss();
            popupWindow2.dismiss();
            popupWindow3.dismiss();
            popupWindow4.dismiss();
        }
    }

    /**
     * Removes only the first entry whose area code matches and then stops, so the iterator is not
     * advanced after the removal.
     */
    private void removeCity(List<City> citys, City city) {
        for (Iterator<City> it = citys.iterator(); it.hasNext(); ) {
            City city1 = it.next();
            if (city1.getArea_code().equals(city.getArea_code())) {
                it.remove();
                break;
            }
        }
    }
}
