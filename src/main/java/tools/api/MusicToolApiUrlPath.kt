/*
 * Keeps the relative server paths used by the music tools as compile-time constants, grouped by
 * feature: chord practice, favorites, drum styles and user drums, flower settings, chord list,
 * loops and metronome.
 */
package tools.api

/**
 * Because these are const vals, their values are copied into calling code at build time, so code
 * using them must be rebuilt after a value changes.
 */
object MusicToolApiUrlPath {

    /**和弦练习列表*/
    const val CHORD_PRACTICE_URL = "/api/content/chordExercise/list"

    /**我的收藏列表*/
    const val COLLECT_LIST = "/api/content/user/favorite/collectList/v2"

    /**修改鼓点风格名称*/
    const val COLLECT_NAME_UPDATE = "/api/content/drum/style/update/name"

    /**增强获取鼓点风格列表*/
    const val NEW_DRUM_STYLE_LIST = "/api/content/drumTwo/drumStyleList"

    /**获取鼓点风格分组*/
    const val NEW_DRUM_GROUP_LIST = "/api/content/drumGroup/list"

    /**获取所有鼓点资源*/
    const val NEW_DRUM_ALL_MIDI_RESOURCE = "/api/content/drumTwo/allDrumResource"

    /**获取所有添花风格资源*/
    const val NEW_DRUM_ALL_FLOWER_RESOURCE = "/api/content/drumTwo/allAddFlowerResource"

    /**获取用户创建的鼓点列表*/
    const val NEW_DRUM_USER_PRESET = "/api/content/drumTwo/userDrumList"

    /**保存用户的鼓点*/
    const val NEW_DRUM_SAVE_USER_DRUM = "/api/content/drumTwo/saveUserDrum"

    /**编辑用户鼓点*/
    const val NEW_DRUM_Edit_USER_DRUM = "/api/content/drumTwo/editUserDrum"

    /**删除制作的用户鼓点*/
    const val NEW_DRUM_DELETE_USER_DRUM = "/api/content/drumTwo/delUserDrum"

    /**查询用户制作的歌曲不完整鼓点*/
    const val NEW_DRUM_CHECK_USER_DRUM = "/api/content/drumTwo/checkUserDrumComplete"

    /**获取鼓点风格配置列表*/
    const val NEW_DRUM_STYLE_CONFIG_LIST = "/api/content/drumTwo/drumStyleConfigList"

    /**鼓点风格分享信息*/
    const val NEW_DRUM_USER_DRUM_SHARE_INFO = "/api/content/drumTwo/getUserDrumShareInfo"

    /**保存添花风格*/
    const val NEW_DRUM_SAVE_USER_FLOWER_SETTING = "/api/content/addFlower/saveAddFlower"

    /**更新收藏状态*/
    const val COLLECT_ACTION = "/api/content/user/favorite/updateStatus"

    /**校验是否收藏*/
    const val QUERY_COLLECT = "/api/content/drumTwo/isFavorite"

    /**
     * 获取和弦列表
     */
    const val GET_COMMON_CHORD = "/api/content/chord/list"

    /**上传*/
    const val LOOP_UPLOAD = "/api/third/upload"

    /**循环guitar toolbox*/
    const val LOOP_SAVE = "/api/content/loop/save"
    /**
     * Loop list and delete share the /api/content/loop prefix with LOOP_SAVE, while the upload
     * path is under /api/third instead.
     */
    const val LOOP_LIST = "/api/content/loop/list"
    /**
     * The favorites paths are split across prefixes: list and update are under user/favorite, but
     * QUERY_COLLECT is under drumTwo.
     */
    const val LOOP_DELETE = "/api/content/loop/delete"

    /**节拍器guitar toolbox*/
    const val METRONOME_LIST = "/api/tablature/metronome/list"
}
