package com.elterio.enyamusic.common.interf

import android.content.Context
import android.content.Intent
import app.callback.IThirdLoginCallback

/**
 * Sign-in with the international third-party accounts (by type), provided through Koin.
 */
interface IInternationLogin {
    fun init(type: Int, context: Context, callback: IThirdLoginCallback)

    fun login(type: Int)

    fun onActivityResult(type: Int, requestCode: Int, resultCode: Int, data: Intent?)
}
