/*
 * Sets up the music-tools module when the host application starts: it initialises the file
 * downloader and, on API level 24 and up, the DSP engine, then loads chord tables from JSON assets
 * into ChordRepository on two background coroutines. It also supplies Koin modules: an API service
 * built from ApiManager, drum fragments resolved through ARouter routes, named tuner-type lists
 * for guitar and ukulele, and factories for the tuner and metronome view models. onCreate must run
 * before the tuner lists are first resolved, because they read the context it stores. The two
 * loading coroutines run independently, so the common and full chord sets can become available in
 * either order.
 */
package app.tools

import android.content.Context
import app.util.CommonConstant
import tools.api.MusicToolApi
import app.tools.chord.ChordRepository
import app.drum.favor.DrumCreatorFragment
import app.drum.favor.DrumFavorFragment
import app.drum.favor.DrumFlowerSettingFragment
import app.metronome.vm.TunerViewModel as ActivityTunerVm
import app.metronome.vm.MetronomeVm
import app.metronome.vm.TunerVm
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.FileDownloader
import com.elterio.enyamusic.EnyaDsp
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.BeatCountData
import com.elterio.enyamusic.tools.model.ChordData
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import com.elterio.enyamusic.tools.model.RhythmType
import com.elterio.enyamusic.tools.model.TunerStandard
import com.elterio.enyamusic.tools.model.TunerTypeData
import app.api.retrofit.ApiManager
import common.api.utils.JsonParser
import common.ui.application.BizApplication
import app.util2.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.LinkedHashMap

class MusicToolApplication : BizApplication(), KoinComponent {
    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private val appModule = module {
        // Declared with single, so one MusicToolApi is created on first request and reused;
        // ApiManager has to be resolvable from the Koin graph.
        single {  get<ApiManager>().create(MusicToolApi::class.java)
        }
    }

    private fun loadAllChords(list: ArrayList<ChordData>) {
        // groupBy keeps keys in the order they first appear, and the LinkedHashMap copy keeps that
        // order; for example, entries keyed C, D, C become {C=[first, third], D=[second]}.
        val allChords = list.groupBy { it.key }
        ChordRepository.setAllChords(LinkedHashMap(allChords))
    }

    private fun loadAllUkChords(list: ArrayList<ChordData>) {
        val allUkChords = list.groupBy { it.key }
        ChordRepository.setAllUkChords(LinkedHashMap(allUkChords))
    }

