/*
 * Shows a prize result dialog: the three constructor texts fill three TextViews, an IndicatorView
 * is added to the layout's container, and both buttons report to a PrizeDialogListener through
 * PrizeDialogClickListener. Views are built in onCreate rather than the constructor, so they exist
 * only once the dialog is first shown. The window is then sized relative to the screen.
 * setListener has to be called before either button is tapped, because the click handler calls the
 * listener directly.
 */
package com.talnovo.yueyuefree.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.widget.IndicatorView;

public class PrizeDialog extends Dialog {

    private Context context;
    /**
     * Package-visible so PrizeDialogClickListener can empty it after a button tap.
     */
    LinearLayout container;
    private IndicatorView indicator;


    private String message, result, num;

    /**
     * Set through setListener and read directly by PrizeDialogClickListener.
     */
    PrizeDialogListener listener;

    /**
     * Only stores the texts; inflation waits for onCreate.
     */
    public PrizeDialog(Context context, String message, String result, String num){
        super(context, R.style.MyWinDialog);
        this.context = context;
        this.message = message;
        this.result = result;
        this.num = num;


    }

    /**
     * setContentView has to come first, since every findViewById below searches the view it
     * installs.
     */
    private void setupViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.win_prize_dialog,null);
        setContentView(view);
        indicator = new IndicatorView(context);
        container = (LinearLayout)findViewById(R.id.container);
        container.addView(indicator);
        indicator.setCount(32);
        // Draws the indicator without a hardware or software layer.
        indicator.setLayerType(View.LAYER_TYPE_NONE, null);
        Button btnShare = (Button) findViewById(R.id.btn_more);
        Button btnUse = (Button) findViewById(R.id.btn_share_hunt);
        TextView openMessage = (TextView)findViewById(R.id.open_message);
        TextView openResult = (TextView)findViewById(R.id.open_result);
        TextView openNum = (TextView)findViewById(R.id.open_num);
        openMessage.setText(message);
        openResult.setText(result);
        // For num "5" this shows "+5个元宝".
        openNum.setText("+"+num+"个元宝");

        // Each button gets its own listener instance; the listener tells them apart by view id.
        btnShare.setOnClickListener(new PrizeDialogClickListener(this));
        btnUse.setOnClickListener(new PrizeDialogClickListener(this));
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Sized after setContentView; e.g. a 1080x1920 screen gives a window 972 pixels wide and
        // 1440 high.
        layoutParams.width  = (int)(0.9 * displayMetrics.widthPixels);
        layoutParams.height = (int)(0.75 * displayMetrics.heightPixels);
        window.setAttributes(layoutParams);

    }

    public void setListener(PrizeDialogListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
}
