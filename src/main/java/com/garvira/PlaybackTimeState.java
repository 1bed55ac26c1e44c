/*
 * Holds a time, a speed and a position. The no-argument form starts them at -Long.MAX_VALUE and
 * -Float.MAX_VALUE, and the int form leaves zeros.
 */
package com.garvira;

public final class PlaybackTimeState {
    public long timeUnset;
    public float speed;
    public long position;

    public PlaybackTimeState(int unused) {
    }

    public PlaybackTimeState() {
        this.timeUnset = -9223372036854775807L;
        this.speed = -3.4028235E38F;
        this.position = -9223372036854775807L;
    }
}
