/*
 * Hosts the home screen: category tabs over a pager of content pages, a scrolling notice bar, and
 * a background color that follows the first page's banner. initData checks the network and starts
 * two requests, or shows a dialog whose callback starts them. The category reply arrives in
 * httpResponse, is cut to at most 11 entries and drives initVp, which builds the pages and tabs.
 * The notice request has its own listener that fills the flipper or hides the bar. setBg reads vp
 * and bg_main without a null check, so it needs the views bound first.
 */
package com.ralmerex.mds.sysc.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.SearchActivity;
import com.ralmerex.mds.sysc.activity.SystemNotificationActivity;
import com.ralmerex.mds.sysc.adapter.BaseDelegateAdapter2;
import com.ralmerex.mds.sysc.adapter.FragmentAdapter;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.bean.HomeTypeBean;
import com.ralmerex.mds.sysc.bean.NoticBean;
import com.ralmerex.mds.sysc.dialog.WifiDialog;
import com.ralmerex.mds.sysc.fragment.home.HomeFragment;
import com.ralmerex.mds.sysc.fragment.home.TwoHomeFragment;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomePageFragment extends BaseFragment implements HttpRxListener {

    @BindView(R.id.cateTab)
    TabLayout cateTab;
    @BindView(R.id.bg_main)
    ImageView bg_main;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.vb_view)
    ViewFlipper notice_view;
    @BindView(R.id.not)
    RelativeLayout not;
    @BindView(R.id.lineLayTitle)
    LinearLayout lineLayTitle;
    @BindView(R.id.all)
    LinearLayout all;
    BaseDelegateAdapter2<HomeTypeBean.ResultBean> menuAdapter;

    @Override
    public View initView() {

        return View.inflate(getContext(), R.layout.fragment_homepage, null);
    }

    /**
     * Reused across replies: cleared and refilled on each successful category response before it
     * goes to initVp.
     */
    private List<HomeTypeBean.ResultBean> listType = new ArrayList<>();

    /**
     * Jumps the pager back to the first page; does nothing while vp is not yet bound.
     */
    public void selectHome(){
        Logger.e("jrq","------selectHome----------"+vp);

        if(vp!=null){
            vp.setCurrentItem(0);

        }


    }
    @Override
    public void initData() {
        if (NetworkUtils.isNetAvailable(getContext())) {
            getTypeNet();
            getNotNet();
        } else {
            noNet();

        }


    }


    /**
     * Its wifi callback reruns both requests, with no fresh network check here.
     */
    public void noNet() {

        WifiDialog dialog = new WifiDialog(getContext(), new WifiDialog.WifiLintener() {
            @Override
            public void wifi() {
                getTypeNet();
                getNotNet();
            }
        });
        dialog.show();

    }


    /**
     * Four background colors cycled by banner position; the index wraps with modulo, so any
     * non-negative position maps into range.
     */
    int[] colors = new int[]{0xFFFF9102, 0xFF2C3641, 0xFF46ABF8, 0xFFCB2619};
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    HomeFragment homeFragment = new HomeFragment();
    /**
     * Only acts while the pager shows page 0. Example: position 5 with offset 0.5 gives current 1
     * and next 2, so the background is the halfway blend of colors[1] and colors[2]; offset 0
     * gives colors[current] exactly, and position 3 wraps next back to 0.
     */
    public void setBg(int position, float positionOffset) {
            if(vp.getCurrentItem()==0){
                int current = position % colors.length;
                int next = (current + 1) % colors.length;
                int currentColor = (int) evaluator.evaluate(positionOffset, colors[current], colors[next]);
                bg_main.setBackgroundColor(currentColor);
            }

    }



    /**
     * Page 0 is always the shared homeFragment, and each later category i gets a TwoHomeFragment
     * bound to that category's id. With three categories the pages are homeFragment and two
     * TwoHomeFragments, and the first category's id is not passed on.
     */
    private void initVp(List<HomeTypeBean.ResultBean> resultBeans) {


        List<Fragment> list = new ArrayList<>();
        list.add(0, homeFragment);
        for (int i = 1; i < resultBeans.size(); i++) {
            TwoHomeFragment twoFragment = new TwoHomeFragment();
            twoFragment.bind(resultBeans.get(i).getId(), 0, 0);
            //传递数据

            list.add(twoFragment);

        }

        for (int i = 0; i < resultBeans.size(); i++) {
            HomeTypeBean.ResultBean resultBean = resultBeans.get(i);
            cateTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            cateTab.addTab(cateTab.newTab().setText(resultBean.getCategory_name()));
        }

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), list, resultBeans);
        vp.setAdapter(adapter);

        // Links the tabs to the pager so selecting either one moves the other.
        cateTab.setupWithViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // On returning to page 0, setBg gets the banner's current item with offset 0,
                // which asks for an unblended color; other pages leave the background as it was.
                if(position==0){
                    setBg(homeFragment.banner.getCurrentItem(),0);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }




    private void getTypeNet() {

        // Requests the categories with goods_type 3; tag 2 is how httpResponse recognizes this
        // reply.
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("goods_type", "3");
        Observable<HomeTypeBean> observable = RtRxOkHttp.getApiService().getHomeTypeNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 2);


    }




    private void getNotNet() {

        BaseParameter parameter = BaseParameter.getHashMap();

        Observable<NoticBean> observable = RtRxOkHttp.getApiService().getHomeNot(parameter);
        // Also tagged 2, but this reply goes to the listener below, not to the fragment's
        // httpResponse.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, new HttpRxListener<NoticBean>() {
            @Override
            public void httpResponse(NoticBean info, boolean isSuccess, int sort) {
                // The notice bar is shown only for code 200 with result type 1; any other reply,
                // or a failed request, hides it.
                if (isSuccess && info.getCode() == 200 && info.getResult().getType() == 1) {

                    not.setVisibility(View.VISIBLE);
                    if (info != null) {
                        // Old notices are removed before adding, so a repeated reply replaces the
                        // flipper's children rather than appending to them.
                        if (notice_view != null && notice_view.getChildCount() > 0) {
                            notice_view.removeAllViews();
                        }

                        for (int i = 0; i < info.getResult().getData().size(); i++) {
                            View view = View.inflate(getActivity(), R.layout.item_text, null);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            TextView textView = view.findViewById(R.id.notice_text);
                            textView.setText(info.getResult().getData().get(i));
                            // 添加viewFlipper子View
                            notice_view.addView(view);

                        }

                    }


                } else {
                    not.setVisibility(View.GONE);
                }

            }
        }, 2);


    }

    /**
     * Handles only the category reply with tag 2; failures and other tags are ignored, leaving the
     * tabs and pages as they were.
     */
    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {

        if (isSuccess) {
            switch (sort) {
                case 2:



                    // The cast relies on tag 2 carrying a HomeTypeBean, as getTypeNet sets up.
                    HomeTypeBean homeTypeBean = (HomeTypeBean) info;
                    if (homeTypeBean.getCode() == 200) {
                        listType.clear();
                        // Caps the tabs at 11: a list of 15 keeps entries 0 to 10, while a list of
                        // 8 is copied whole.
                        if (homeTypeBean.getResult().size() > 11) {
                            for (int i = 0; i < 11; i++) {
                                listType.add(homeTypeBean.getResult().get(i));

                            }
                        } else {
                            listType.addAll(homeTypeBean.getResult());
                        }
                        initVp(listType);


                    }


                    break;

            }

        }
    }

    /**
     * Search and wx open their activities; close hides the notice bar until a later notice reply
     * makes it visible again.
     */
    @OnClick({R.id.lineLaySearch, R.id.wx, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lineLaySearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.wx:

                Intent intent = new Intent(getActivity(), SystemNotificationActivity.class);
                startActivity(intent);


                break;
            case R.id.close:
                not.setVisibility(View.GONE);

                break;
        }
    }
}
