/*
 * Builds one tag TextView per size name for the size FlowLayout of a CommoditySpecificationDialog.
 * Each call also stores the view it just made in the dialog's sizeTagView, so that field points at
 * whichever size tag was built last.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.TagAdapter;

import java.util.List;

class SizeTagAdapter extends TagAdapter<String> {

  final SpecificationLoadCallback parent;

  SizeTagAdapter(SpecificationLoadCallback parent, Context context, List datas) {
    super(context, datas);
    this.parent = parent;
  }

  @Override public View getView(FlowLayout parent, int position, String item) {
    // sizeFlow is passed as parent with attachToRoot false, so the view is not attached here.
    this.parent.dialog.sizeTagView = (TextView) LayoutInflater.from(this.parent.dialog.context)
        .inflate(R.layout.tag_view_item, this.parent.dialog.sizeFlow, false);
    this.parent.dialog.sizeTagView.setText(item);
    return this.parent.dialog.sizeTagView;
  }
}
