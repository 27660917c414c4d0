/*
 * Runs Runnables in the background on one lazily created cached thread pool that all callers
 * share; the pool adds threads on demand, reuses idle ones and is never shut down here.
 */
package com.example.common.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadHelper {
    private var mExecutors : ExecutorService? = null

    fun execute(runnable: Runnable){
        if (getExecutorService() != null){
            mExecutors?.execute(runnable)
        }else{
            Thread(runnable).start()
        }
    }
    /**
     * Synchronized, so concurrent first calls create one pool.
     */
    @Synchronized
    private fun getExecutorService():ExecutorService?{
        if (mExecutors == null){
            mExecutors = Executors.newCachedThreadPool()
        }
        return mExecutors
    }


}
