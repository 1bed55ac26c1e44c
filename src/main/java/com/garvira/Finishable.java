/*
 * Marks a Component that can be told to finish through a single call.
 */
package com.garvira;

public interface Finishable extends Component {
   void finish();
}
