/*
 * Runs either of two suspendable bodies, picking one by classId as the class comment describes,
 * with invoke always delegating to a fresh copy made by create. Because locals are lost when a
 * body suspends, it writes its state into holder, worker and saved before each suspension point
 * and rebuilds its locals from them and from label when resumed. Body 0 records the import's
 * success on the ImportResult, or an error message on the task, then always dispatches the
 * ExportTask. Body 1 registers a layout callback before reading and unregisters it on every path
 * that ends the body, whether normal exit or exception.
 */
package unnamed

import android.app.Activity
import android.content.Context
import org.moire.opensudoku.R

/**
 * Two state machines in one class, chosen by classId. Body 0 runs an ImportTask, then hands the
 * outcome to an ExportTask on DispatcherHolder.main. Body 1 feeds layout callbacks from the
 * backend into a collector through a bounded channel. In body 0, label 1 waits on task.run and
 * label 2 waits on withContext. In body 1, label 1 waits on hasNext and label 2 waits on emit.
 */
class ImportRunner : SuspendLambda, ContinuationLambda {
    /**
     * Context in body 0, LayoutInfoTracker in body 1.
     */
    val source: Any?
    var holder: Any? = null
    /**
     * ImportTask in body 0; in body 1 the ValueCollector handed to create.
     */
    var worker: Any? = null
    /**
     * ImportCallback in body 0, Activity in body 1.
     */
    val owner: Any?
    var label: Byte = 0
    // Selects which of the two merged bodies this instance runs.
    val classId: Byte
    /**
     * Holds the ImportResult across body 0's first suspension and the LayoutConsumer across body
     * 1's suspensions.
     */
    var saved: Any? = null

    constructor(result: ImportResult, task: ImportTask, context: Context, callback: ImportCallback, continuation: Continuation?) : super(continuation) {
        classId = 0
        this.holder = result
        this.worker = task
        this.source = context
        this.owner = callback
    }

    constructor(tracker: LayoutInfoTracker, activity: Activity, continuation: Continuation?) : super(continuation) {
        classId = 1
        this.source = tracker
        this.owner = activity
    }

