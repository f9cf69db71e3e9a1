/*
 * Stand-in for the management node's per-resource configuration. Nothing here sets a value for one
 * resource, so every resource has the entry's default.
 */
package org.fenlario.core.config;

public class ResourceConfigFacade {
    public <T> T getResourceConfigValue(GlobalConfig config, String resourceUuid, Class<T> type) {
        return type.cast(config.getDefaultValue());
    }
}
