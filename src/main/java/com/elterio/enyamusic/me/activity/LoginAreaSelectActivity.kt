/*
 * A region-code picker that lists a fixed set of regions in a RecyclerView, filtered live by a
 * search field. Tapping a row returns RESULT_OK with its code under "regionCode" and closes the
 * page; LoginActivity and LoginForgetPwdActivity read that extra in their results.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.me.adapter.LoginRegionAdapter
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.LoginRegionData

/**
 * 选择手机区号，结果 RESULT_OK + "regionCode"
 */
class LoginAreaSelectActivity : AppCompatActivity() {

    /**
     * The full list is kept on its own, so each search filters from it and not from the previous
     * filtered list.
     */
    private val regions = listOf(
        LoginRegionData("中国大陆", "86"),
        LoginRegionData("中国香港", "852"),
        LoginRegionData("中国澳门", "853"),
        LoginRegionData("中国台湾", "886"),
        LoginRegionData("美国/加拿大", "1"),
        LoginRegionData("英国", "44"),
        LoginRegionData("日本", "81"),
        LoginRegionData("韩国", "82"),
        LoginRegionData("新加坡", "65"),
        LoginRegionData("马来西亚", "60"),
        LoginRegionData("澳大利亚", "61"),
        LoginRegionData("德国", "49"),
        LoginRegionData("法国", "33")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // found by id: the binding LoginAreaBinding needs BaseTitleLayout
        setContentView(R.layout.activity_login_area)
        // A mutable copy, because setList replaces the adapter's list.
        val adapter = LoginRegionAdapter(regions.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra("regionCode", adapter.data[position].regionCode))
            finish()
        }
        findViewById<RecyclerView>(R.id.rvArea).apply {
            layoutManager = LinearLayoutManager(this@LoginAreaSelectActivity)
            this.adapter = adapter
        }
        findViewById<EditText>(R.id.etSearch).doAfterTextChanged { text ->
            val key = text.toString().trim()
            // Names match by substring and codes by prefix: key "8" keeps 86, 852, 853, 886, 81
            // and 82, and an empty key keeps every region, since contains("") is true.
            adapter.setList(regions.filter { it.regionName.contains(key) || it.regionCode.startsWith(key) })
        }
    }
}
