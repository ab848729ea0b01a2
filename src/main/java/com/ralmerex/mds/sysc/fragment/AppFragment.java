/*
 * A search screen. The user picks a goods type with a radio group and types a keyword, then
 * SearchResultActivity opens with the extras keyword, goods_type and search set to "1". initData
 * installs the radio listener and requests suggested terms under request tag 1. httpResponse turns
 * those terms into tappable tags in llSearch when the response code is 200. On every resume, saved
 * history is reloaded from Token.INSTANCE into llHistroy, and a soft keyboard toggle is queued for
 * 500 ms later; onPause cancels a toggle that has not yet run. Every search launch, typed or
 * tapped, reads the shared type field at the moment it fires.
 */
package com.ralmerex.mds.sysc.fragment;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralmerex.mds.sysc.R;
import com.ralmerex.mds.sysc.activity.SearchResultActivity;
import com.ralmerex.mds.sysc.base.BaseFragment;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.bean.SearchLikeBean;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.StringUtils;
import com.ralmerex.mds.sysc.utils.Token;
import com.ralmerex.mds.sysc.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 搜索
 */

public class AppFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.etSearch)
    EditText etSearch;
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.ll_histroy)
    LinearLayout llHistroy;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_histroy_hint)
    LinearLayout llHistroyHint;
    @BindView(R.id.ll_show1)
    LinearLayout llShow1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rbQuan)
    RadioButton rbQuan;
    @BindView(R.id.rbJD)
    RadioButton rbJD;
    @BindView(R.id.rbPDD)
    RadioButton rbPDD;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    /**
     * Mirrors Token.INSTANCE.getHistory(); it is cleared and refilled on each setSearchData, so
     * repeated resumes never duplicate entries.
     */
    private List<String> historyList = new ArrayList<>();
    private List<SearchLikeBean.ResultBean> listLike = new ArrayList<>();
    /**
     * Sent as the goods_type extra. The default "1" is the same value the rbTB case sets, so a
     * search made before any radio change sends "1".
     */
    private String type = "1";

    @Override
    public View initView() {
        // Inflated with a null parent, so the root layout's params are not resolved against a
        // container here.
        return View.inflate(getActivity(), R.layout.fragment_app, null);
    }

    @Override
    public void initData() {
        // Maps the checked button id to a type string. For example, checking rbPDD sets type to
        // "3", so the next search sends goods_type "3". An id not listed in the switch leaves type
        // unchanged.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbTB:
                        type = "1";
                        break;
                    case R.id.rbQuan:
                        type = "2";
                        break;
                    case R.id.rbPDD:
                        type = "3";
                        break;
                    case R.id.rbJD:
                        type = "4";
                        break;
                    case R.id.rbQW:
                        type = "5";
                        break;
                }
            }
        });
        // The suggestion request is issued from initData only; onResume does not repeat it.
        getLikeNet();

    }

    private void getLikeNet() {
        // The parameter map is sent with no entries added in this method.
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<SearchLikeBean> observable = RtRxOkHttp.getApiService().getSearchLikeNet(baseParameter);
        // The final argument 1 is the sort tag that httpResponse switches on, and this fragment
        // receives the callback as the HttpRxListener.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, this, 1);
    }

    private void setSearchData() {
        historyList.clear();
        historyList.addAll(Token.INSTANCE.getHistory());
        // An empty history hides the whole llHistroy container; otherwise its tags are rebuilt
        // from the fresh list.
        if (historyList.size() > 0) {
            llHistroy.setVisibility(View.VISIBLE);
            setHistory(historyList);
        } else {
            llHistroy.setVisibility(View.GONE);
        }
        // Reassigned on every call, which just replaces the key listener with the same instance.
        etSearch.setOnKeyListener(searchKeyListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        setSearchData();
        // Message what 0 is the one onPause removes, so a toggle queued just before leaving is
        // dropped.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A toggle still pending when the screen leaves is dropped; the next resume sends it again.
        handler.removeMessages(0);
    }

    View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only Enter's ACTION_DOWN launches a search, so one key press opens one result
            // screen; the matching ACTION_UP is not consumed and returns false.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String name = StringUtils.getText(etSearch);
                // Empty input shows a toast and records nothing in history.
                if (!TextUtils.isEmpty(name)) {
                    Token.INSTANCE.addHistory(name);
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", StringUtils.getText(etSearch))
                            .putExtra("goods_type", type).putExtra("search", "1"));
                } else {
                    toastMsg("请先输入搜索内容");
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Built without an explicit Looper, so messages run on the looper of the thread that creates
     * the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state rather than forcing it open, so if the
            // keyboard is already showing this hides it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Returning false lets Handler's own handleMessage run next, which does nothing in a
            // plain Handler.
            return false;
        }
    });

    private void setLike(List<SearchLikeBean.ResultBean> data) {
        // Removing old children first makes a repeated response replace the suggestion tags
        // instead of stacking a second set.
        llSearch.removeAllViews();
        TagLayout tabAll = new TagLayout(getActivity());
        for (int i = 0; i < data.size(); i++) {
            // Held in a final local so each tag's click listener captures that tag's own text.
            final String content = data.get(i).getName();
            TextView tv = new TextView(getActivity());
            tv.setText(content);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);//这个属性可以设置多种省略风格
            tv.setTextColor(getResources().getColor(R.color.gray46));
            // Together with one max line and END ellipsize, this caps a tag at 260 dp wide; longer
            // names are cut with an ellipsis.
            tv.setMaxWidth(StringUtils.dp2px(getActivity(), 260));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, 10 on each side, and are not converted from dp.
            params.setMargins(10, 10, 10, 10);
            tv.setTextSize(12f);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(params);
            tv.setBackgroundResource(R.drawable.txt_search);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tapped suggestion is not added to history, unlike a typed search. It uses
                    // the value of type at tap time, not when the tag was built.
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", content)
                            .putExtra("goods_type", type).putExtra("search", "1"));
                }
            });
            tabAll.addView(tv);
        }
        llSearch.addView(tabAll);
    }

    /**
     * Builds tags the same way as setLike, but into llHistroy and with a log line per tag; the
     * same pixel margins and 260 dp width cap apply.
     */
    private void setHistory(List<String> data) {
        llHistroy.removeAllViews();
        TagLayout tabAll = new TagLayout(getActivity());
        for (int i = 0; i < data.size(); i++) {
            final String content = data.get(i);
            TextView tv = new TextView(getActivity());
            tv.setText(content);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);//这个属性可以设置多种省略风格
            tv.setTextColor(getResources().getColor(R.color.gray46));
            tv.setMaxWidth(StringUtils.dp2px(getActivity(), 260));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            tv.setTextSize(12f);
            // Logs the computed pixel width once for every tag built.
            Logger.e("jrq", "=======dp==========" + StringUtils.dp2px(getActivity(), 260));
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(params);

            tv.setBackgroundResource(R.drawable.txt_search);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a history tag searches with that text and the current type, without
                    // re-adding it to history.
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", content)
                            .putExtra("goods_type", type).putExtra("search", "1"));
                }
            });
            tabAll.addView(tv);
        }
        llHistroy.addView(tabAll);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Failed requests are ignored. A non-200 code also leaves the previous suggestion tags in
        // place.
        if (isSuccess) {
            switch (sort) {
                case 1:
                    // This cast relies on the request tagged 1 being the one built in getLikeNet,
                    // which returns SearchLikeBean.
                    SearchLikeBean infoBean = (SearchLikeBean) info;
                    if (infoBean.getCode() == 200) {
                        setLike(infoBean.getResult());
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_del, R.id.ivBack, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // After history is cleared, setSearchData reloads it, so llHistroy is hidden once
                // the stored history is empty.
                Token.INSTANCE.closeHistory();
                setSearchData();
                break;
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.tvSearch:
                // Same rules as the Enter key path: empty input shows a toast, otherwise the text
                // is saved to history and a search is launched.
                if (!TextUtils.isEmpty(StringUtils.getText(etSearch))) {
                    Token.INSTANCE.addHistory(StringUtils.getText(etSearch));
                    startActivity(new Intent(getActivity(), SearchResultActivity.class).putExtra("keyword", StringUtils.getText(etSearch))
                            .putExtra("goods_type", type).putExtra("search", "1"));
                } else {
                    toastMsg("请先输入搜索内容");
                }
                break;
        }
    }
}
