/*
 * onCreateView binds and resets the views, then sends one first request through LoginHelper with a
 * wait dialog, whose reply goes to firstPageCallback. Spinner, list, pull and callback helper
 * classes in this package share the package-private fields: the filter strings, the page marker,
 * the two loaded flags and the two lists. Each adapter is built over its list object, so those
 * lists must always be changed in place and never reassigned, or the adapter keeps showing the old
 * list.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.adapter.CommodityPlanAdapter;
import com.talnovo.yueyuefree.adapter.SpinnerTagAdapter;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;
import com.talnovo.yueyuefree.parser.YbshopPlansRequest;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品免 tab of the plan pagers: goods plans (Ybshop/Plans) filtered by a category spinner and a
 * sort spinner, paged by pulling up, each row opening CommodityDetailActivity.
 */
public class CommodityContractPlanFragment extends Fragment {
    private Spinner categorySpinner;
    private Spinner sortSpinner;
    private PullToRefreshLayout pullLayout;
    private ListView goodsListView;

    SharedPreferences prefs;
    DialogHelper waitDialog;

    // 分类id，""为全部
    String categoryId = "";
    // 排序：""、"3"、"2"、"1"
    String sortOrder = "";
    // 下一页标记，为空表示没有更多
    String nextPage = "";

    // The spinners send requests only once the first page has arrived.
    boolean typesLoaded = false;
    boolean goodsLoaded = false;

    List<CommodityContractPlanBean.CategoryEntity> categoryList;
    /**
     * Created once and afterwards only cleared, because typeAdapter is built over this exact list
     * object.
     */
    List<String> typeNames = new ArrayList<String>();
    SpinnerTagAdapter typeAdapter;

    /**
     * The same rule applies for goodsAdapter: add to, remove from or clear this list, but never
     * assign a new one.
     */
    List<CommodityContractPlanBean.GoodsEntity> goodsList = new ArrayList<CommodityContractPlanBean.GoodsEntity>();
    CommodityPlanAdapter goodsAdapter;

    /**
     * Private because only loadFirstPage uses it. The other two are package-private so classes in
     * this package can pass them on.
     */
    private LoginCallback firstPageCallback = new CommodityFirstPageCallback(this);
    LoginCallback goodsCallback = new CommodityRefreshCallback(this);
    LoginCallback pageCallback = new CommodityLoadMoreCallback(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_contract_plan, null);
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        // A new wait dialog is made for each view creation and is given to LoginHelper with the
        // first request.
        waitDialog = new DialogHelper(getActivity());

        initViews(view);
        loadFirstPage();
        return view;
    }

    private void initViews(View view) {
        categorySpinner = (Spinner) view.findViewById(R.id.sp_commodity_category);
        sortSpinner = (Spinner) view.findViewById(R.id.sp_commodity_sort);
        pullLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_commodity);
        goodsListView = (ListView) view.findViewById(R.id.lv_commodity);

        // A rebuilt view starts over from the first page with no filter, as its spinners do.
        categoryId = "";
        sortOrder = "";
        nextPage = "";
        typesLoaded = false;
        goodsLoaded = false;
        // Clearing keeps the same list objects that the adapters below are built over.
        typeNames.clear();
        goodsList.clear();

        typeAdapter = new SpinnerTagAdapter(getActivity(), R.layout.spinner_tag_item, typeNames);
        categorySpinner.setAdapter(typeAdapter);
        // A Spinner reports its initial selection after layout, so these listeners fire once with
        // no user action. The loaded flags reset above decide whether that first call sends a
        // request.
        categorySpinner.setOnItemSelectedListener(new CategorySelectListener(this));
        sortSpinner.setOnItemSelectedListener(new SortSelectListener(this));

        goodsAdapter = new CommodityPlanAdapter(getActivity(), R.layout.commodity_plan_item, goodsList);
        goodsListView.setAdapter(goodsAdapter);
        goodsListView.setOnItemClickListener(new CommodityItemClickListener(this));

        pullLayout.setOnRefreshListener(new CommodityPullListener(this));
    }

    // 首次加载：分类和第一页商品
    private void loadFirstPage() {
        // The third argument is the page marker. "" asks for the first page no matter what
        // nextPage holds.
        YbshopPlansRequest request = new YbshopPlansRequest(categoryId, sortOrder, "");
        LoginHelper.login(firstPageCallback, request, waitDialog, getActivity());
    }

    public boolean isLoggedIn() {
        // Returns false when the flag was never stored. prefs is set in onCreateView, so this
        // needs a created view.
        return prefs.getBoolean("isLogin", false);
    }

    public void goToLogin() {
        // getActivity() supplies the Context, so this needs an attached fragment.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
}
