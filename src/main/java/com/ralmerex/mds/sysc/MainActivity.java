/*
 * Hosts the main screen: a bottom radio group switches fragments inside flAll, and two of its
 * buttons open other screens instead. Each fragment is created on its first selection and is
 * afterwards only hidden or shown, so it keeps its state. On every resume, if a token is stored, a
 * request is sent with request code 1. A 200 reply to it opens an ADDialog, and confirming that
 * dialog sends a second request with code 2, whose message is toasted. Back must be pressed twice
 * within two seconds to finish all activities.
 */
package com.ralmerex.mds.sysc;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ralmerex.mds.sysc.activity.SearchResultActivity;
import com.ralmerex.mds.sysc.activity.WebActivity;
import com.ralmerex.mds.sysc.base.BaseActivity;
import com.ralmerex.mds.sysc.base.BaseParameter;
import com.ralmerex.mds.sysc.base.MyApp;
import com.ralmerex.mds.sysc.bean.BaseBean;
import com.ralmerex.mds.sysc.dialog.ADDialog;
import com.ralmerex.mds.sysc.dialog.WifiDialog;
import com.ralmerex.mds.sysc.fragment.BrandFragment;
import com.ralmerex.mds.sysc.fragment.Circle2Fragment;
import com.ralmerex.mds.sysc.fragment.HomePageFragment;
import com.ralmerex.mds.sysc.fragment.MeFragment;
import com.ralmerex.mds.sysc.fragment.MemberFragment;
import com.ralmerex.mds.sysc.fragment.WeAreFragment;
import com.ralmerex.mds.sysc.https.HttpRxListener;
import com.ralmerex.mds.sysc.https.RtRxOkHttp;
import com.ralmerex.mds.sysc.utils.Logger;
import com.ralmerex.mds.sysc.utils.NetworkUtils;
import com.ralmerex.mds.sysc.utils.SPUtils;
import com.ralmerex.mds.sysc.utils.ToastUtils;
import com.ralmerex.mds.sysc.view.NotificationDialog;

import rx.Observable;

