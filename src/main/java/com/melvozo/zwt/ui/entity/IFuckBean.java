/*
 * Declares read access to a cover path, a title and a URL.
 */
package com.melvozo.zwt.ui.entity;

public interface IFuckBean {
    String getCoverRealPath();

    String getTitle();

    String getUrl();
}
