/*
 * Shows a static info page with a back button and a button that opens ShareNewPosterActivity. The
 * body text is the HTML held in Token.guize. initData looks up views from the layout that initView
 * sets, so initView must run first.
 */
package com.ralmerex.mds.sysc.self

import android.content.Intent
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.ralmerex.mds.sysc.R
import com.ralmerex.mds.sysc.activity.user.ShareNewPosterActivity
import com.ralmerex.mds.sysc.base.BaseActivity
import com.ralmerex.mds.sysc.utils.Token

class ShareActivity : BaseActivity() {

    override fun initView() {
        setContentView(R.layout.activity_share2)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tvTitle).text = "0元夺宝"
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btn).setOnClickListener {
            startActivity(Intent(this@ShareActivity, ShareNewPosterActivity::class.java))
        }
        // Renders Token.guize as HTML, so its tags format the text instead of being shown
        // literally.
        findViewById<TextView>(R.id.info).text = Html.fromHtml(Token.guize)
    }

    override fun addActivity() {
    }
}
