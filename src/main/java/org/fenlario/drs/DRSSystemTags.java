package org.fenlario.drs;

import org.fenlario.core.tag.SystemTag;

public class DRSSystemTags {
    /** On a DRS whose cluster had a host over the load threshold. */
    public static final SystemTag HOST_LOAD_OVER_THRESHOLD = new SystemTag("hostLoadOverThreshold");
}
