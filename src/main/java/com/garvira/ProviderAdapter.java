/*
 * An AdapterBase whose getProvider and getConfig return the DefaultProvider and AdapterConfig
 * supplied at construction, unchanged.
 */
package com.garvira;

public final class ProviderAdapter extends AdapterBase {
    public final AdapterConfig config;
    public final DefaultProvider provider;

    public ProviderAdapter(DefaultProvider provider, AdapterConfig config) {
        this.provider = provider;
        this.config = config;
    }

    @Override // com.garvira.AdapterBase
    public final AdapterConfig getConfig() {
        return this.config;
    }

    @Override // com.garvira.AdapterBase
    public final BaseProvider getProvider() {
        return this.provider;
    }
}
