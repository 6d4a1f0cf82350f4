/*
 * Conversion listener that MainActivity installs on MyApplication; both handlers ignore what they
 * receive.
 */
package com.dalsania.box

class ConversionCallback : MyApplication.ConversionListener {
    // 获取到转化数据成功
    override fun onConversionDataSuccess(afStatus: String, afMediaSource: String) {

    }

    // 获取到转化数据失败
    override fun onConversionDataFail(msg: String) {

    }
}
