/*
 * A bottom-anchored dialog for choosing a goods item's specification values and quantity before
 * adding it to a cart. onCreate inflates the layout, sizes the window and sends the first spec
 * request for goodsId. That reply and later ones are handled by separate callback classes that
 * write straight into this dialog's package-visible fields. Tapping a first-spec tag sends a
 * request answered by spec1Callback, and tapping a second-spec tag sends one answered by
 * spec2Callback. The quantity stepper is handled here, and the close and add buttons go to the
 * SpecificationListener.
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
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.GoodsSpecParser;
import com.talnovo.yueyuefree.util.ToastUtil;

import java.util.List;

public class SpecificationDialog extends Dialog implements View.OnClickListener {

    Context context;
    String goodsId;
    TagFlowLayout colorTagFlow;
    TagFlowLayout sizeTagFlow;
    ImageView specImage;
    private ImageView minusButton;
    private ImageView addButton;
    TextView goodsNameView;
    TextView priceView;
    TextView stockView;
    TextView colorValueView;
    TextView sizeValueView;
    private TextView numberView;
    TextView payView;

    /**
     * stockCount stays 0 until a reply carries a stock, so before then every increase is refused.
     */
    int stockCount = 0;
    /**
     * The stepper never takes quantity below 1 and raises it only while it is under stockCount.
     */
    int quantity = 1;

    String goodsName;
    String imageUrl;
    /**
     * priceText and specId start empty, not null, so the add button can pass them before any
     * reply.
     */
    String priceText = "";
    String stockText;
    GoodsSpecificationBean specBean;
    String specId = "";

    /**
     * Set by Spec2TagAdapter to the last tag it built.
     */
    TextView lastSpec2View;

    List<String> spec1Values;
    List<String> spec2Values;

    String spec1Name;
    String spec2Name;

    String selectedSpec1;
    String selectedSpec2;

    /**
     * Must be set through setListener before the close or add button is tapped.
     */
    SpecificationListener listener;
    /**
     * Built only when the first reply has a non-empty second list.
     */
    TagAdapter<String> spec2Adapter;
    public SpecificationDialog(Context context, String goodsId) {
        super(context, R.style.MySpecificationDialog);
        this.context = context;
        this.goodsId = goodsId;
        // The loading helper is created here, and GoodsSpecCallback dismisses it when the first
        // reply arrives.
        loadingDialog=new DialogHelper(context);
    }
    DialogHelper loadingDialog;
    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_specification, null);
        setContentView(contentView);
        colorTagFlow = (TagFlowLayout) findViewById(R.id.color_tagflow);
        sizeTagFlow = (TagFlowLayout) findViewById(R.id.size_tagflow);
        specImage = (ImageView) findViewById(R.id.iv_spec_dialog_img);
        minusButton = (ImageView) findViewById(R.id.iv_goods_minus);
        addButton = (ImageView) findViewById(R.id.iv_goods_add);
        goodsNameView = (TextView) findViewById(R.id.tv_dialog_goods_name);
        priceView = (TextView) findViewById(R.id.tv_dialog_goods_price);
        stockView = (TextView) findViewById(R.id.tv_dialog_goods_stock);
        colorValueView = (TextView) findViewById(R.id.tv_spec_color);
        sizeValueView = (TextView) findViewById(R.id.tv_spec_size);
        payView= (TextView)findViewById(R.id.tv_commodity_pay);
        numberView = (TextView) findViewById(R.id.tv_dialog_goods_num);
        // The count label is filled from quantity before any reply arrives.
        numberView.setText(quantity + "");

        minusButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        ImageView closeView = (ImageView) findViewById(R.id.iv_close_dialog);
        Button addGoodButton = (Button) findViewById(R.id.btn_add_good);
        // Close and add-to-cart go to SpecDialogClickListener, while the minus and plus quantity
        // buttons go to this class's onClick.
        closeView.setOnClickListener(new SpecDialogClickListener(this));
        addGoodButton.setOnClickListener(new SpecDialogClickListener(this));

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window takes full screen width and 65 percent of screen height, so a 1080x1920
        // screen gives 1080x1248 pixels.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.65);
        dialogWindow.setAttributes(lp);

        GoodsSpecParser goodsSpecParser=new GoodsSpecParser(goodsId);
        // Sends the first request, whose reply goes to goodsCallback; context must be an Activity
        // for this cast.
        LoginHelper.login(goodsCallback,goodsSpecParser, (Activity) context);
    }
/**
 * Field initialisers run before the constructor body, so all three callbacks exist before onCreate
 * calls initViews.
 */
private LoginCallback goodsCallback=new GoodsSpecCallback(this);
    public void setListener(SpecificationListener listener) {
        this.listener = listener;
    }

    LoginCallback spec1Callback=new Spec2UpdateCallback(this);
    LoginCallback spec2Callback=new StockPriceCallback(this);
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_minus:
                // A tap at 1 or below resets the quantity to 1, so 1 stays 1 while 3 drops to 2.
                if (quantity< 2) {
                    quantity = 1;
                    numberView.setText(quantity + "");
                    return;
                }
                quantity--;
                numberView.setText(quantity + "");
                break;
            case R.id.iv_goods_add:
                // The quantity rises only while it is below stockCount. With a stock of 3 it goes
                // from 1 to 3, and the next tap shows the toast; with stockCount 0 every tap shows
                // it.
                if (quantity < stockCount) {
                    quantity++;
                    numberView.setText(quantity + "");
                    return;
                }
                ToastUtil.showToast(context, "亲，库存不够了呢！");
                break;
        }
    }

    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built in onCreate, so the request fires when the dialog is first shown, not
        // when it is constructed.
        initViews();
    }
}
