package org.fenlario.drs;

import org.fenlario.core.config.GlobalConfig;

public class DRSGlobalConfig {
    public static final String CATEGORY = "drs";

    /** How many VMs one DRS migrates at a time. */
    public static final GlobalConfig DRS_MIGRATE_VM_CONCURRENT = new GlobalConfig(CATEGORY, "migrate.vm.concurrent", 2);
    /** The host load, in percent, above which a cluster is unbalanced. */
    public static final GlobalConfig DRS_HOST_LOAD_THRESHOLD = new GlobalConfig(CATEGORY, "host.load.threshold", 80);
}