public class MainActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnHome)
    RadioButton btnHome;
    @BindView(R.id.btnmember)
    RadioButton btnmember;
    @BindView(R.id.btnfriend)
    RadioButton btnfriend;
    @BindView(R.id.btnmy)
    RadioButton btnmy;
    @BindView(R.id.flAll)
    FrameLayout flAll;

    /**
     * Indexed by tab position 0 to 3, parallel to selectedIconIds, so the radio group must not
     * have more than four children.
     */
    private int[] unselectedIconIds = new int[]{R.mipmap.db_home, R.mipmap.db_member, R.mipmap.db_friend, R.mipmap.db_my,};

    private int[] selectedIconIds = new int[]{R.mipmap.db_home_xz, R.mipmap.db_member_xz, R.mipmap.db_friend_xz, R.mipmap.db_my_xz,};


    /**
     * Last page passed to selectedFragment.
     */
    private int option = 0;
    private HomePageFragment homePageFragment;
    private MemberFragment memberFragment;
    private Circle2Fragment circleFragment;
    private WeAreFragment weAreFragment;
    private MeFragment meFragment;
    private BrandFragment brandFragment;
    private String tag;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        WindowManager wm1 = this.getWindowManager();
        // Screen size is published through static fields on MyApp for other code to read.
        MyApp.width = wm1.getDefaultDisplay().getWidth();
        MyApp.height = wm1.getDefaultDisplay().getHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen sends the request again whenever a
        // token is stored.
        getIdNet();
    }

    void noNet() {
        WifiDialog dialog = new WifiDialog(this, new WifiDialog.WifiLintener() {
            @Override
            public void wifi() {
            }
        });
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initData() {
        // The "tag" extra picks the starting page: "1" selects page 1, "3" selects page 3, and a
        // missing or empty tag selects page 0; any other value selects no page here.
        tag = getIntent().getStringExtra("tag");
        //获取字体
        btnHome.setTypeface(MyApp.fontFace);
        btnmember.setTypeface(MyApp.fontFace);
        btnfriend.setTypeface(MyApp.fontFace);
        btnmy.setTypeface(MyApp.fontFace);
        WindowManager wm1 = this.getWindowManager();
        MyApp.width = wm1.getDefaultDisplay().getWidth();
        MyApp.height = wm1.getDefaultDisplay().getHeight();
        if (!TextUtils.isEmpty(tag)) {
            switch (tag) {
                case "1":
                    selectPage(1);
                    break;
                case "3":
                    selectPage(3);
                    break;
            }
        } else {
            selectPage(0);
        }
        setPermission(radioGroup);
        // When notifications are disabled, a dialog offers to open this app's system settings
        // page.
        if (!NetworkUtils.isNotificationEnabled(this)) {
            //跳转设置
            NotificationDialog dialog = new NotificationDialog(this);
            dialog.setYesOnclickListener(new NotificationDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog.dismiss();
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From API 9 the app details settings action is used with a package URI; the
                    // older branch names the settings activity directly and passes the package as
                    // an extra.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", MainActivity.this.getPackageName());
                    }
                    startActivity(localIntent);
                }
            });
            dialog.show();
        }
    }


    public void getIdNet() {
        // Without a stored token no request is made.
        if (!TextUtils.isEmpty(SPUtils.getToken())) {
            BaseParameter hashMap = new BaseParameter();
            Observable<BaseBean> idNet = RtRxOkHttp.getApiService().getIdNet(hashMap);
            String rid = JPushInterface.getRegistrationID(context);
            // The parameters are put into the same map object that was passed to getIdNet above.
            hashMap.put("rid", rid);
            hashMap.put("token", SPUtils.getToken());
            // Code 1 routes the reply to the first case of httpResponse.
            RtRxOkHttp.getInstance().createRtRx(MainActivity.this, idNet, this, 1);
        }
    }

    /**
     * Resets every button to its unselected icon and text colour, then gives the button at
     * location the selected icon and colour. location must be 0 to 3, or the selectedIconIds
     * lookup goes out of range.
     */
    public void selectPage(int location) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            Drawable drawable = getResources().getDrawable(unselectedIconIds[i]);
            // Compound drawables need bounds set before use; the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            radioButton.setCompoundDrawables(null, drawable, null, null);
            radioButton.setTextColor(getResources().getColor(R.color.font_title_button));
            selectedFragment(location);
            Drawable drawable1 = getResources().getDrawable(selectedIconIds[location]);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            RadioButton selectedButton = (RadioButton) radioGroup.getChildAt(location);
            selectedButton.setCompoundDrawables(null, drawable1, null, null);
            selectedButton.setTextColor(getResources().getColor(R.color.font_select));
        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Hides every created fragment, then adds the chosen one on first use or shows it again later,
     * all in one commit. A selection outside 0 to 3 only hides fragments.
     */
    public void selectedFragment(int selection) {
        option = selection;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        switch (selection) {
            case 0:
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.flAll, homePageFragment);
                } else {
                    transaction.show(homePageFragment);
                }
                // Also called right after the fragment is added, so it runs before that
                // transaction is committed.
                homePageFragment.selectHome();
                break;
            case 1:
                if (memberFragment == null) {
                    memberFragment = new MemberFragment();
                    transaction.add(R.id.flAll, memberFragment);
                } else {
                    transaction.show(memberFragment);
                }
                break;

            case 2:
                if (circleFragment == null) {
                    circleFragment = new Circle2Fragment();
                    transaction.add(R.id.flAll, circleFragment);
                } else {
                    transaction.show(circleFragment);
                }
                break;
            case 3:
                if (weAreFragment == null) {
                    weAreFragment = new WeAreFragment();
                    transaction.add(R.id.flAll, weAreFragment);
                } else {
                    transaction.show(weAreFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Hides the four fragments that selectedFragment can add, skipping any not yet created.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (memberFragment != null) {
            transaction.hide(memberFragment);
        }

        if (circleFragment != null) {
            transaction.hide(circleFragment);
        }
        if (weAreFragment != null) {
            transaction.hide(weAreFragment);
        }
    }

    /**
     * Page chosen by the last click on the home or "my" button.
     */
    private int selectNum = 0;

    @OnClick({R.id.btnHome, R.id.btnmy, R.id.btnmember, R.id.btnfriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnHome:
                selectNum = 0;
                selectPage(selectNum);
                break;
            case R.id.btnmember:
                // The member button opens a web page rather than switching tabs, so the selected
                // tab stays unchanged.
                WebActivity.openMain(context, "新手教程", "http://www.shop.example/App/help/jiao_cheng");
                break;
            case R.id.btnmy:
                // The "my" button selects page 3, the WeAreFragment.
                selectNum = 3;
                selectPage(selectNum);
                break;
            case R.id.btnfriend:
                // The friend button opens a search result screen, passing a URL, a keyword and a
                // goods type as extras.
                Intent i=new Intent(MainActivity.this,SearchResultActivity.class);
                i.putExtra("url", "http://www.shop.example/App/spendMoney/hdkcategoods/leixing/3/go/5");
                i.putExtra("keyword","品牌精选");
                i.putExtra("goods_type","1");
                startActivity(i);
                break;
        }
    }


    @Override
    public void httpResponse(Object response, boolean isReturn, int code) {
        // Replies with isReturn false are ignored.
        if (isReturn) {
            switch (code) {
                // Code 1 comes from getIdNet and getHongNet; only a code2 of 200 opens the dialog,
                // and other values do nothing.
                case 1:
                    BaseBean baseStringBean = (BaseBean) response;
                    switch (baseStringBean.getCode2()) {
                        case 200:
                            showLingDialog(baseStringBean);
                            break;
                    }
                    break;
                // Code 2 comes from getLingNet; its message is shown as a toast.
                case 2:
                    BaseBean lingBean = (BaseBean) response;
                    ToastUtils.toast(this, lingBean.getMsg2());
                    Logger.e("ddddd", "dfff");
                    break;
            }
        }
    }

    /**
     * Held in a field so the confirm listener can cancel the dialog it belongs to.
     */
    ADDialog dialog;

    private void showLingDialog(BaseBean infoDes) {
        //显示红包
        dialog = new ADDialog(this, infoDes.getResult(), new ADDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Confirming sends the code 2 request, then closes the dialog.
                getLingNet();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void getLingNet() {
        // Token and registration ID are added to the map after it has been passed to getLingNet.
        BaseParameter cmdParameter = BaseParameter.getHashMap();
        Observable<BaseBean> lingNet = RtRxOkHttp.getApiService().getLingNet(cmdParameter);
        cmdParameter.put("token", SPUtils.getToken());
        cmdParameter.put("rid", JPushInterface.getRegistrationID(context));
        RtRxOkHttp.getInstance().createRtRx(MainActivity.this, lingNet, this, 2);
    }

    private void getHongNet() {
        // Sends only the token, and its reply is handled as code 1 like getIdNet.
        BaseParameter cmdParameter = BaseParameter.getHashMap();
        Observable<BaseBean> hongNet = RtRxOkHttp.getApiService().getHongNet(cmdParameter);
        cmdParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(MainActivity.this, hongNet, this, 1);
    }

    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long time = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exit() instead of closing the activity. Other keys keep their usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A press more than 2000 ms after the stored time stores the new time and shows the toast; a
     * closer press finishes all activities. Example: a press at 10000 ms stores 10000, then a
     * press at 11500 ms is 1500 ms later and exits.
     */
    private void exit() {

        if ((System.currentTimeMillis() - time) > 2000) {

            time = System.currentTimeMillis();

            toastMsg("再点击一次退出应用程序");

        } else {
            MyApp.getInstance().finishAllActivity();

        }
    }
}
