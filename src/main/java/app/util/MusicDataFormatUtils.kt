/*
 * Converts music detail records between the older MusicDetailData shape and the newer
 * NewMusicModel and NewMusicDetailData shapes. The old model keeps separate superFlag, choiceFlag
 * and video fields, while the newer ones use a numeric flags list. The first method builds that
 * list when it is missing, and the second derives the separate fields back from it. Musician data
 * likewise moves between a single musicName string and a list of NewMusicianBean entries.
 */
package app.util

import com.elterio.enyamusic.common.model.MusicDetailData
import com.elterio.enyamusic.common.model.NewMusicDetailData
import com.elterio.enyamusic.common.model.NewMusicModel
import com.elterio.enyamusic.common.model.NewMusicianBean
import com.elterio.enyamusic.common.model.RoleModel

object MusicDataFormatUtils {
    /**
     * Copies the shared fields. When the flags or musicians lists are null or empty, it fills them
     * from the fallback fields; otherwise it reuses the source lists as they are.
     */
    fun getNewMusicModelFromOldModel(musicDetailData: MusicDetailData): NewMusicModel {

        val newMusicModel = NewMusicModel()

        newMusicModel.id = musicDetailData.id
        newMusicModel.fileType = musicDetailData.mCustomFileType
        newMusicModel.difficultyLevel = musicDetailData.difficultyLevel
        newMusicModel.originalTone = musicDetailData.originalTone
        newMusicModel.musicTypeStr = musicDetailData.musicTypeStr
        // Flags are rebuilt in the order super, choice, video, so a record with all three set
        // gives [2, 1, 4] and one with none gives an empty list.
        if ( musicDetailData.flags == null || musicDetailData.flags.isEmpty()){
            // Flag codes: 2 = super, 1 = choice, 4 = has video
            val list: ArrayList<Int> = ArrayList()
            if (musicDetailData.superFlag == 1) {
                list.add(2)
            }
            if (musicDetailData.choiceFlag == 1) {
                list.add(1)
            }
            if (musicDetailData.checkIsHasVideo()) {
                list.add(4)
            }
            newMusicModel.flags = list
        } else {
            newMusicModel.flags = musicDetailData.flags
        }
        if ( musicDetailData.musicians == null || musicDetailData.musicians.isEmpty()){
            // With no musicians and a null musicName, musicians is not assigned and keeps
            // NewMusicModel's default.
            musicDetailData.musicName?.let {
                val songList = ArrayList<NewMusicianBean>()

                val newMusicianBean = NewMusicianBean()
                newMusicianBean.name = musicDetailData.musicName
                songList.add(newMusicianBean)

                newMusicModel.musicians = songList
            }

        } else {
            newMusicModel.musicians = musicDetailData.musicians
        }

        newMusicModel.name = musicDetailData.name
        return newMusicModel
    }






    /**
     * Builds an old-style record field by field. musicName joins the musician names, and the flag
     * fields are derived from flags, the reverse of getNewMusicModelFromOldModel.
     */
    fun getOldModelFromNewMusicDetailData(newMusicDetailData: NewMusicDetailData):MusicDetailData {
        val musicDetailData = MusicDetailData()
        musicDetailData.id = newMusicDetailData.id
        musicDetailData.name = newMusicDetailData.name
        musicDetailData.flags = newMusicDetailData.flags
        var musicians = ""
        if (newMusicDetailData.musicians != null) {
            for (i in newMusicDetailData.musicians!!.indices) {
                musicians += newMusicDetailData.musicians!![i].name?:""
                // A separator is added only after a non-final name and only once some text exists,
                // so names A and B give A·B, and a null first name followed by B gives just B.
                if (i < newMusicDetailData.musicians!!.size - 1 && musicians.isNotEmpty()) {
                    musicians += "·"
                }

            }
        }
        musicDetailData.musicName = musicians
        musicDetailData.musicians = newMusicDetailData.musicians
        musicDetailData.favoriteFlag = newMusicDetailData.favoriteFlag
        musicDetailData.favoriteCount = newMusicDetailData.favoriteCount
        musicDetailData.ifCollection = newMusicDetailData.ifCollection
        musicDetailData.type = newMusicDetailData.type
        musicDetailData.switchFlag = newMusicDetailData.switchFlag

        // ifVideo is a string, 1 or 0, and screenType is set only when a teaching video exists.
        if (newMusicDetailData.teachingVideo != null) {
            musicDetailData.screenType = newMusicDetailData.teachingVideo!!.screenType.toString()
            musicDetailData.ifVideo = "1"
        } else {
            musicDetailData.ifVideo = "0"
        }

        musicDetailData.modifiedToneFlag = newMusicDetailData.modifiedToneFlag
        musicDetailData.originalTone = newMusicDetailData.originalTone
        musicDetailData.flagName = newMusicDetailData.flagName
        // The single tablature file of the new data becomes a one-item list, with its file type as
        // the only entry in fileTypes.
        musicDetailData.tablatureFileList = ArrayList()
        musicDetailData.tablatureFileList.add(newMusicDetailData.tablatureFileList)
        musicDetailData.fileTypes =  ArrayList()
        musicDetailData.fileTypes.add(newMusicDetailData.tablatureFileList.fileType.toString())
        musicDetailData.vocalFlag = newMusicDetailData.vocalFlag
        // Flags containing 2 or 1 map back to superFlag and choiceFlag; a null list sets both to
        // 0.
        if (newMusicDetailData.flags != null && newMusicDetailData.flags.contains(2)) {
            musicDetailData.superFlag = 1
        } else {
            musicDetailData.superFlag = 0
        }
        if (newMusicDetailData.flags != null && newMusicDetailData.flags.contains(1)) {
            musicDetailData.choiceFlag = 1
        } else {
            musicDetailData.choiceFlag = 0
        }

        // With null roleVos, userType and vipType are not assigned and keep their defaults.
        // Otherwise a VIP role gives userType 2 and vipType 3, and no VIP role gives 1 and 0.
        if (newMusicDetailData.roleVos != null) {
            if (RoleModel.checkUserHasVip(newMusicDetailData.roleVos)) {
                musicDetailData.userType = 2
            } else {
                musicDetailData.userType = 1
            }
            if (RoleModel.checkUserHasVip(newMusicDetailData.roleVos)) {
                musicDetailData.vipType = 3
            } else {
                musicDetailData.vipType = 0
            }
        }

        musicDetailData.allScoresFlag = newMusicDetailData.allScoresFlag
        musicDetailData.purchaseFlag = newMusicDetailData.purchaseFlag
        musicDetailData.printableFlag = newMusicDetailData.printableFlag
        musicDetailData.price = newMusicDetailData.price
        musicDetailData.courseId = newMusicDetailData.courseId
        musicDetailData.source = newMusicDetailData.source
        musicDetailData.courseViewableFlag = newMusicDetailData.courseViewableFlag
        musicDetailData.reasonType = newMusicDetailData.reasonType
        musicDetailData.status = newMusicDetailData.status
        musicDetailData.difficultyLevel = newMusicDetailData.difficultyLevel
        musicDetailData.stayTime = newMusicDetailData.stayTime
        musicDetailData.txtChordModeVOList = newMusicDetailData.txtChordModeVOList
        musicDetailData.musicTypeStr = newMusicDetailData.musicTypeStr
        musicDetailData.chargeType = newMusicDetailData.chargeType

        return musicDetailData
    }
}
