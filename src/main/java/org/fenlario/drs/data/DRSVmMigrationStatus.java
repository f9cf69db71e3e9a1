/*
 * Status of a migration activity; a new activity starts as Running.
 */
package org.fenlario.drs.data;

public enum DRSVmMigrationStatus {
    Running,
    Successful,
    Failed
}
