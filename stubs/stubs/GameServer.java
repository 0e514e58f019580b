package stubs;

import dravanor.io.MessageReceivingThread;
import dravanor.io.MessageServer;
import dravanor.io.MessageSocket;
import dravanor.io.MessageSocketConnectionHandler;
import dravanor.ronin.RoninSPMessage;
import dravanor.util.ExceptionHandler;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//------------------------------------------------------------------------
//
// GameServer - a STAND-IN for the game and lobby server, which is not part
//              of this project: just what lets the client run. Players log
//              in (one ID per name, so the lobby's login and the game's
//              match), list and join games and hear of each other with
//              their socket's address; moves and chat are relayed; castle
//              owners and attack flags are kept, and an attack is answered
//              with who serves the battle. No accounts, no checks.
//
//              GameServer [port [game ...]]   (port 112, game "Ronin")
//
//------------------------------------------------------------------------
public class GameServer implements MessageSocketConnectionHandler
{
    /** The computer's player ID, owner of every castle at the start. */
    public static final int COMPUTER = 0;

    private Hashtable mIDs = new Hashtable();       // player name -> Integer ID
    private Vector mGames = new Vector();           // of Game
    private int miLastID;

    //------------------------------------------------------------------------
    class Game
    {
        String mName;
        Vector mPlayers = new Vector();             // of Connection
        Hashtable mCastles = new Hashtable();       // name -> {owner, attack, server's ID}

        int[] Castle(String name)
        {
            int[] c = (int[])mCastles.get(name);
            if(c == null) mCastles.put(name, c = new int[] { COMPUTER, 0, 0 });
            return c;
        }
    }

    //------------------------------------------------------------------------
    class Connection implements RoninSPMessage.Receiver, ExceptionHandler
    {
        MessageSocket mSocket;
        String mName, mAddress;
        int miID, miX = -1, miY;
        Game mGame;

        Connection(MessageSocket socket)
        {
            mSocket = socket;
            mAddress = socket.GetInetAddress().getHostAddress();
            new MessageReceivingThread(this, socket).start();
        }

        public void Receive(RoninSPMessage msg)
        {
            synchronized(GameServer.this) { Handle(this, msg); }
        }

        public void HandleException(Exception e)
        {
            synchronized(GameServer.this) { Drop(this); }
        }
    }

    //------------------------------------------------------------------------
    public GameServer(int port, String[] games)
    {
        for(int i = 0; i < games.length; i++) FindGame(games[i]);
        new MessageServer(this, port).start();
        System.out.println("GameServer listening on port " + port);
    }

