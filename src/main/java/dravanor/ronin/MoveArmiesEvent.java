/*
 * Repeating timer event. Each run moves the local player's army, then sends the new position to
 * the game server when there is a connection and the position changed. It then requeues itself
 * TICK later, and it stops rescheduling once the client has no player.
 */
package dravanor.ronin;

import dravanor.util.ExceptionManager;
import dravanor.util.RealtimeEvent;
import dravanor.util.RealtimeQueue;

import java.awt.Point;
import java.io.IOException;

//------------------------------------------------------------------------
//
// MoveArmiesEvent - each tick moves the local player's army on the map
//                   and, in a network game, tells the server where it is.
//
//------------------------------------------------------------------------
public class MoveArmiesEvent extends RealtimeEvent
{
    private Client mClient;

    private static final int TICK = 100;

    public MoveArmiesEvent(long lTime, Client client)
    {
        super(lTime);
        mClient = client;
    }

    //------------------------------------------------------------------------
    public void Execute(long lTime, RealtimeQueue rq)
    {
        Player player = mClient.mPlayer;
        if(player == null) return;              // the client has shut down
        Army army = player.GetArmy();
        // Taken as a copy before Move, so the comparison still holds if Move changes the army's
        // Point in place.
        Point before = new Point(army.GetPosition());
        army.Move();
        RoninSPClient sp = mClient.mRoninSPClient;
        if(sp != null && !before.equals(army.GetPosition()))
        {
            try
            {
                sp.MoveArmy(army.GetPosition().x, army.GetPosition().y);
            }
            catch(IOException e)
            {
                // A send failure is reported, but the event still reschedules below.
                ExceptionManager.HandleException(e);
            }
        }
        mlTime = lTime + TICK;
        rq.Push(this);
    }
}
