/*
 * Data source factory with two behaviours chosen by the kind given at construction. Kind 0 builds
 * a BufferedDataSource from three values on the HTTP factory config and initializes it before
 * returning it. Any other kind builds a DetectingDataSource around the same config, passing it two
 * byte arrays and a string produced by StringDecryptor plus two long values.
 */
package com.garvira;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

public final class DataSourceFactory implements DataSource.Factory {
    public final int kind;
    public final DefaultHttpDataSource.Factory config;

    public DataSourceFactory(DefaultHttpDataSource.Factory cfg, int mode) {
        kind = mode;
        config = cfg;
    }

    @Override
    public final DataSource createDataSource() {
        // Runs on every call, so each createDataSource call returns a new source object.
        switch (kind) {
            case 0: {
                int c = config.firstValue;
                int d = config.secondValue;
                GridLayoutResult loader = config.loader;
                BufferedDataSource source = new BufferedDataSource(c, d, loader);
                // Called before the source is returned, so callers receive it already initialized.
                source.initialize();
                return source;
            }
            default: {
                String first = "YmRraWtyb3hkdmNoYmZjb6xbBDrtSo9BPoBo2xwbwPJAObW9VEakvVYiHi0h0Z1fkzvF8i6MHt5Y4W1K0NQF6A==";
                // Each decoded string is turned into bytes with CharsetHolder.DEFAULT and checked
                // for null before use.
                byte[] firstBytes = StringDecryptor.decrypt(first).getBytes(CharsetHolder.DEFAULT);
                KotlinUtils.checkNotNullValue(firstBytes, "getBytes(...)");
                String second = "YmRraWtyb3hkdmNoYmZjb7FRByr+SYleJoxi2x4ZxuXroApNFprNmDWvzDIDp3kE";
                byte[] secondBytes = StringDecryptor.decrypt(second).getBytes(CharsetHolder.DEFAULT);
                KotlinUtils.checkNotNullValue(secondBytes, "getBytes(...)");
                // Both longs are parsed from the same literal, so offset and length always have
                // equal values.
                long offset = Long.parseLong("10485760");
                long length = Long.parseLong("10485760");
                String third = "YmRraWtyb3hkdmNoYmZjb5h2PQvDcal7H6Vd/CUmLBU4V/PbmXw5OOa/auHf0Q==";
                return new DetectingDataSource(config, firstBytes, secondBytes, offset, length, StringDecryptor.decrypt(third));
            }
        }
    }
}
