/*
 * Shows a bottom sheet where the user picks a colour, a size and a quantity for one goods item. On
 * first creation it builds the views, sizes the window and sends the initial spec request through
 * LoginHelper with specLoadCallback. The package-private fields are state shared with the callback
 * classes beside this one, which write response data into them. CommodityStockPriceCallback, for
 * instance, sets specId, stock, maxQuantity and price and updates the text views. onClick keeps
 * quantity between 1 and maxQuantity.
 */
package com.talnovo.yueyuefree.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.TagAdapter;
import com.talnovo.yueyuefree.bean.GoodsSpecificationBean;
import com.talnovo.yueyuefree.parser.PlanGoodSpecRequest;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;
import java.util.Set;

/**
 * Bottom dialog for picking two spec values and a quantity of one goods item. It loads spec data
 * when created and reports the choices through SpecificationDialogListener.
 */
public class CommoditySpecificationDialog extends Dialog implements View.OnClickListener {

    /**
     * Set through setListener; null until then.
     */
    SpecificationDialogListener listener;

    /**
     * Package-private, like most views and values here, so the callback and click-listener classes
     * in this package can read and update them.
     */
    TagFlowLayout colorFlow, sizeFlow;

    ImageView goodsImage;

    private ImageView minusButton, addButton;

    TextView goodsNameView, priceView, stockView, colorView, sizeView, payView;

    private TextView numView;

    TextView sizeTagView;

    Context context;

    DialogHelper loadingDialog;

    GoodsSpecificationBean specBean;

    /**
     * Upper bound for quantity. It stays 0 until a stock value arrives, so before that the add
     * button refuses every increase.
     */
    int maxQuantity = 0;

    /**
     * Starts at 1. The minus button never takes it below 1.
     */
    int quantity = 1;

    /**
     * price and specId start as empty strings. The other fields stay null until a response fills
     * them.
     */
    String goodsId, price = "", imageUrl, colorSpecName, sizeSpecName, selectedColor, selectedSize, stock,
            specId = "", goodsName;

    List<String> colorList, sizeList;

    Set<Integer> selectedSizeIndices;

    TagAdapter<String> sizeAdapter;

    public CommoditySpecificationDialog(Context context, String goodsId) {
        super(context, R.style.MySpecificationDialog);
        // Used to inflate views, read display metrics and show toasts; it is also the Activity
        // passed to LoginHelper.
        this.context = context;
        this.goodsId = goodsId;
        // Created here. SpecificationLoadCallback hides its loading indicator when the first
        // response arrives.
        loadingDialog = new DialogHelper(context);
    }

    private void initViews() {
        // Inflated with no parent, so the root's layout_width and layout_height are not applied;
        // the window size set below decides the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_specification, null);
        setContentView(view);
        colorFlow = (TagFlowLayout) findViewById(R.id.color_tagflow);
        sizeFlow = (TagFlowLayout) findViewById(R.id.size_tagflow);
        goodsImage = (ImageView) findViewById(R.id.iv_spec_dialog_img);
        minusButton = (ImageView) findViewById(R.id.iv_goods_minus);
        addButton = (ImageView) findViewById(R.id.iv_goods_add);
        goodsNameView = (TextView) findViewById(R.id.tv_dialog_goods_name);
        priceView = (TextView) findViewById(R.id.tv_dialog_goods_price);
        stockView = (TextView) findViewById(R.id.tv_dialog_goods_stock);
        colorView = (TextView) findViewById(R.id.tv_spec_color);
        sizeView = (TextView) findViewById(R.id.tv_spec_size);
        numView = (TextView) findViewById(R.id.tv_dialog_goods_num);
        payView = (TextView) findViewById(R.id.tv_commodity_pay);
        // Shows the starting quantity of 1 before any stock is known.
        numView.setText("" + quantity);
        minusButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        ImageView closeDialog = (ImageView) findViewById(R.id.iv_close_dialog);
        Button addGood = (Button) findViewById(R.id.btn_add_good);

        // The close and add buttons each get their own SpecificationClickListener bound to this
        // dialog.
        closeDialog.setOnClickListener(new SpecificationClickListener(this));
        addGood.setOnClickListener(new SpecificationClickListener(this));
        Window window = getWindow();
        // The window is pinned to the bottom at full width and 65% of the height. On a 1080×1920
        // screen that is 1080×1248 pixels.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        layoutParams.width  = (int)(1 * displayMetrics.widthPixels);
        layoutParams.height = (int)(0.65 * displayMetrics.heightPixels);
        // The edited attributes take effect only when handed back to the window.
        window.setAttributes(layoutParams);
        // The first request passes an empty value where a color tap later passes selectedColor.
        PlanGoodSpecRequest statusEntityRequest =
                new PlanGoodSpecRequest(goodsId, "");
        // The context must be an Activity, or this cast throws ClassCastException.
        LoginHelper.login(specLoadCallback, statusEntityRequest, (Activity) context);
    }

    public void setListener(SpecificationDialogListener listener) {
        this.listener = listener;
    }

    /**
     * These callbacks are field initializers, so they exist before onCreate sends the first
     * request.
     */
    private LoginCallback specLoadCallback = new SpecificationLoadCallback(this);

    /**
     * sizeCallback and stockCallback are package-private so other classes can pass them with later
     * requests; this class itself sends only specLoadCallback.
     */
    LoginCallback sizeCallback = new SizeListCallback(this);

    LoginCallback stockCallback = new CommodityStockPriceCallback(this);

    /**
     * Any other view id falls through the switch and is ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_minus:
                // At 1 or below, quantity is held at 1 rather than decremented.
                if (quantity < 2) {
                    quantity = 1;
                    numView.setText("" + quantity);
                } else {
                    quantity -= 1;
                    numView.setText("" + quantity);
                }
                break;
            case R.id.iv_goods_add:
                // Quantity grows only while it is below maxQuantity. With stock "3" it stops at 3,
                // and further taps show the low-stock toast.
                if (quantity < maxQuantity) {
                    quantity += 1;
                    numView.setText("" + quantity);
                } else {
                    ToastUtil.showToast(context, "亲，库存不够了呢！");
                }
                break;
        }
    }

    /**
     * initViews runs here, so the spec request starts when the dialog is first created, not in the
     * constructor.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
