/*
 * Hosts a NavHostController built on a NavFragmentNavigator bound to the nav_host_container view,
 * with graph and start destination taken from Intent extras. onCreate builds the navigator and
 * controller, restores saved controller state, then sets the graph. onSaveInstanceState stores
 * that state under its own key, and back presses try navigateUp first. Fragments reach the
 * controller through getNavController.
 */
package com.melvozo.student.common.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.melvozo.student.common.R;
import com.melvozo.student.common.basics.BaseAppActivity;

/**
 * 导航页的宿主：按传入的导航图和起始页（带参数）显示Fragment，
 * 页面之间用NavigationUtils.jump/goBack切换，返回到第一页时关闭本Activity。
 */
public class NavHostActivity extends BaseAppActivity {
    public static final String GRAPH_RES = "nav_graph_res";
    public static final String NAV_ID = "nav_id";
    public static final String PARAMS = "nav_params";
    private static final String KEY_NAV_STATE = "nav_controller_state";

    private NavHostController navController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_host);
        // The navigator is registered with the controller's provider before the graph is inflated
        // and set, so destinations in the graph can be built through it.
        NavFragmentNavigator navigator = new NavFragmentNavigator(this, getSupportFragmentManager(), R.id.nav_host_container);
        navController = new NavHostController(this, navigator);
        navController.getNavigatorProvider().addNavigator(navigator);
        // State is restored before setGraph because a NavController applies restored state when
        // the graph is set; this order rebuilds the back stack after recreation instead of
        // starting fresh.
        if (savedInstanceState != null) {
            navController.restoreState(savedInstanceState.getBundle(KEY_NAV_STATE));
        }
        // Missing extras fall back to 0, which is not a valid resource id, so the activity must be
        // started with GRAPH_RES and NAV_ID set, as toNavigation does.
        NavGraph graph = navController.getNavInflater().inflate(getIntent().getIntExtra(GRAPH_RES, 0));
        // The start page comes from the extras rather than the graph XML, so one graph can be
        // opened at any of its pages; PARAMS become that page's arguments.
        graph.setStartDestination(getIntent().getIntExtra(NAV_ID, 0));
        navController.setGraph(graph, getIntent().getBundleExtra(PARAMS));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_NAV_STATE, navController.saveState());
    }

    /**
     * navigateUp returns false when only the start page is on the stack, and back then falls
     * through to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (!navController.navigateUp()) {
            super.onBackPressed();
        }
    }

    public NavController getNavController() {
        return navController;
    }
}
