/*
 * Registers Koin factory definitions for the "me" section's fragments so other code can resolve
 * them by type from the container. Most definitions look the fragment up through the ARouter
 * instance already registered in Koin, attach route extras taken by position from the definition
 * parameters, and cast the result to the concrete fragment class. The last four are built directly
 * with their constructors. Because each definition is a factory, every resolution yields a fresh
 * fragment.
 */
package app.config

import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.me.fragment.CollectAlbumFragment
import com.elterio.enyamusic.me.fragment.CollectCourseFragment
import com.elterio.enyamusic.me.fragment.CollectItemFragment
import com.elterio.enyamusic.me.fragment.CollectMusicDirFragment
import com.elterio.enyamusic.me.fragment.CollectMusicFragment
import app.me.history.MusicDetailOfflineListFragment
import com.elterio.enyamusic.me.fragment.MyBuyCourseFragment
import com.elterio.enyamusic.me.fragment.MyBuyMusicFragment
import app.me.history.MyHistoryCourseFragment
import app.me.history.MyHistoryMusicFragment
import app.me.history.MyLikeMusicFragment
import com.elterio.enyamusic.me.fragment.MyMusicCollectDirFragment
import com.elterio.enyamusic.me.fragment.NewMyMusicAlbumFragment
import org.koin.core.module.Module

/**
 * Being a (Module) -> Unit, the object can be called directly on a Module to add these definitions
 * to it.
 */
object FragmentsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.registerFragments()
    }

    private fun Module.registerFragments() {
        factory { get<ARouter>().build("/me/my_buy/music/fragment").navigation() as MyBuyMusicFragment }
        factory {
            // Callers must pass parameters in the order and types the extras expect; here
            // params[0] is read as the String for pageSource.
            params -> get<ARouter>().build("/me/my_music/new_album/fragment")
            .withString("pageSource", params[0]).navigation() as NewMyMusicAlbumFragment }
        factory {
            params -> get<ARouter>().build("/me/my_collect/music/dir/fragment")
            .withInt("musicalType", params[0]).withString("pageSource", params[1])
                .navigation() as CollectMusicDirFragment }
        factory {
            params -> get<ARouter>().build("/me/my_buy/course/fragment")
            .withInt("musicalType", params[0]).withString("pageSource", params[1])
                .navigation() as MyBuyCourseFragment }
        factory {
            params -> get<ARouter>().build("/me/my_collect/item/fragment")
            .withInt("collectType", params[0]).withString("pageSource", params[1]).navigation() as CollectItemFragment }
        // Unlike its neighbours, this route takes two Int extras and no pageSource, so both
        // parameters must be Ints.
        factory {
            params -> get<ARouter>().build("/me/my_collect/album/fragment")
            .withInt("musicalType", params[0]).withInt("collectType", params[1])
                .navigation() as CollectAlbumFragment }
        factory {
            params -> get<ARouter>().build("/me/my_collect/course/fragment")
            .withInt("musicalType", params[0]).withString("pageSource", params[1])
                .navigation() as CollectCourseFragment }
        // Three parameters are required in order: the dirId String, the musicalType Int and the
        // pageSource String.
        factory {
            params ->
            get<ARouter>().build("/me/my_collect/music/fragment").withString("dirId", params[0])
                .withInt("musicalType", params[1]).withString("pageSource", params[2])
                .navigation() as CollectMusicFragment }
        factory { get<ARouter>().build("/me/my_history/music/fragment").navigation() as MyHistoryMusicFragment }

        // These four take no parameters and bypass the router, so no route extras are set on them.
        factory { MyLikeMusicFragment() }
        factory { MyMusicCollectDirFragment() }
        factory { MyHistoryCourseFragment() }
        factory { MusicDetailOfflineListFragment() }
    }
}