    /**
     * Both asset files are parsed before either set is stored, so a failure in the ukulele file
     * leaves neither set stored, and the exception goes to the caller's catch.
     */
    private fun loadAllChordsFromAsset(context: Context) {
        val stream = context.assets.open("chords/all_chord.json")
        // Each use block closes its reader and the stream under it before the variable is reused
        // for the second file.
        var reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8))
        val allChordData = JsonParser.parseList(reader.use { it.readText() }, ChordData::class.java)

        val streamUk = context.assets.open("chords/all_uk_chord.json")
        reader = BufferedReader(InputStreamReader(streamUk, Charsets.UTF_8))
        val allUkChordData = JsonParser.parseList(reader.use { it.readText() }, ChordData::class.java)

        loadAllChords(allChordData)
        // Ukulele fret arrays are reversed in place before storing, so [0, 0, 0, 3] becomes [3, 0,
        // 0, 0]; guitar chords are stored as parsed.
        allUkChordData.forEach {
            it.chords.forEach { chordInfo ->
                chordInfo.frets.reverse()
            }
        }
        loadAllUkChords(allUkChordData)
    }


    override fun onCreate(context: Context) {
        this.context = context
        // the drum resources (kits, patterns, fills) download through FileDownloader
        FileDownloader.setup(context)
        // On devices below API 24, initEnyaDsp is never called.
        if (CommonConstant.getSdkAtLeast24()) {
            EnyaDsp()
            EnyaDsp.initEnyaDsp(context)
        }
        // This coroutine runs in GlobalScope and is not tied to any lifecycle; an exception from
        // either file ends the block, so a failure on the guitar file also skips the ukulele file.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                CommonConstant.getSdkAtLeast24()
                val streamCommon = context.assets.open("chords/common_chord.json")
                var reader = BufferedReader(InputStreamReader(streamCommon, Charsets.UTF_8))
                val commonChordData = JsonParser.parseList(reader.use { it.readText() }, ChordData::class.java)
                ChordRepository.setCommonChords(commonChordData)

                val streamCommonUk = context.assets.open("chords/common_chord_ukulele.json")
                reader = BufferedReader(InputStreamReader(streamCommonUk, Charsets.UTF_8))
                val commonUkChordData = JsonParser.parseList(reader.use { it.readText() }, ChordData::class.java)
                ChordRepository.setCommonUkChords(commonUkChordData)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
        // A separate coroutine, so a failure here does not stop the common chords from loading.
        GlobalScope.launch (Dispatchers.IO) {
            try {
                loadAllChordsFromAsset(context)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }

    }

    /**
     * Each call builds new service and view-model modules, while appModule is the one shared field
     * instance.
     */
    override fun getKoinModules(): ArrayList<Module> {

        val appServicesModule = module {
            // factory gives a new fragment on each request, and the cast fails if the route yields
            // anything else.
            factory {
                get<ARouter>().build("/tool/drum/creator").navigation() as DrumCreatorFragment
            }
            factory {
                get<ARouter>().build("/tool/drum/favor_list").navigation() as DrumFavorFragment
            }
            factory {
                get<ARouter>().build("/tool/drum/flower_setting").navigation() as DrumFlowerSettingFragment
            }
            // Built once, on first lookup by this qualifier, so the titles come from the resources
            // at that moment and stay as they were.
            single (qualifier = named("guitar_tunerType_list")) {
                arrayListOf(
                    TunerTypeData(TunerStandard.GUITAR_STAND, context.resources.getString(R.string.title_tuner_type_guitar)),
                    TunerTypeData(TunerStandard.EQUAL_TEMP, context.resources.getString(R.string.title_tuner_type_chromatic)),
                    TunerTypeData(TunerStandard.GUITAR_DROP_HALF, context.resources.getString(R.string.title_tuner_type_drop_half)),
                    TunerTypeData(TunerStandard.GUITAR_DADGAD, "DADGAD"),
                    TunerTypeData(TunerStandard.GUITAR_DROP_D, "Drop D"),
                    TunerTypeData(TunerStandard.GUITAR_OPEN_G, "Open G")
                )
            }
            single (qualifier = named("uk_tunerType_list")) {
                arrayListOf(
                    TunerTypeData(TunerStandard.UKULELE_STAND, context.resources.getString(R.string.title_tuner_type_ukulele)),
                    TunerTypeData(TunerStandard.UKULELE_EQUAL_TEMP, context.resources.getString(R.string.title_tuner_type_chromatic)),
                    TunerTypeData(TunerStandard.UKULELE_DROP_HALF, context.resources.getString(R.string.title_tuner_type_drop_half)),
                    TunerTypeData(TunerStandard.UKULELE_LOW_G, context.resources.getString(R.string.title_tuner_type_low_g))
                )
            }
        }

        // 定义应用的 Koin 模块
        val appViewModelModule = module {
            // Both tuner view models get their Boolean from the Koin graph by type, not from call
            // parameters.
            factory {
                TunerVm(get<Boolean>())
            }
            factory {
                ActivityTunerVm(get<Boolean>())
            }
            // Only the fourth value comes from the caller's parameters (index 3), so callers must
            // pass at least four; the rest are resolved from the graph by type.
            factory { params ->
                MetronomeVm(get<Int>(), get<BeatCountData>(), get<RhythmType>(), params.get<Int>(3), get<MetronomeVoiceType>())
            }
        }

        val koinModuleList = ArrayList<Module>()
        koinModuleList.add(appModule)
        koinModuleList.add(appServicesModule)
        koinModuleList.add(appViewModelModule)
        return koinModuleList
    }



}