    /**
     * The receiving instance never runs itself: a copy is created for the completion and started
     * with Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val classId = this.classId
        val unit: Any? = Unit.INSTANCE
        when (classId.toInt()) {
            0 -> {
                val scope = value as TaskScope
                return (create(completion as Continuation, scope) as ImportRunner).invokeSuspend(unit)
            }
            else -> {
                val collector = value as ValueCollector
                return (create(completion as Continuation, collector) as ImportRunner).invokeSuspend(unit)
            }
        }
    }

    override fun create(continuation: Continuation, value: Any?): Continuation {
        val classId = this.classId
        val owner = this.owner
        val source = this.source
        when (classId.toInt()) {
            // Body 0 ignores value; body 1 keeps it as worker, the collector that later receives
            // each LayoutInfo.
            0 -> return ImportRunner(holder as ImportResult, worker as ImportTask, source as Context, owner as ImportCallback, continuation)
            else -> {
                val importRunner = ImportRunner(source as LayoutInfoTracker, owner as Activity, continuation)
                importRunner.worker = value
                return importRunner
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Unit.INSTANCE
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (classId.toInt()) {
            0 -> {
                val importResult = holder as ImportResult
                val task = worker as ImportTask
                val state = label.toInt()
                // Label 2 means withContext has finished, so after surfacing any failure the body
                // is done.
                if (state == 2) {
                    ResultKt.throwOnFailure(result)
                    return unit
                }
                if (state != 0 && state != 1) {
                    Preconditions.failState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    // Label 0 is a fresh start.
                    ResultKt.throwOnFailure(result)
                }
                // On resume, the ImportResult is read back from saved, where it was stored before
                // suspending.
                val target = if (state == 1) saved as ImportResult else importResult
                try {
                    val value: Any?
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                        value = result
                    } else {
                        saved = importResult
                        label = 1
                        // task.run either returns its Boolean at once or returns the suspended
                        // marker; in the latter case this body resumes later with label 1 and the
                        // Boolean in result.
                        value = task.run(this)
                        if (value === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    target.successful = value as Boolean
                } catch (e: Exception) {
                    // Any Exception from run, from a failed resume result or from the Boolean cast
                    // becomes the task's error message; successful is left untouched and the
                    // export still runs.
                    task.errorMessage = (source as Context).getString(R.string.unknown_import_error)
                }
                val coroutineDispatcher: CoroutineDispatcher = DispatcherImpl.instance
                val dispatcher: DispatcherImpl = DispatcherHolder.main
                // The export gets the task, the ImportResult, and the callback, and runs on the
                // main dispatcher.
                val exportTask = ExportTask(task, importResult, owner as ImportCallback, null, 1.toByte())
                // Cleared before the second suspension since the ImportResult is no longer needed
                // from saved.
                saved = null
                label = 2
                if (BuildersKt.withContext(dispatcher, exportTask, this) !== coroutineSingletons) {
                    return unit
                }
                return coroutineSingletons
            }
            else -> {
                val backend = (source as LayoutInfoTracker).backend as LayoutBackend
                val state = label.toInt()
                val collector: ValueCollector
                val consumer: LayoutConsumer
                val iterator: FlowChannelNode
                var hasNext: Any? = result
                if (state == 0) {
                    ResultKt.throwOnFailure(result)
                    collector = worker as ValueCollector
                    val channel = BoundedChannel(10, 2)
                    // The sender is registered with the backend before any reading, so layout
                    // callbacks flow into the channel that the iterator below drains.
                    val sender = ChannelSender(channel, 2.toByte())
                    consumer = sender
                    backend.registerCallback(owner as Activity, DirectExecutor(), sender)
                    // If building the iterator throws, the callback is unregistered before
                    // rethrowing so nothing stays registered.
                    iterator = try {
                        FlowChannelNode(channel)
                    } catch (e: Throwable) {
                        backend.unregisterCallback(consumer)
                        throw e
                    }
                } else if (state == 1 || state == 2) {
                    // On resume the iterator, consumer and collector come back from holder, saved
                    // and worker; a failed result also unregisters the callback.
                    iterator = holder as FlowChannelNode
                    consumer = saved as LayoutConsumer
                    collector = worker as ValueCollector
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        backend.unregisterCallback(consumer)
                        throw e
                    }
                } else {
                    Preconditions.failState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    // State 1 resumes with the hasNext answer already in result, so it goes
                    // straight to the loop. States 0 and 2 still have to ask.
                    if (state != 1) {
                        // These fields are written before every suspension point so a resumed call
                        // can rebuild its locals.
                        worker = collector
                        saved = consumer
                        holder = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                    // Each true hasNext leaves a value in nextResult, which is taken and then
                    // reset to the marker so a read without a fresh hasNext throws. After emit
                    // resumes with label 2, control returns to the hasNext call above.
                    while (hasNext as Boolean) {
                        val next = iterator.nextResult
                        val marker: ChannelMarker = ChannelSymbols.NO_RECEIVE_RESULT
                        if (next === marker) {
                            throw IllegalStateException("'hasNext' should be called prior to 'next' invocation")
                        }
                        iterator.nextResult = marker
                        val info = next as LayoutInfo
                        worker = collector
                        saved = consumer
                        holder = iterator
                        label = 2
                        if (collector.emit(info, this) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                        worker = collector
                        saved = consumer
                        holder = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }
                } catch (e: Throwable) {
                    backend.unregisterCallback(consumer)
                    throw e
                }
                // The loop ends when hasNext returns false, and that path unregisters too.
                backend.unregisterCallback(consumer)
                return unit
            }
        }
    }
}
