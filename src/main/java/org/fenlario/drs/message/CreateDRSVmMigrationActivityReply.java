/*
 * Reply that carries the uuid of a DRS VM migration activity in one settable field, which stays
 * null until set.
 */
package org.fenlario.drs.message;

import org.fenlario.header.message.MessageReply;

public class CreateDRSVmMigrationActivityReply extends MessageReply {
    private String activityUuid;

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }
}
