/*
 * Holds the text view of one alert button row and colors it by whether its title appears in the
 * adapter's destructive list.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;

class AlertButtonViewHolder {
	final AlertButtonAdapter adapter;
	private TextView textView;
	public AlertButtonViewHolder(AlertButtonAdapter adapter, View view){
		this.adapter=adapter;
		textView = (TextView) view.findViewById(R.id.tvAlert);
	}
	public void bind(Context context, String title, int position){
        textView.setText(title);
        // A null destructive list, or a title that is not in it, gets the ordinary color. Titles
        // are matched by string equality.
        if (adapter.destructiveTitles!=null&&adapter.destructiveTitles.contains(title)) {
            textView.setTextColor(context.getResources().getColor(
                    R.color.textColor_alert_button_destructive));
        } else {
            textView.setTextColor(context.getResources().getColor(
                    R.color.textColor_alert_button_others));
        }
    }
}
