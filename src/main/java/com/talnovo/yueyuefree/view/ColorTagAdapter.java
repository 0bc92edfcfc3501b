/*
 * Builds one tag TextView per colour name for the colour FlowLayout of a
 * CommoditySpecificationDialog, reaching the dialog through the SpecificationLoadCallback it
 * holds.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.TagAdapter;

import java.util.List;

class ColorTagAdapter extends TagAdapter<String> {

  final SpecificationLoadCallback parent;

  ColorTagAdapter(SpecificationLoadCallback parent, Context context, List datas) {
    super(context, datas);
    this.parent = parent;
  }

  /**
   * The FlowLayout parameter shadows the field; colorFlow is passed as parent with attachToRoot
   * false, so layout params come from it but the view is not attached here.
   */
  @Override public View getView(FlowLayout parent, int position, String item) {
    TextView tv = (TextView) LayoutInflater.from(this.parent.dialog.context).inflate(R.layout.tag_view_item,
        this.parent.dialog.colorFlow, false);
    tv.setText(item);
    return tv;
  }
}
