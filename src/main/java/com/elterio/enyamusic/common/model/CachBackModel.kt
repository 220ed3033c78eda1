/*
 * Tracks one task's time locally: each setStartTime followed by addRealDuration adds the elapsed
 * milliseconds to a total, which getRealDuration reports in seconds. Both calls do nothing while
 * id is empty.
 */
package com.elterio.enyamusic.common.model

import app.util2.Logger

class CachBackModel {
    var id: String = ""
    var activityUserId: String = ""
    var activityType: String = ""
    var taskType: String = ""
    var bzType: String = ""
    var bzTypes = arrayListOf<String>()
    private var realDuration: Long = 0     // 累计的任务时长，毫秒

    private var tempStartTime = 0L  // 临时任务开始时间

    /**
     * 设置任务开始时间
     */
    fun setStartTime(){
        // A repeated start before addRealDuration is ignored, so the interval keeps its first
        // start time.
        if (id.isNotEmpty() && tempStartTime == 0L){
            tempStartTime = System.currentTimeMillis()
        }
    }

    /**
     * 如果本地任务有临时开始时间，则将总时间累计上
     */
    fun addRealDuration(){
        if (id.isNotEmpty() && tempStartTime != 0L){
            realDuration += System.currentTimeMillis()-tempStartTime
            Logger.logInfo("任务累计时长: $realDuration")
            tempStartTime = 0L
        }
    }

    fun getRealDuration(): Long {
        // Integer division truncates, so 2999 ms gives 2.
        return realDuration/1000
    }

    fun isTaskFor(taskType: String, bzType: String = "",): Boolean {
        return if (id.isNotEmpty() && this.taskType == taskType){
            // Room-tool tasks must also list the given bzType in bzTypes.
            if (taskType == TaskType.ROOM_TOOL.getType()){
                bzTypes.contains(bzType)
            } else true
        } else false
    }

    /**
     * bzTypes is left unchanged.
     */
    fun reset(){
        id = ""
        activityUserId = ""
        activityType = ""
        taskType = ""
        bzType = ""
        realDuration = 0L
        tempStartTime = 0L
    }

    // 重置部分
    fun resetTask(){
        // Keeps id, taskType and any open start time, so the next addRealDuration still adds that
        // interval.
        bzType = ""
        realDuration = 0L
    }
}
