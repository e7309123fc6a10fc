package app.work

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkContinuation
import androidx.work.WorkManager

/**
 * The app's access to WorkManager. After [addTag], a chain started with [beginWith] is unique
 * work of that name: while one is queued or running, a new one is dropped.
 */
class WorkScheduler private constructor(private val workManager: WorkManager) {
    private var tag: String? = null

    fun enqueue(request: OneTimeWorkRequest): Operation = workManager.enqueue(request)

    fun addTag(tag: String) {
        this.tag = tag
    }

    fun beginWith(request: OneTimeWorkRequest): WorkContinuation =
        tag?.let { workManager.beginUniqueWork(it, ExistingWorkPolicy.KEEP, request) }
            ?: workManager.beginWith(request)

    companion object {
        @JvmStatic
        fun getInstance(application: Application): WorkScheduler =
            WorkScheduler(WorkManager.getInstance(application))
    }
}
