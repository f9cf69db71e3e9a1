/*
 * Answer to an APIApplyDRSAdviceMsg, matched to it by the API message id, with a field for the
 * uuid of the migration activity made from the advice.
 */
package org.fenlario.drs.api;

import org.fenlario.header.message.APIEvent;

public class APIApplyDRSAdviceEvent extends APIEvent {
    private String vmMigrationActivityUuid;

    public APIApplyDRSAdviceEvent(String apiId) {
        super(apiId);
    }

    public String getVmMigrationActivityUuid() {
        return vmMigrationActivityUuid;
    }

    public void setVmMigrationActivityUuid(String vmMigrationActivityUuid) {
        this.vmMigrationActivityUuid = vmMigrationActivityUuid;
    }
}
