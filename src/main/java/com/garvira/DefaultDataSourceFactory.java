package com.garvira;

import android.content.Context;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final DefaultHttpDataSource.Factory httpFactory;

    public DefaultDataSourceFactory(Context context) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        // Keeps the application context, not the passed one, so a shorter-lived context such as an
        // Activity is not retained.
        this.context = context.getApplicationContext();
        this.httpFactory = httpFactory;
    }

    @Override
    public final DataSource createDataSource() {
        // Each call builds a fresh HTTP source and wraps it, so no two DataSources share one.
        // DefaultDataSource uses it for network URIs and handles local schemes itself.
        DataSource dataSource = httpFactory.createDataSource();
        return new DefaultDataSource(context, dataSource);
    }
}
