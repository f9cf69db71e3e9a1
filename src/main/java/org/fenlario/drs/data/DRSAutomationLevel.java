package org.fenlario.drs.data;

/**
 * Manual: advice waits to be applied by hand. Automatic: a scheduling pass applies its own advice.
 */
public enum DRSAutomationLevel {
    Manual,
    Automatic
}
