/*
 * Lists deployment environments, each with a display label, and maps a stored constant name back
 * to its environment.
 */
package com.elterio.enyamusic.common.model

import org.koin.core.component.KoinComponent

enum class EnvType(val envName:String) {
    ENV_PROD("线上"),
    ENV_DEV("开发"),
    ENV_UAT("验收"),
    ENV_PRE("灰度"),
    ENV_QA1("测试");

    companion object: KoinComponent {
        /**
         * Matches the constant name, such as ENV_DEV, not envName; any unknown name falls back to
         * ENV_PROD.
         */
        fun getTypeByName(name: String): EnvType {
          return when(name){
                ENV_PROD.name->ENV_PROD
                ENV_DEV.name->ENV_DEV
                ENV_UAT.name->ENV_UAT
                ENV_PRE.name->ENV_PRE
                ENV_QA1.name->ENV_QA1
                else->{ENV_PROD}
            }
        }
    }
}
