package com.garvira

import kotlinx.coroutines.flow.FlowCollector

// Action for a flow's catch operator: the error is not inspected, the owner recovers instead.
internal fun recoverOnError(owner: RecoverableTask): suspend FlowCollector<Any?>.(Throwable) -> Unit =
    { owner.recover() }

// Runs the handler and returns its result; the flag argument is not used.
internal val runHandler: suspend (StateHandler, Boolean) -> Any? = { handler, _ -> handler.handle() }
