package dravanor.ronin;

import dravanor.io.Message;

//------------------------------------------------------------------------
//
// RoninSPMessage - what the client and the game server say to each other.
//
//------------------------------------------------------------------------
public class RoninSPMessage extends Message
{
    public void InitLogin(String name, String pass, String extra) { throw new UnsupportedOperationException("issue 5"); }
    public void InitJoin(String gameName) { throw new UnsupportedOperationException("issue 5"); }
    public void Execute(Object target) { throw new UnsupportedOperationException("issue 5"); }
}
