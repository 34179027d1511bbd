/*
 * Read-only contract exposing a title, a URL and a cover path.
 */
package com.melvozo.student.common.module;

public interface IFuckBean {
    String getTitle();
    String getUrl();
    String getCoverRealPath();
}
