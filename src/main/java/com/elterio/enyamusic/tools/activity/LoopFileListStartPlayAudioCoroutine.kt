/*
 * Suspend function object whose only result is wasAdded.element, set on every path, either to true
 * after registering an existing file or to downloadLoopFile's return value.
 */
package com.elterio.enyamusic.tools.activity

import com.elterio.enyamusic.tools.model.LoopLocalFileListItemModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Adds the item's local file as a player track, or falls back to downloading it when the file is missing
class LoopFileListStartPlayAudioCoroutine(
    private val wasAdded: Ref.BooleanRef,
    private val item: LoopLocalFileListItemModel,
    private val activity: LoopFileListActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = item.loopLocalFileModel.filePath
        // A blank or whitespace-only path skips the File check and goes straight to
        // downloadLoopFile.
        if(path.isBlank()) {
            wasAdded.element = LoopFileListActivity.downloadLoopFile(activity, item.loopLocalFileModel)
        }else{
            val file = File(path)
            if (file.exists()) {
                val trackId = LoopFileListActivity.audioPlayer(activity).addTrack(file.absolutePath)
                // The key is the model name, so a second item with the same name replaces the
                // earlier track ID.
                LoopFileListActivity.trackMap(activity)[item.loopLocalFileModel.name]=trackId
                wasAdded.element = true
            } else {
                wasAdded.element = LoopFileListActivity.downloadLoopFile(activity, item.loopLocalFileModel)
            }
        }
    }
}
