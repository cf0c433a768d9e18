/*
 * Runs either of two one-shot suspendable bodies chosen by classId, each started through invoke on
 * a fresh copy made by create. Body 0 builds a body-1 ImportRunner for the observer's tracker and
 * activity, wraps it in a BlockFlow and a FlowChannelNode, makes it cancellable if needed, and
 * collects it into an ObserverCallback. Body 1 calls a given block with the scope. In both bodies
 * started is set before the call that may suspend, so a later resume only surfaces the result.
 */
package unnamed

import android.app.Activity

class ImportStarter : SuspendLambda, ContinuationLambda {
    // Selects which of the two merged bodies this instance runs.
    val classId: Byte
    /**
     * Activity in body 0, the block in body 1; receiver is the observer in body 0 and the scope in
     * body 1.
     */
    val payload: Any?
    var receiver: Any? = null
    var started: Boolean = false

    constructor(observer: WindowLayoutObserver, activity: Activity, continuation: Continuation?) : super(continuation) {
        classId = 0
        receiver = observer
        payload = activity
    }

    constructor(block: ContinuationLambda, continuation: Continuation?) : super(continuation) {
        classId = 1
        payload = block
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val classId = this.classId
        val unit: Any? = Unit.INSTANCE
        val scope = value as TaskScope
        val continuation = completion as Continuation
        when (classId.toInt()) {
            // Both branches do the same: the copy runs with Unit.
            0 -> return (create(continuation, scope) as ImportStarter).invokeSuspend(unit)
            else -> return (create(continuation, scope) as ImportStarter).invokeSuspend(unit)
        }
    }

    override fun create(continuation: Continuation, value: Any?): Continuation {
        val classId = this.classId
        val payload = this.payload
        when (classId.toInt()) {
            0 -> return ImportStarter(receiver as WindowLayoutObserver, payload as Activity, continuation)
            else -> {
                val importStarter = ImportStarter(payload as ContinuationLambda, continuation)
                // Body 1 keeps the scope passed to create as receiver; body 0 ignores it.
                importStarter.receiver = value
                return importStarter
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val classId = this.classId
        var outcome: Any? = Unit.INSTANCE
        val payload = this.payload
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (classId.toInt()) {
            0 -> {
                val observer = receiver as WindowLayoutObserver
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Preconditions.failState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val tracker = observer.tracker
                    val activity = payload as Activity
                    val importRunner = ImportRunner(tracker, activity, null)
                    val flow = BlockFlow(importRunner, 28.toByte())
                    val operation = FlowChannelNode(flow, observer, 13.toByte(), false)
                    val source: SuspendingCollector = operation
                    // The operation is wrapped in CancellableWrapper unless it already implements
                    // CancellableSource.
                    val cancellable: SuspendingCollector = if (source !is CancellableSource) CancellableWrapper(operation) else source
                    val callback = ObserverCallback(observer, 0.toByte())
                    this.started = true
                    // The suspended marker passes through to the caller; otherwise the body
                    // finishes with Unit.
                    if (cancellable.collect(callback, this) === coroutineSingletons) {
                        outcome = coroutineSingletons
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Preconditions.failState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val block = payload as ContinuationLambda
                    this.started = true
                    // This instance is passed as the continuation, so when the block completes it
                    // resumes here with started true.
                    if (block.invoke(scope, this) === coroutineSingletons) {
                        outcome = coroutineSingletons
                    }
                }
                return outcome
            }
        }
    }
}
