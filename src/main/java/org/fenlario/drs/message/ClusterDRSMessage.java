package org.fenlario.drs.message;

/**
 * A message for one cluster DRS: DRSService hands it to a DRSBase for that DRS.
 */
public interface ClusterDRSMessage {
    String getClusterDRSUuid();
}