    public static void main(String[] args)
    {
        String[] games = { "Ronin" };
        if(args.length > 1)
        {
            games = new String[args.length - 1];
            System.arraycopy(args, 1, games, 0, games.length);
        }
        new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 112, games);
    }

    public void HandleConnection(MessageSocket socket)
    {
        new Connection(socket);
    }

    //------------------------------------------------------------------------
    private Game FindGame(String name)
    {
        for(Enumeration e = mGames.elements(); e.hasMoreElements(); )
        {
            Game g = (Game)e.nextElement();
            if(g.mName.equals(name)) return g;
        }
        Game g = new Game();
        g.mName = name;
        mGames.addElement(g);
        return g;
    }

    private Connection FindPlayer(Game g, int id)
    {
        for(Enumeration e = g.mPlayers.elements(); e.hasMoreElements(); )
        {
            Connection c = (Connection)e.nextElement();
            if(c.miID == id) return c;
        }
        return null;
    }

    private void Send(Connection c, int kind, String name, String text, int id, int x, int y)
    {
        try
        {
            c.mSocket.Put(new RoninSPMessage().Init(kind, name, text, id, x, y));
            c.mSocket.Flush();
        }
        catch(IOException e)
        {
            // its own thread drops it
        }
    }

    // to everyone in the game but the one left out
    private void Tell(Game g, Connection out, int kind, String name, String text, int id, int x, int y)
    {
        for(Enumeration e = g.mPlayers.elements(); e.hasMoreElements(); )
        {
            Connection c = (Connection)e.nextElement();
            if(c != out) Send(c, kind, name, text, id, x, y);
        }
    }

    //------------------------------------------------------------------------
    private void Handle(Connection c, RoninSPMessage m)
    {
        Game g = c.mGame;
        int[] castle;
        switch(m.miKind)
        {
        case RoninSPMessage.LOGIN:
            Integer id = (Integer)mIDs.get(m.mName);
            if(id == null) mIDs.put(m.mName, id = Integer.valueOf(++miLastID));
            c.mName = m.mName;
            c.miID = id.intValue();
            Send(c, RoninSPMessage.ID, "", "", c.miID, 0, 0);
            break;
        case RoninSPMessage.LIST:
            for(Enumeration e = mGames.elements(); e.hasMoreElements(); )
                Send(c, RoninSPMessage.GAME, ((Game)e.nextElement()).mName, "", 0, 0, 0);
            break;
        case RoninSPMessage.JOIN:
            g = c.mGame = FindGame(m.mName);
            for(Enumeration e = g.mPlayers.elements(); e.hasMoreElements(); )
            {
                Connection p = (Connection)e.nextElement();
                Send(c, RoninSPMessage.ADD, p.mName, p.mAddress, p.miID, 0, 0);
                if(p.miX >= 0) Send(c, RoninSPMessage.MOVE, "", "", p.miID, p.miX, p.miY);
                Send(p, RoninSPMessage.ADD, c.mName, c.mAddress, c.miID, 0, 0);
            }
            g.mPlayers.addElement(c);
            for(Enumeration e = g.mCastles.keys(); e.hasMoreElements(); )
            {
                String name = (String)e.nextElement();
                castle = g.Castle(name);
                Send(c, RoninSPMessage.STATUS, name, "", castle[0], castle[1], 0);
            }
            break;
        case RoninSPMessage.MOVE:
            c.miX = m.miX;
            c.miY = m.miY;
            Tell(g, c, RoninSPMessage.MOVE, "", "", c.miID, m.miX, m.miY);
            break;
        case RoninSPMessage.CHAT:
            Tell(g, null, RoninSPMessage.CHAT, "", c.mName + ": " + m.mText, 0, 0, 0);
            break;
        case RoninSPMessage.ATTACK:
            castle = g.Castle(m.mName);
            if(castle[1] != 0) break;
            // a holder in the game serves the battle; else the attacker
            // serves it against the computer's defenders
            Connection holder = FindPlayer(g, castle[0]);
            castle[1] = 1;
            castle[2] = holder == null ? c.miID : holder.miID;
            Send(c, RoninSPMessage.BATTLE, m.mName, holder == null ? "" : holder.mAddress, 0, 0, 0);
            Tell(g, null, RoninSPMessage.STATUS, m.mName, "", castle[0], 1, 0);
            break;
        case RoninSPMessage.END:
            castle = g.Castle(m.mName);
            castle[0] = m.miID;
            castle[1] = 0;
            Tell(g, null, RoninSPMessage.STATUS, m.mName, "", castle[0], 0, 0);
            break;
        case RoninSPMessage.LOGOUT:
            Drop(c);
            break;
        }
    }

    //------------------------------------------------------------------------
    private void Drop(Connection c)
    {
        Game g = c.mGame;
        c.mGame = null;
        try
        {
            c.mSocket.Close();
        }
        catch(IOException e)
        {
        }
        if(g == null) return;
        g.mPlayers.removeElement(c);
        Tell(g, null, RoninSPMessage.REMOVE, c.mName, "", c.miID, 0, 0);
        // a battle this player served ends with the castle unchanged
        for(Enumeration e = g.mCastles.keys(); e.hasMoreElements(); )
        {
            String name = (String)e.nextElement();
            int[] castle = g.Castle(name);
            if(castle[1] != 0 && castle[2] == c.miID)
            {
                castle[1] = 0;
                Tell(g, null, RoninSPMessage.STATUS, name, "", castle[0], 0, 0);
            }
        }
    }
}
