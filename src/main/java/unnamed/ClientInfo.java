/*
 * Immutable pair of a client type and Android client info, both set once in the constructor.
 */
package unnamed;

/**
 * The client of a log request: its type and the details of the Android device.
 */
public final class ClientInfo extends ClientInfoBase {
    public final ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
}
