package com.elterio.cyvotec.activity

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Target of /app/home. CyvoTecARouterInterceptor always redirects this route to a tool home or to
 * the instrument choice, so the page itself is never shown.
 */
@Route(path = "/app/home")
class HomeActivity : AppCompatActivity()
