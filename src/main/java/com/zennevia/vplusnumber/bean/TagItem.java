/*
 * Pairs a tag's text and index with the TextView that shows it and a flag for custom editing. The
 * fields are public, so callers can bypass the accessors and change them directly.
 */
package com.zennevia.vplusnumber.bean;

import android.widget.TextView;

public class TagItem {
    public int idx;
    public String tagText;
    /**
     * Holds a reference to an Android view, so the item keeps that view alive for as long as the
     * item is referenced.
     */
    public TextView mView;
    /**
     * A primitive boolean, so it is false until set.
     */
    public boolean tagCustomEdit;

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public boolean isTagCustomEdit() {
        return tagCustomEdit;
    }

    public void setTagCustomEdit(boolean tagCustomEdit) {
        this.tagCustomEdit = tagCustomEdit;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public TextView getmView() {
        return mView;
    }

    public void setmView(TextView mView) {
        this.mView = mView;
    }
}
