/*
 * Caches a goods row's four child views so GoodsListAdapter can reuse rows without looking them up
 * again.
 */
package com.talnovo.yueyuefree.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsItemHolder {
    Button exchangeButton;
    TextView detailText;
    ImageView imageView;
    TextView priceText;
}
