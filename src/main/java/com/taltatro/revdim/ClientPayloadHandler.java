/*
 * Passes each RevDimSync payload the client receives to RevDimRegistry.fromPacket; the context is
 * not used.
 */
package com.taltatro.revdim;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientPayloadHandler {
    public static void handleDataOnMain(RevDimNetworking.RevDimSync data, IPayloadContext context) {
        RevDimRegistry.fromPacket(data);
    }
}
