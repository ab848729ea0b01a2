/*
 * Shows a detail screen for one goods item passed in an Intent extra, filling price, participation
 * progress, an image gallery and a set of sections chosen by the item's status. openMain stores
 * the item under the POSITION key and starts the activity; initData reads it back and hands it to
 * setData, which binds every view. The participate button sends a request through
 * CPresenter.getPayGoodsDet and, when the reply code is 200, switches itself to an already-joined
 * state.
 */
package com.ralmerex.mds.sysc.self

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageView

import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.adapter.AdapterUtil
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.base.BaseView
import com.ralmerex.mds.sysc.base.MyApp
import com.ralmerex.mds.sysc.base.SelfGoodsDet
import com.ralmerex.mds.sysc.bean.BaseBean
import com.ralmerex.mds.sysc.https.CPresenter
import com.ralmerex.mds.sysc.utils.ToastUtils
import com.ralmerex.mds.sysc.utils.Token
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_self_goood_det.*

class SelfGooodDetActivity : BaseActivity() {

    companion object {
        /**
         * Serves as the extra key both when openMain writes the item and when initData reads it;
         * the private setter means only this class can change it.
         */
        var POSITION: String = "SelfGooodDetActivity"
            private set

        fun openMain(context: Context, goods: SelfGoodsDet.ResultBean) {
            val intent = Intent(context, SelfGooodDetActivity::class.java)
            intent.putExtra(POSITION, goods)
            // This flag lets the call start the activity from a context that is not an Activity,
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    var goodsDet: SelfGoodsDet.ResultBean = SelfGoodsDet.ResultBean()

    override fun initView() {
        setContentView(R.layout.activity_self_goood_det)
    }

    override fun addActivity() {
    }

    override fun initData() {

        // Requires the extra written by openMain; the cast to a non-null type throws if it is
        // missing.
        goodsDet = intent.getSerializableExtra(POSITION) as SelfGoodsDet.ResultBean

        tvTitle.setText(goodsDet.title)

        ivBack.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                finish()
            }
        })

        setData(goodsDet)
    }


    private fun setData(goodsDet: SelfGoodsDet.ResultBean) {
        AdapterUtil.setControllerListener(face, goodsDet.pict_url, MyApp.width)
        pic.setText("¥" + goodsDet.price)
        // Assigning flags replaces every existing paint flag, so anti-aliasing has to be switched
        // back on in the next line.
        pic.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG)
        pic.paint.isAntiAlias = true//抗锯齿

        pic2.setText("¥" + goodsDet.price)
        pic2.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG)
        pic2.paint.isAntiAlias = true//抗锯齿

        god_title.setText(goodsDet.title)
        // Both counts must be non-null integer strings, or the !! or parseInt throws.
        progressBar.setMax(Integer.parseInt(goodsDet.peoples_all!!))
        progressBar.setProgress(Integer.parseInt(goodsDet.peoples_now!!))
        // Uses double division, so 30 of 120 gives 0.25 * 100 and shows "25.0%".
        bfb.setText((goodsDet.peoples_now!!.toDouble() / goodsDet.peoples_all!!.toDouble() * 100).toString() + "%")
        person.setText("需" + goodsDet.peoples_all + "人次")
        info.setText(Html.fromHtml(Token.guize))
        txt3.setText("需" + goodsDet.peoples_all + "人次")
        txt4.setText("共" + goodsDet.peoples_now + "人次参与")

        // When is_have is "1", only the label changes and no click listener is attached.
        if (goodsDet.is_have.equals("1")) {
            duo.setText("您已参与该商品夺宝")

        } else {
            duo.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {

                    // The toast shows the server message for every reply. Only code2 200 replaces
                    // the listener, so later taps show a toast instead of sending another request.
                    // Failures are ignored.
                    CPresenter.getPayGoodsDet(goodsDet.id, object : BaseView<BaseBean> {
                        override fun result(bean: BaseBean) {

                            ToastUtils.toast(this@SelfGooodDetActivity, bean.msg2)
                            if (bean.code2 == 200) {
                                duo.setText("您已参与该商品夺宝")
                                duo.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        ToastUtils.toast(this@SelfGooodDetActivity, "您已参与该商品夺宝")
                                    }
                                })
                            }

                        }

                        override fun error() {
                        }
                    })
                }
            })
        }

        if (goodsDet.pict_url_all != null) {

            // Clearing first keeps a repeated setData call from adding the gallery images twice.
            imgDet.removeAllViews()
            for (url in goodsDet.pict_url_all!!) {
                var img: SimpleDraweeView = SimpleDraweeView(this)
                imgDet.addView(img)
                AdapterUtil.setControllerListener(img, url, MyApp.width)
            }
        }


        // Only "0", "1" and "2" change the layout; any other status leaves the sections as the
        // layout defines them.
        when (goodsDet.status) {
            "0" -> {
                //未参与

                txt.setText(goodsDet.peoples_now + "人正在参与夺宝")
                state1.setVisibility(View.VISIBLE)
                state5.setVisibility(View.VISIBLE)

                if (goodsDet.avatar != null) {

                    for (url in goodsDet.avatar!!) {
                        var img: ImageView = ImageView(context)
                        // Each avatar is scaled to 50 by 50 pixels before it is added to the row.
                        Picasso.with(context).load(url).resize(50, 50).into(img)
                        imgList.addView(img)
                    }
                }
            }
            "1" -> {
                //已参与未开奖

                state2.setVisibility(View.VISIBLE)
                state5.setVisibility(View.VISIBLE)
                state4.setVisibility(View.VISIBLE)
                progressBar.setVisibility(View.GONE)
                rela.setVisibility(View.GONE)

                time.setText(goodsDet.start_time)
                txt.setText("结束时间 " + goodsDet.end_time)
                // Sets the height to zero to collapse bm while keeping its visibility;
                // requestLayout is needed for the new height to take effect.
                bm.getLayoutParams().height = 0;
                bm.requestLayout()
            }
            "2" -> {
                //已开奖

                state4.setVisibility(View.VISIBLE)
                state6.setVisibility(View.VISIBLE)
                state3.setVisibility(View.VISIBLE)
                txt5.setText("结束时间 " + goodsDet.end_time)
                txt6.setText("开奖时间 " + goodsDet.start_time)
                code.setText("" + goodsDet.ex_code)
                bm.getLayoutParams().height = 0;
                bm.requestLayout()
            }
        }
    }

}
