package cn.syvizo.android.hhonors.core.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker, handing it the services it needs beside WorkManager's own arguments. */
interface WorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
