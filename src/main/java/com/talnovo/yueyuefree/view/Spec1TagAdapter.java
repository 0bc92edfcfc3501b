/*
 * Builds one text tag for each first-spec value in the colour row of SpecificationDialog by
 * inflating the tag_view_item layout.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.TagAdapter;

import java.util.List;

class Spec1TagAdapter extends TagAdapter<String>{

         final GoodsSpecCallback owner;

         Spec1TagAdapter(GoodsSpecCallback owner, Context context, List data) {
                super(context,data);
                this.owner = owner;
        }

        @Override
        public View getView(FlowLayout parent,int position, String value) {
                // The view is inflated against colorTagFlow with attachToRoot false, so it gets
                // that row's layout params while the parent adds it; the passed parent is not
                // used.
                final TextView tv = (TextView) LayoutInflater
                        .from(owner.owner.context).inflate(R.layout.tag_view_item,
                                owner.owner.colorTagFlow, false);
                tv.setText(value);
                return tv;
        }
        }
