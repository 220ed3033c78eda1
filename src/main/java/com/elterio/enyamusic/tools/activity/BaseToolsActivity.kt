/*
 * Base activity that times a ROOM_TOOL task held in the shared cachBackModel of AppSettingModel.
 * onResume writes getBzType() into the model and, when isTaskFor matches, calls setStartTime.
 * onPause adds the elapsed duration. onDestroy adds once more, posts an ActivityTaskEvent with the
 * total from getRealDuration() on the EventBus, then resets the task. Subclasses override
 * getBzType to select which task they count toward.
 */
package com.elterio.enyamusic.tools.activity

import androidx.viewbinding.ViewBinding
import app.util2.EventBus
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.ActivityTaskEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.TaskType
import org.koin.android.ext.android.get

open class BaseToolsActivity<T : ViewBinding> : BaseBindingActivity<T>() {

    override fun initView() = Unit

    open fun getBzType(): String {
        return ""
    }

    override fun onDestroy() {
        val cachBackModel = get<AppSettingModel>().cachBackModel
        if (cachBackModel.isTaskFor(TaskType.ROOM_TOOL.type, getBzType())) {
            // This runs before getRealDuration() is read for the event below, so the event carries
            // the total after this step.
            get<AppSettingModel>().cachBackModel.addRealDuration()
            get<EventBus>().post(
                ActivityTaskEvent(
                    cachBackModel.id,
                    cachBackModel.activityType,
                    cachBackModel.activityUserId,
                    cachBackModel.taskType,
                    cachBackModel.bzType,
                    cachBackModel.getRealDuration()
                )
            )
            // The reset comes after the event is built, because the event reads the model's
            // fields.
            cachBackModel.resetTask()
        }
        super.onDestroy()
    }

    override fun onResume() {
        val cachBackModel = get<AppSettingModel>().cachBackModel
        // bzType is written on every resume, before the check, whether or not a task matches.
        cachBackModel.bzType = getBzType()
        if (cachBackModel.isTaskFor(TaskType.ROOM_TOOL.type, getBzType())) {
            cachBackModel.setStartTime()
        }
        super.onResume()
    }

    override fun onPause() {
        val cachBackModel = get<AppSettingModel>().cachBackModel
        if (cachBackModel.isTaskFor(TaskType.ROOM_TOOL.type, getBzType())) {
            cachBackModel.addRealDuration()
        }
        super.onPause()
    }
}
