/*
 * Contract for a DataReader that is opened with a DataSpec and closed afterwards, with hooks for
 * registering transfer listeners and reporting the current Uri.
 */
package com.garvira;

import android.net.Uri;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource extends DataReader {
    /**
     * Returns an empty map unless an implementation overrides it.
     */
    default Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    long open(DataSpec dataSpec) throws ParseFailureException, SourceReadException, EOFException, UnsupportedEncodingException;

    void close() throws AssetReadException, HttpReadException, RawResourceReadException, ContentReadException, FileReadException;

    void addTransferListener(TransferListener listener);

    Uri getUri();
}
