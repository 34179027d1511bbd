/*
 * Holds one group of an expandable list: a parent value and its child list. Both are mutable, and
 * both stay null when the empty constructor is used.
 */
package com.melvozo.student.common.view.abslist.bean;

import java.util.List;

/**
 * 可展开列表的一组：父项和它的子项
 */
public class ExpandableEntity<P, C> {
    private P parent;
    private List<C> child;

    public ExpandableEntity() {
    }

    public ExpandableEntity(P parent, List<C> child) {
        this.parent = parent;
        this.child = child;
    }

    public P getParent() {
        return parent;
    }

    public void setParent(P parent) {
        this.parent = parent;
    }

    public List<C> getChild() {
        return child;
    }

    public void setChild(List<C> child) {
        this.child = child;
    }
}
