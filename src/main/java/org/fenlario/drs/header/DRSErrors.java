/*
 * The one error code for every DRS failure shown: a missing advice, DRS or host load.
 */
package org.fenlario.drs.header;

public enum DRSErrors {
    GENERAL_ERROR
}
