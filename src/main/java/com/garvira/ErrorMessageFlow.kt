/*
 * Emits one fixed, cause-independent ErrorMessage into the receiving flow collector.
 */
package com.garvira

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ErrorMessage>.emitTryLaterError(cause: Throwable) {
    emit(ErrorMessage("Iltimos, birozdan keyin urinib ko'ring"))
}
