/*
 * Stand-in for the management node's global configuration: one entry, by category and name, with
 * its default value.
 */
package org.fenlario.core.config;

public class GlobalConfig {
    private final String category;
    private final String name;
    private final Object defaultValue;

    public GlobalConfig(String category, String name, Object defaultValue) {
        this.category = category;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    Object getDefaultValue() {
        return defaultValue;
    }
}
