package com.garvira;

import android.content.Context;

public final class AutofillSessionFactory implements AutofillFactory {
    public final Context context;
    public final PlatformConfig platformFactory;

    public AutofillSessionFactory(Context context) {
        PlatformConfig platformFactory = new PlatformConfig();
        // Keeps the application context, not the passed one, so a shorter-lived context such as an
        // Activity is not retained.
        this.context = context.getApplicationContext();
        this.platformFactory = platformFactory;
    }

    @Override
    public final DataSource createDataSource() {
        DataSource dataSource = platformFactory.createDataSource();
        return new AutofillSessionImpl(context, dataSource);
    }
}
