/*
 * Holds the test result as one Serializable object, so it can be put into an Intent or Bundle
 * whole. The nested ZhiYeListBean and ZhuanYeListBean are Serializable too, and together they only
 * hold a list of entries with one id each.
 */
package com.melvozo.zwt.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the personality test: result holds the four letters, name their four labels split by
 * spaces, rows the points awarded for this test.
 */
public class ResultTest implements Serializable {
    private String result;
    private String name;
    private String description;
    /**
     * Stays 0 when not set.
     */
    private int rows;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it holds no reference to a ResultTest and serializes on its own.
     */
    public static class ZhiYeListBean implements Serializable {
        private List<ZhuanYeListBean> zhuanYeList;

        public List<ZhuanYeListBean> getZhuanYeList() {
            return zhuanYeList;
        }

        public void setZhuanYeList(List<ZhuanYeListBean> zhuanYeList) {
            this.zhuanYeList = zhuanYeList;
        }

        public static class ZhuanYeListBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
