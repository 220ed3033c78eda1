/*
 * Keeps a list of recorded loop audio files in memory and mirrors it into a key-value store as one
 * string produced by JsonParser. getLocalFileListFromSp reloads the shared localFileList from the
 * store and drops entries whose file is gone from disk. Every method that changes the list edits
 * localFileList in place and then calls resaveLocalFileToSp, which writes the whole list back.
 * deleteAllLocalFile, renameFile and saveItemToLocalFileList work on whatever localFileList holds
 * at that moment, so they only see stored entries after a load.
 */
package app.audio

import com.elterio.enyamusic.tools.model.LoopLocalFileModel
import com.evrilin.android.common.utils.DataStoreUtils
import common.api.utils.JsonParser
import app.util2.FileUtils
import app.util2.Logger
import java.io.File

object LoopLocalFileUtils {
    val LOOP_LOCAL_FILE_SP_NAME = "LOOP_LOCAL_FILE_SP_NAME"
    val localFileList = arrayListOf<LoopLocalFileModel>()
    val FILE_TYPE = ".mp3"

    /**
     * 新增LoopLocalFileModel
     */
    fun addModel(timestamp: Long, fileName: String, filePath: String, duration: Int): Boolean {
        return try {
            val loopLocalFileModel = LoopLocalFileModel()
            loopLocalFileModel.fileName = fileName
            loopLocalFileModel.filePath = filePath
            loopLocalFileModel.timestamp = timestamp
            loopLocalFileModel.duration = duration
            // getLocalFileListFromSp returns localFileList itself, not a copy, so the add below
            // goes into the shared list and resaveLocalFileToSp then stores the reloaded entries
            // plus the new one.
            val localFileListFromSp = getLocalFileListFromSp()
            localFileListFromSp.add(loopLocalFileModel)
            resaveLocalFileToSp()
            // resaveLocalFileToSp logs and swallows its own errors, so true here does not prove
            // the write reached storage.
            true
        } catch (e: Exception) {
            Logger.logError(e)
            false
        }
    }

    /**
     * 清除存放在SP中的本地loop文件数据更新
     */
    fun clearLocalFileRecord() {
        try {
            // Only the stored string is emptied; localFileList keeps its entries, and any later
            // resave writes them back.
            DataStoreUtils.putData(LOOP_LOCAL_FILE_SP_NAME, "")
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 删除本地loop文件
     */
    fun deleteAllLocalFile(): Boolean {
        var delete = true
        // The loop runs over a copy because deleteLocalFile removes items from localFileList, and
        // removing them during direct iteration would throw ConcurrentModificationException. One
        // failed delete does not stop the rest, but the result becomes false.
        for (loopLocalFileModel in localFileList.toList()) {
            if (!deleteLocalFile(loopLocalFileModel)) {
                delete = false
            }
        }
        return delete
    }

    /**
     * 删除本地loop文件
     *
     * @param loopLocalFileModel 要删除的loop文件
     * @return true，删除成功，false：删除失败
     */
    fun deleteLocalFile(loopLocalFileModel: LoopLocalFileModel): Boolean {
        // If the file on disk cannot be deleted, the list and storage are left unchanged and false
        // is returned.
        if (FileUtils.deleteSingleFile(loopLocalFileModel.filePath)) {
            val iterator = localFileList.iterator()
            while (iterator.hasNext()) {
                val loopTempFileModel = iterator.next()
                // Entries are matched by timestamp, not by path, so every entry sharing that
                // timestamp is removed.
                if (loopTempFileModel.timestamp == loopLocalFileModel.timestamp) {
                    iterator.remove()
                }
            }
            resaveLocalFileToSp()
            return true
        }
        return false
    }

    /**
     * 从sp中获取列表数据
     */
    fun getLocalFileListFromSp(): ArrayList<LoopLocalFileModel> {
        // The list is cleared first so it reflects only what is stored; if parsing throws, it
        // stays empty and that empty list is returned.
        localFileList.clear()
        try {
            // An empty string means nothing is stored, which is also the state
            // clearLocalFileRecord leaves behind.
            if (DataStoreUtils.getData(LOOP_LOCAL_FILE_SP_NAME, "").isNotEmpty()) {
                localFileList.addAll(
                    JsonParser.fromJsonList(
                        DataStoreUtils.getData(LOOP_LOCAL_FILE_SP_NAME, ""),
                        LoopLocalFileModel::class.java
                    )
                )
            } else {
                Logger.logInfo("robin LOOP_LOCAL_FILE_SP_NAME 文件为空")
            }
        } catch (e: Exception) {
            Logger.logInfo("robin LOOP_LOCAL_FILE_SP_NAME异常了")
            Logger.logError(e)

        }
        // The pruning runs after loading, so entries for deleted files vanish here and the pruned
        // list is written back.
        removeMissingFiles()
        return localFileList
    }

    /**
     * 重命名文件
     */
    fun renameFile(newName: String, loopLocalFileModel: LoopLocalFileModel): Int {
        try {
            val filePathModule = localFileList.firstOrNull { it.filePath == loopLocalFileModel.filePath }
            if (null != filePathModule) {
                val oldPath = filePathModule.filePath
                // The new path ignores the old folder: it is built from newName by
                // AudioProcessUtils with ".mp3" appended, so renaming "a" targets "<external path
                // for a>.mp3".
                val newPath = AudioProcessUtils.getInstance().getFilePathFromExternal(newName) + FILE_TYPE
                val newFile = File(newPath)
                if (newFile.exists()) {
                    return -1
                }
                FileUtils.renameFile(oldPath, newPath)
                filePathModule.filePath = newPath
                filePathModule.fileName = newName
                resaveLocalFileToSp()
            }
        } catch (e: Exception) {
            Logger.logError(e)
            return 0
        }
        return 1
    }

    /**
     * 保存并更新LoopLocalFileModel列表数据到SP
     */
    fun saveItemToLocalFileList(loopLocalFileModel: LoopLocalFileModel): Boolean {
        try {
            // The model is appended without reloading from storage or checking for duplicates.
            localFileList.add(loopLocalFileModel)
            resaveLocalFileToSp()
        } catch (e: Exception) {
            Logger.logError(e)
            return false
        }
        return true
    }

    /**
     * 移除本地不存在的文件更新sp
     */
    private fun removeMissingFiles() {
        val iterator = localFileList.iterator()
        var needSave = false
        while (iterator.hasNext()) {
            val loopLocalFileModel = iterator.next()
            val file = File(loopLocalFileModel.filePath)
            if (!file.exists()) {
                iterator.remove()
                needSave = true
            }
        }
        // Storage is written only when at least one entry was removed, which avoids a write on
        // every load.
        if (needSave) {
            resaveLocalFileToSp()
        }
    }

    private fun resaveLocalFileToSp() {
        try {
            DataStoreUtils.putData(LOOP_LOCAL_FILE_SP_NAME, JsonParser.toJson(localFileList))
        } catch (e: Exception) {
            Logger.logInfo("robin resaveLocalFileToSp error")
            Logger.logError(e)
        }

    }
}
