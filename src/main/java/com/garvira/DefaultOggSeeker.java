/*
 * Locates byte positions in an Ogg stream through a state machine that the caller drives by
 * calling read repeatedly, resuming reading at each returned position until a negative value comes
 * back. States 0 and 1 learn the granule total by scanning the stream's tail, after which the
 * seeker idles in state 4. startSeek arms state 2, which narrows a byte window around the target
 * granule by interpolation, and state 3 finishes with a linear walk over pages.
 */
package com.garvira;

import java.io.EOFException;
import java.io.IOException;

public final class DefaultOggSeeker implements OggSeeker {
    public final OggStreamReader input;
    public final OggPageReader pageReader;
    public final long streamStart;
    public final long streamEnd;

    public int state;

    public long totalGranules;
    public long targetGranule;
    /**
     * The byte window [pageStart, pageEnd) still holds the target. lastGranule is the granule at
     * its lower edge, and lastPosition, despite its name, holds the granule at its upper edge.
     */
    public long pageStart;
    public long pageEnd;
    public long lastGranule;
    public long lastPosition;

    public long startPosition;

    public DefaultOggSeeker(OggStreamReader input,
                              long streamStart,
                              long streamEnd,
                              long length,
                              long granules,
                              boolean endKnown) {
        Flags.checkArgument(streamStart >= 0 && streamEnd > streamStart);
        this.input = input;
        this.streamStart = streamStart;
        this.streamEnd = streamEnd;
        // When the granule total is already known, the end scan is skipped and the seeker
        // starts idle.
        if (length == streamEnd - streamStart || endKnown) {
            this.totalGranules = granules;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageReader = new OggPageReader();
    }

    // Returns the position to read from next, or a negative value once nothing more has to be read.
    @Override
    public final long read(SeekInput input) throws IOException {
        long position;
        switch (state) {
            case 0:
                this.startPosition = input.getPosition();
                this.state = 1;
                // Jumps to a fixed distance before streamEnd so only the tail is scanned; when
                // that point is not past the current position, the scan starts from here by
                // falling through.
                long finalPosition = streamEnd - 65307;
                if (finalPosition > startPosition) {
                    return finalPosition;
                }
                // Fall through.
            case 1: {
                pageReader.type = 0;
                pageReader.granulePosition = 0;
                pageReader.segmentCount = 0;
                pageReader.headerSize = 0;
                pageReader.bodySize = 0;
                if (!pageReader.skipToNextPage(input, -1)) {
                    throw new EOFException();
                }
                pageReader.populate(input, false);
                input.skipFully(pageReader.headerSize + pageReader.bodySize);
                long currentGranule = pageReader.granulePosition;
                // Stops at a page whose type has bit 4 set, when no further page or header is
                // found, or at streamEnd; an EOF inside a page body also stops the loop, keeping
                // the granule of the last whole page.
                while ((pageReader.type & 4) != 4
                        && pageReader.skipToNextPage(input, -1)
                        && input.getPosition() < streamEnd
                        && pageReader.populate(input, true)) {
                    int pageSize = pageReader.headerSize + pageReader.bodySize;
                    try {
                        input.skipFully(pageSize);
                    } catch (EOFException eof) {
                        break;
                    }
                    currentGranule = pageReader.granulePosition;
                }
                this.totalGranules = currentGranule;
                this.state = 4;
                // Sends the caller back to where reading stood before the jump to the tail.
                return startPosition;
            }
            case 2: {
                if (pageStart == pageEnd) {
                    position = -1;
                } else {
                    long currentPosition = input.getPosition();
                    if (!pageReader.skipToNextPage(input, pageEnd)) {
                        // No page lies between here and pageEnd: if here is pageStart the window
                        // holds no page at all, otherwise reading restarts from pageStart.
                        if (pageStart == currentPosition) {
                            throw new IOException("No ogg page can be found.");
                        }
                        position = pageStart;
                    } else {
                        pageReader.populate(input, false);
                        // The header was only peeked, so resetting leaves getPosition at the page
                        // start, which the window updates below rely on.
                        input.resetPeekPosition();
                        long granuleDiff = targetGranule - pageReader.granulePosition;
                        int pageSize = pageReader.headerSize + pageReader.bodySize;
                        // Ends the bisection when this page's granule lies 0 to 71999 below the
                        // target, e.g. target 100000 and page granule 40000.
                        if (0 <= granuleDiff && granuleDiff < 72000) {
                            position = -1;
                        } else {
                            if (granuleDiff < 0) {
                                pageEnd = currentPosition;
                                lastPosition = pageReader.granulePosition;
                            } else {
                                pageStart = input.getPosition() + pageSize;
                                lastGranule = pageReader.granulePosition;
                            }
                            // Small windows are collapsed so that state 3 scans linearly from
                            // pageStart.
                            if (pageEnd - pageStart < 100000) {
                                pageEnd = pageStart;
                                position = pageStart;
                            } else {
                                // Interpolates the target's byte position. With a 1,000,000-byte
                                // window spanning 500,000 granules and a diff of 100,000, the
                                // guess lies 200,000 bytes ahead, less one page (two when
                                // overshooting), and is then clamped inside the window.
                                long offset = pageSize * (granuleDiff <= 0 ? 2L : 1L);
                                long guess = input.getPosition() - offset
                                        + ((granuleDiff * (pageEnd - pageStart)) / (lastPosition - lastGranule));
                                position = MediaUtil.constrainValue(guess, pageStart, pageEnd - 1);
                            }
                        }
                    }
                }
                if (position != -1) {
                    return position;
                }
                state = 3;
            }
            case 3: {
                while (true) {
                    // Pages are only peeked here. The first page past the target is left for the
                    // caller, and -2 - lastGranule returns the granule of the page before it, so
                    // 48000 becomes -48002, which stays distinct from -1.
                    pageReader.skipToNextPage(input, -1);
                    pageReader.populate(input, false);
                    if (pageReader.granulePosition > targetGranule) {
                        input.resetPeekPosition();
                        state = 4;
                        return -2 - lastGranule;
                    }
                    input.skipFully(pageReader.headerSize + pageReader.bodySize);
                    pageStart = input.getPosition();
                    lastGranule = pageReader.granulePosition;
                }
            }
            case 4:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final SeekMap createSeekMap() {
        // A zero total, whether not yet learned or from an empty stream, yields no seek map.
        if (totalGranules != 0) {
            return new OggSeekMap(this);
        }
        return null;
    }

    @Override
    public final void startSeek(long timeUs) {
        // The argument is used as a granule without conversion and clamped to [0, totalGranules -
        // 1]. The window then resets to the whole stream, with granule bounds 0 and totalGranules.
        targetGranule = MediaUtil.constrainValue(timeUs, 0, totalGranules - 1);
        state = 2;
        pageStart = streamStart;
        pageEnd = streamEnd;
        lastGranule = 0;
        lastPosition = totalGranules;
    }
}
