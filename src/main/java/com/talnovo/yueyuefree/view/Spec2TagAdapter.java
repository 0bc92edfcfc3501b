/*
 * Builds one text tag for each second-spec value in the size row by inflating against sizeTagFlow.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.TagAdapter;

import java.util.List;

class Spec2TagAdapter extends TagAdapter<String>{

    final GoodsSpecCallback owner;
    Spec2TagAdapter(GoodsSpecCallback owner,Context context, List data) {
        super(context,data);
        this.owner = owner;
    }

    @Override
    public View getView(FlowLayout parent,int position, String value) {
        // Each view built is also stored in lastSpec2View, so that field holds the most recently
        // built tag, not the selected one.
        owner.owner.lastSpec2View = (TextView) LayoutInflater
                .from(owner.owner.context)
                .inflate(R.layout.tag_view_item,
                        owner.owner.sizeTagFlow, false);
        owner.owner.lastSpec2View.setText(value);
        return owner.owner.lastSpec2View;
    }
}
