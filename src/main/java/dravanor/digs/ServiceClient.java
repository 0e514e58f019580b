package dravanor.digs;

//------------------------------------------------------------------------
//
// ServiceClient - a client's link to an outside service. The game makes
//                 none; Client.Reset shuts one down if it is there.
//
//------------------------------------------------------------------------
public class ServiceClient
{
    public void ShutDown()
    {
    }
}
