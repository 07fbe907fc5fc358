package com.waqu.android.framework.store.model;

import java.io.Serializable;

/**
 * Stand-in for the maker's framework model of a page to open: the fields the app sets.
 */
public class Message implements Serializable {
    public String url;
    public String title;
    public String refer;
    public String source;
    public String info;
}
