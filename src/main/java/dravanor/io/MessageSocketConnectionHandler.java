/*
 * Takes each connection MessageServer accepts, called on its accepting thread.
 */
package dravanor.io;

public interface MessageSocketConnectionHandler
{
    public void HandleConnection(MessageSocket socket);
}
