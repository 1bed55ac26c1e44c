/*
 * Joins a coroutine scope and a send channel of untyped elements into one type.
 */
package com.garvira;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

public interface ChannelScope
extends CoroutineScope,
SendChannel<Object> {
}
