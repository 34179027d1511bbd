/*
 * Holds the values for opening the navigation host: a navigation graph resource, the destination
 * id to start at, that destination's argument bundle, and a request code. Objects are made only
 * through Builder, and NavigationUtils.toNavigation copies the getters into Intent extras.
 */
package com.melvozo.student.common.navigation;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NavigationRes;

/**
 * 打开导航页的参数：导航图、起始页、起始页参数，以及可选的请求码（forResult）
 */
public class NavAttr {
    private final int graphRes;
    private final int navId;
    private final Bundle params;
    private final int requestCode;

    /**
     * Copies the builder's values, so later builder calls don't change a built object; the Bundle
     * reference itself is shared, not copied.
     */
    private NavAttr(Builder builder) {
        this.graphRes = builder.graphRes;
        this.navId = builder.navId;
        this.params = builder.params;
        this.requestCode = builder.requestCode;
    }

    public int getGraphRes() {
        return graphRes;
    }

    public int getNavId() {
        return navId;
    }

    public Bundle getParams() {
        return params;
    }

    /**
     * -1 表示不需要返回结果
     */
    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {
        private int graphRes;
        private int navId;
        private Bundle params;
        /**
         * Defaults to -1, which toNavigation reads as starting without a result; graphRes and
         * navId stay 0 if never set.
         */
        private int requestCode = -1;

        public Builder graphRes(@NavigationRes int graphRes) {
            this.graphRes = graphRes;
            return this;
        }

        public Builder navId(@IdRes int navId) {
            this.navId = navId;
            return this;
        }

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        /**
         * Any value other than -1 makes toNavigation use startActivityForResult, but only when the
         * context it is given is an Activity.
         */
        public Builder forResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public NavAttr build() {
            return new NavAttr(this);
        }
    }
}
