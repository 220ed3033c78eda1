package com.evrilin.android.common.ui.router;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/** An ARouter provider that runs one action when ARouterUtil.callAction reaches its route. */
public interface IRouterCallAction extends IProvider {
    Object callAction(Context context, Intent intent);
}
