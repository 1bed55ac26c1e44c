/*
 * Gives every method a default: both length queries return 0, and both reads return a PackedLong
 * of 0 without using the continuation.
 */
package com.garvira;

public interface SizedReader {
   default long getSpanLength(int mode, long first, long second) {
      return 0L;
   }

   default Object readPage(long value, Continuation continuation) {
      return new PackedLong(0L);
   }

   default long getOffset(int mode, long value) {
      return 0L;
   }

   default Object readRange(long first, long second, Continuation continuation) {
      return new PackedLong(0L);
   }
}
