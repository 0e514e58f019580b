package dravanor.ronin;

import dravanor.io.MessageSocket;

import java.awt.Frame;

//------------------------------------------------------------------------
//
// RoninLobby - lists the games on the lobby server and joins one.
//
//------------------------------------------------------------------------
public class RoninLobby extends Frame
{
    public RoninLobby(MessageSocket socket, String host, int port) { throw new UnsupportedOperationException("issue 6"); }
}
