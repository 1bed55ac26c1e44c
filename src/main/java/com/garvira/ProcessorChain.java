/*
 * Keeps the processors varargs array as it is passed in.
 */
package com.garvira;

public final class ProcessorChain {
    public final Processor[] processors;

    public ProcessorChain(Processor... processors) {
        this.processors = processors;
    }
}
