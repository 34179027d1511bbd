package com.melvozo.zwt.ui.adapter;

/**
 * Adapter of the major library list. The code only declares a field of this type and never
 * creates one, so it has no members.
 */
public class ZhuanYelListAdapter {
}
